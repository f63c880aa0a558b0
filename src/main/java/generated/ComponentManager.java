package generated;

/** Hilt's GeneratedComponentManager: an object that hands out the component it manages. */
public interface ComponentManager {
    /**
     * Callers cast the result to the component type they expect, such as AppContainer.
     */
    Object getGeneratedComponent();
}
