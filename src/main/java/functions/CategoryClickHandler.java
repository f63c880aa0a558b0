package functions;

/** kotlin.jvm.functions.Function2 (two-argument function, the form of compiled composable lambdas). */
public interface CategoryClickHandler extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
