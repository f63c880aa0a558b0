/*
 * A memberless UI state whose instances are all interchangeable: equality, hash and text never
 * depend on which instance is used.
 */
package com.valrino.feature.category.viewmodel;

public final class ReadyState extends CategoryUiState {

    /**
     * The constant hash agrees with equals, which treats every ReadyState as equal to every other.
     */
    @Override
    public final int hashCode() {
        return 1237;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ((ReadyState) obj).getClass();
        return true;
    }

    @Override
    public final String toString() {
        return "Ready(loading=false)";
    }
}
