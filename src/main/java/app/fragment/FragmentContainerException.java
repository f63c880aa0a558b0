package app.fragment;

import android.view.ViewGroup;

import fragments.Fragment;

public final class FragmentContainerException extends FragmentException {
    public FragmentContainerException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.parentContainer = container;
    }

    /**
     * Holds the container that the <fragment> tag tried to add the fragment to.
     */
    private final ViewGroup parentContainer;

}
