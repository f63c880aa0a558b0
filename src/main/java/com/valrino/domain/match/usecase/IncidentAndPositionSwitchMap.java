/*
 * Builds two lookup tables, indexed by ordinal, that give switch statements a case number for
 * IncidentType and PlayerPositionInfo constants. Each table is sized to its enum's value count, so
 * any constant not named here keeps 0, which matches no numbered case. Both tables are filled
 * once, in the static initializer.
 */
package com.valrino.domain.match.usecase;

import com.valrino.data.match.model.response.IncidentType;
import com.valrino.data.match.model.response.PlayerPositionInfo;

public abstract class IncidentAndPositionSwitchMap {

    public static final int[] $SwitchMap$com$valrino$data$match$model$response$IncidentType;

    public static final int[] $SwitchMap$com$valrino$data$match$model$response$PlayerPositionInfo;

    static {
        int[] iArr = new int[IncidentType.values().length];
        // Each assignment has its own try block. If the enum lacks a constant, the
        // NoSuchFieldError affects only that entry: the slot stays 0 and later entries are still
        // set.
        try {
            iArr[IncidentType.SUBSTITUTION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[IncidentType.GOAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[IncidentType.CARD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$valrino$data$match$model$response$IncidentType = iArr;
        // Positions run Forwards 1 to Reserve 5; for example, a Goalkeeper ordinal reads 4.
        int[] iArr2 = new int[PlayerPositionInfo.values().length];
        try {
            iArr2[PlayerPositionInfo.Forwards.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[PlayerPositionInfo.Midfielders.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[PlayerPositionInfo.Defenders.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[PlayerPositionInfo.Goalkeeper.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[PlayerPositionInfo.Reserve.ordinal()] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$com$valrino$data$match$model$response$PlayerPositionInfo = iArr2;
    }
}
