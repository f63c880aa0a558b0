/*
 * Singleton load state shown as "Login"; equals accepts any LoginState, and hashCode is one fixed
 * constant so equal instances hash alike.
 */
package com.valrino.feature.player.state;

public final class LoginState extends load.LoadState {
    /**
     * Shared instance; any further instances made through the default constructor still compare
     * equal to it.
     */
    public static final LoginState INSTANCE = new LoginState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginState)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -863302610;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Login";
    }
}
