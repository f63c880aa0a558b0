/*
 * Wraps a single SwitchingProvider, assigned once at construction, final thereafter.
 */
package app.di;

public final class UseCaseProviderHolder {

    public final SwitchingProvider switchingProvider;

    public UseCaseProviderHolder(SwitchingProvider provider) {
        this.switchingProvider = provider;
    }

}
