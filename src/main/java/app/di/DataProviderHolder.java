/*
 * Holds one SwitchingProvider in a public final field set by the constructor.
 */
package app.di;

public final class DataProviderHolder {
    public final SwitchingProvider switchingProvider;

    public DataProviderHolder(SwitchingProvider switchingProvider){
        this.switchingProvider = switchingProvider;
    }

}
