/*
 * Wraps one SwitchingProvider, stored at construction in a public final field.
 */
package app.di;

public final class MediaProviderHolder {

    public final SwitchingProvider switchingProvider;

    public MediaProviderHolder(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
