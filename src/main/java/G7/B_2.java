package G7;

/** kotlin.Unit: {@link #a} is Unit.INSTANCE. */
public final class B_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    /**
     * The private constructor means the class only serves the shared Unit value.
     */
    private B_2() {
    }
}
