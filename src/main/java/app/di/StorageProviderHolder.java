/*
 * Keeps one SwitchingProvider in a final field set by its constructor.
 */
package app.di;

public final class StorageProviderHolder {
    public final SwitchingProvider switchingProvider;

    public StorageProviderHolder(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
