/*
 * Fills the first four slots of an array sized to Status.values() with 1 to 4, each in its own try
 * block. Index i holds i + 1, for example 2 holds 3, and any further slots stay 0.
 */
package app.analytics;

// Maps Status ordinals to switch case indices.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$V5$Status = new int[Status.values().length];

    static {
        try {
            $SwitchMap$V5$Status[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$Status[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$Status[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$Status[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
