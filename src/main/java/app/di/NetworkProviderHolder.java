/*
 * Carries one SwitchingProvider, fixed at construction in a final public field.
 */
package app.di;

public final class NetworkProviderHolder {
    public final SwitchingProvider switchingProvider;

    public NetworkProviderHolder(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
