package scope;

/** The lifecycle of one retained (view-model) scope, made anew for each scope. */
public final class RetainedLifecycle {
}
