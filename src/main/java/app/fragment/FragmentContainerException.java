/*
 * Fragment strict-mode violation for adding a fragment through a <fragment> tag into a container;
 * the message embeds the toString of both and the container is kept.
 */
package app.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class FragmentContainerException extends Violation {
    public FragmentContainerException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.parentContainer = container;
    }

    private final ViewGroup parentContainer;

}
