package manager;

/** Marks a component as the entry point of the retained (view-model) scope. */
public interface RetainedComponentEntryPoint {
}
