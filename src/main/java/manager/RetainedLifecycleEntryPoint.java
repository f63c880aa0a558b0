package manager;

/** Marks a component as the entry point of the retained scope's lifecycle. */
public interface RetainedLifecycleEntryPoint {
}
