/*
 * Stores one SwitchingProvider, passed in at construction and never reassigned.
 */
package app.di;

public final class ServiceProviderHolder {
    public final SwitchingProvider switchingProvider;

    public ServiceProviderHolder(SwitchingProvider switchingProvider){
        this.switchingProvider = switchingProvider;
    }

}
