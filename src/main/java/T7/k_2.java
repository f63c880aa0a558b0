package T7;

/** kotlin.jvm.functions.Function1 (one-argument function). */
public interface k_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
