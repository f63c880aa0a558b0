/*
 * Holds a single SwitchingProvider, given to the constructor and kept final.
 */
package app.di;

public final class RepositoryProviderHolder {
    public final SwitchingProvider switchingProvider;

    public RepositoryProviderHolder(SwitchingProvider switchingProvider){
        this.switchingProvider = switchingProvider;
    }

}
