/*
 * Holds the SwitchingProvider passed to its constructor in one public field.
 */
package app.di;

public final class SingletonProviderHolder {
    public final SwitchingProvider switchingProvider;

    public SingletonProviderHolder(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
