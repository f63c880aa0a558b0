package scope;

/** Marks a component as the entry point of the activity's scoped bindings. */
public interface ActivityScopedEntryPoint {
}
