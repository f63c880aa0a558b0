package T7;

/** kotlin.jvm.functions.Function2 (two-argument function, the form of compiled composable lambdas). */
public interface n_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
