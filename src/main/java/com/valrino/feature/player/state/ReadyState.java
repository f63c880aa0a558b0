/*
 * Load state holding one loading flag with value equality: two instances are equal exactly when
 * their flags match, and toString prints e.g. Ready(loading=true).
 */
package com.valrino.feature.player.state;

public final class ReadyState extends load.LoadState {
    public final boolean loading;

    public ReadyState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReadyState) {
                ReadyState readyState = (ReadyState) obj;
                if (this.loading == readyState.loading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false, so states
        // that are equal hash alike.
        return this.loading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Ready(loading=" + this.loading + ')';
    }
}
