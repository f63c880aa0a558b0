/*
 * Mutable holder for a single key and parameter value, or for a map; the no-argument constructor
 * leaves every field null.
 */
package app.analytics;

import java.util.HashMap;

public final class ParamsHolder {
    public HashMap map;

    public ParamsHolder(String key, ParamValue value) {
        this.key = key;
        this.value = value;
    }

    public String key;


    public ParamValue value;


    public ParamsHolder() {
    }
}
