/*
 * Builds four ordinal-indexed tables that give switch statements a case number for IncidentType,
 * IncidentReason, IncidentClass and PeriodText constants. One static initializer fills all four
 * when the class is first used, and each table is sized to its enum's value count. Constants not
 * named keep 0, which matches none of the numbered cases.
 */
package com.valrino.domain.match.usecase;

import com.valrino.data.match.model.response.IncidentClass;
import com.valrino.data.match.model.response.IncidentReason;
import com.valrino.data.match.model.response.IncidentType;
import com.valrino.data.match.model.response.PeriodText;

public abstract class IncidentSwitchMap {

    public static final int[] $SwitchMap$com$valrino$data$match$model$response$IncidentType;

    public static final int[] $SwitchMap$com$valrino$data$match$model$response$IncidentReason;

    public static final int[] $SwitchMap$com$valrino$data$match$model$response$IncidentClass;

    public static final int[] $SwitchMap$com$valrino$data$match$model$response$PeriodText;

    static {
        // IncidentType is numbered SUBSTITUTION 1, PERIOD 2, CARD 3, INJURY_TIME 4, GOAL 5 and
        // VAR_DECISION 6. This differs from IncidentAndPositionSwitchMap, where GOAL is 2 and CARD
        // is 3, so each table only fits switches written against it.
        int[] iArr = new int[IncidentType.values().length];
        // A NoSuchFieldError from an enum that lacks this constant is caught and dropped. That
        // slot stays 0, while the remaining assignments still run.
        try {
            iArr[IncidentType.SUBSTITUTION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[IncidentType.PERIOD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[IncidentType.CARD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[IncidentType.INJURY_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[IncidentType.GOAL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[IncidentType.VAR_DECISION.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$valrino$data$match$model$response$IncidentType = iArr;
        // Only three IncidentReason constants are numbered: FOUL reads 1, ARGUMENT 2 and
        // VIOLENT_CONDUCT 3, and any other reason reads 0.
        int[] iArr2 = new int[IncidentReason.values().length];
        try {
            iArr2[IncidentReason.FOUL.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[IncidentReason.ARGUMENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[IncidentReason.VIOLENT_CONDUCT.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$com$valrino$data$match$model$response$IncidentReason = iArr2;
        // IncidentClass runs from REGULAR as 1 to CARD_UPGRADE as 7. This is unlike
        // IncidentClassSwitchMap, where 1 means YELLOW, so the same ordinal gives a different
        // number in each table.
        int[] iArr3 = new int[IncidentClass.values().length];
        try {
            iArr3[IncidentClass.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr3[IncidentClass.INJURY.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr3[IncidentClass.PENALTY.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr3[IncidentClass.PENALTY_NOT_AWARDED.ordinal()] = 4;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr3[IncidentClass.PENALTY_AWARDED.ordinal()] = 5;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr3[IncidentClass.GOAL_AWARDED.ordinal()] = 6;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr3[IncidentClass.CARD_UPGRADE.ordinal()] = 7;
        } catch (NoSuchFieldError unused16) {
        }
        $SwitchMap$com$valrino$data$match$model$response$IncidentClass = iArr3;
        // PeriodText is numbered PENALTY 1, EXTRA_TIME 2, FULL_TIME 3 and HALF_TIME 4.
        int[] iArr4 = new int[PeriodText.values().length];
        try {
            iArr4[PeriodText.PENALTY.ordinal()] = 1;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            iArr4[PeriodText.EXTRA_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr4[PeriodText.FULL_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            iArr4[PeriodText.HALF_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError unused20) {
        }
        $SwitchMap$com$valrino$data$match$model$response$PeriodText = iArr4;
    }
}
