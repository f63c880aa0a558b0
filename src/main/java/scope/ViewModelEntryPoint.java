package scope;

/** Marks a component as the entry point of the view-model scope. */
public interface ViewModelEntryPoint {
}
