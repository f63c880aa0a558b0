/*
 * Maps a list index to a value taken from the item at that index, as a one-argument function.
 * Kinds 2, 4, 7, 9 and 13 read a property of the item through a fixed property reference and
 * return that property's value. Every other kind fetches the item but returns null. The
 * two-argument constructor reads the property reference that matches kind before it stores the
 * list; the three-argument constructor only stores kind and list. No code here modifies the list,
 * and every call reads from it.
 */
package com.valrino.feature.player.ui.mobile;

import static com.valrino.feature.player.ui.tv.LanguageMatchIdRefKt.getLanguageMatchIdRef;
import static com.valrino.feature.player.ui.tv.PlaybackSpeedValueRefKt.getPlaybackSpeedValueRef;

import kotlin.jvm.functions.Function1;

import static app.account.profile.PhotoIdPropertyKt.getPhotoIdProperty;

import detail.statistics.ui.StatisticsItemKeyReference;

import java.util.List;
import kotlin.reflect.KProperty1;

public final class IndexedLookupFunction implements Function1 {
    public final int kind;
    public final List items;

    public IndexedLookupFunction(int kind, List items) {
        this.kind = kind;
        // Each branch reads its key property so that its class is initialized.
        switch (kind) {
            case 4:
                {
                    KProperty1 property = getLanguageMatchIdRef();
                    this.items = items;
                    return;
                }
            case 7:
                {
                    KProperty1 property = getPlaybackSpeedValueRef();
                    this.items = items;
                    return;
                }
            case 9:
                {
                    KProperty1 property = getPhotoIdProperty();
                    this.items = items;
                    return;
                }
            case 13:
                {
                    StatisticsItemKeyReference property = StatisticsItemKeyReference.keyProperty;
                    this.items = items;
                    return;
                }
            // Every kind other than 4, 7, 9 and 13 lands here, including 2 and all the kinds that
            // return null, and touches PlaybackSpeedValueProperty.INSTANCE.
            default:
                {
                    PlaybackSpeedValueProperty property = PlaybackSpeedValueProperty.INSTANCE;
                    this.items = items;
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    // The index comes from Number.intValue, so a Long of 3 gives 3 and a Double of
                    // 1.9 gives 1. An argument that is not a Number throws ClassCastException.
                    int index = ((Number) obj).intValue();
                    // The result is discarded, but get still runs, so an index outside the list
                    // throws IndexOutOfBoundsException instead of returning null.
                    items.get(index);
                    return null;
                }
            case 1:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 2:
                {
                    int index = ((Number) obj).intValue();
                    // Kind 2 reads through the PlaybackSpeedValueProperty singleton instead of a
                    // getter call, unlike kinds 4, 7 and 9.
                    return PlaybackSpeedValueProperty.INSTANCE.get(items.get(index));
                }
            case 3:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 4:
                {
                    int index = ((Number) obj).intValue();
                    // For example, with kind 4 and items [a, b], invoke(1) returns the value that
                    // the property from getLanguageMatchIdRef gives for b.
                    return ((KProperty1) getLanguageMatchIdRef()).get(items.get(index));
                }
            case 5:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 6:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 7:
                {
                    int index = ((Number) obj).intValue();
                    // Kind 7 works like kind 4 but uses the property from
                    // getPlaybackSpeedValueRef.
                    return ((KProperty1) getPlaybackSpeedValueRef()).get(items.get(index));
                }
            case 8:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 9:
                {
                    int index = ((Number) obj).intValue();
                    // Kind 9 works like kind 4 but uses the property from getPhotoIdProperty.
                    return ((KProperty1) getPhotoIdProperty()).get(items.get(index));
                }
            case 10:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 11:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 12:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
            case 13:
                {
                    int index = ((Number) obj).intValue();
                    // Kind 13 reads the static keyProperty field of StatisticsItemKeyReference
                    // instead of calling a getter.
                    return StatisticsItemKeyReference.keyProperty.get(items.get(index));
                }
            default:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    return null;
                }
        }
    }

    /**
     * Does not perform the property read that the other constructor does, and the boolean
     * parameter is never read.
     */
    public IndexedLookupFunction(int kind, List list, boolean unused) {
        this.kind = kind;
        items = list;
    }
}
