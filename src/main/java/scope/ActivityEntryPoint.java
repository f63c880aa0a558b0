package scope;

import factory.ViewModelFactory;

/** The activity scope's entry point (Hilt's DefaultViewModelFactories.ActivityEntryPoint): hands out its view-model factory. */
public interface ActivityEntryPoint {
    /**
     * Hilt reads the activity's view-model factory through this method.
     */
    ViewModelFactory getViewModelFactory();
}
