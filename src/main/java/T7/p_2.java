package T7;

/** kotlin.jvm.functions.Function4 (four-argument function, the form of compiled lazy-item lambdas); invoke hands on to f. */
public interface p_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    /**
     * Implementers supply only f; Kotlin callers reach it through invoke.
     */
    R f(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return f(p1, p2, p3, p4);
    }
}
