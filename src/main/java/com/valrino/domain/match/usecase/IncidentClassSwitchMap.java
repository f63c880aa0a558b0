/*
 * Maps IncidentClass ordinals to case numbers in the static initializer: YELLOW is 1, RED is 2 and
 * YELLOW_RED is 3. Every other constant stays 0, and a constant missing from the enum is skipped
 * through the caught NoSuchFieldError.
 */
package com.valrino.domain.match.usecase;

import com.valrino.data.match.model.response.IncidentClass;

public abstract class IncidentClassSwitchMap {

    public static final int[] $SwitchMap$com$valrino$data$match$model$response$IncidentClass;

    static {
        int[] iArr = new int[IncidentClass.values().length];
        try {
            iArr[IncidentClass.YELLOW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[IncidentClass.RED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[IncidentClass.YELLOW_RED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$valrino$data$match$model$response$IncidentClass = iArr;
    }
}
