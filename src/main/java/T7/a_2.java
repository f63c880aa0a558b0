package T7;

/** kotlin.jvm.functions.Function0 (no-argument function). */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
