/*
 * Keeps a single SwitchingProvider, assigned once in the constructor to a final field.
 */
package app.di;

public final class MapperProviderHolder {
    public final SwitchingProvider switchingProvider;

    public MapperProviderHolder(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
