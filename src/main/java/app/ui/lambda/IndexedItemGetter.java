/*
 * Maps a numeric position to a value read from one element of a shared list, with the kind fixed
 * at construction choosing which accessor, if any, reads that element. The main constructor stores
 * the kind and list and reads the static accessor field for that kind. invoke casts its argument
 * to Number, fetches the element at that index, and either returns the accessor's result or
 * returns null. Kinds 2, 5, 7, 9, 12, 17, 19, 21, 23, 25, 27 and every value without its own case
 * (29, 30, -1 and so on) return a value. Kinds 0, 1, 3, 4, 6, 8, 10, 11, 13 to 16, 18, 20, 22, 24,
 * 26 and 28 return null.
 */
package app.ui.lambda;

import com.valrino.feature.category.ui.mobile.tag.TagItemIdAccessor;
import com.valrino.feature.category.ui.mobile.tag.TagSliderIdAccessor;
import com.valrino.feature.chat.ui.ChatEmoteIdProperty;
import com.valrino.feature.chat.ui.EmoteItemNameProperty;
import com.valrino.feature.chat.ui.MessageIdProperty;
import com.valrino.feature.chat.ui.ReactionNameProperty;
import com.valrino.feature.account.ui.mobile.TeamIdProperty;
import com.valrino.feature.account.ui.mobile.TitleProperty;
import com.valrino.feature.account.ui.mobile.SocialLinkProperty;
import com.valrino.feature.account.ui.mobile.follow.FollowItemKeyProperty;
import com.valrino.feature.player.ui.mobile.MatchIdProperty;
import com.valrino.designsystem.component.mobile.DisplayNamePropertyRef;

import java.util.List;

public final class IndexedItemGetter implements functions.Consumer {
    /**
     * Fixed for the object's lifetime and used by both the constructor switch and the invoke
     * switch. Any int is accepted, and values with no case of their own fall to each switch's
     * default.
     */
    public final int kind;
    /**
     * Raw list that is only read, by index. The reference passed in is stored, so changes the
     * caller later makes to that list are seen by invoke.
     */
    public final List items;
    /**
     * Reads the static accessor field for the kind before storing the list; reading a static field
     * of a class type makes Java initialize that class if it has not been already. items is final,
     * so each branch must assign it exactly once before returning.
     */
    public IndexedItemGetter(int kind, List items) {
        this.kind = kind;
        // Each kind loads the key property that invoke reads for it.
        switch (kind) {
            case 5: {
                TeamIdProperty instance = TeamIdProperty.ID_PROPERTY;
                this.items = items;
                return;
            }
            case 7: {
                TitleProperty instance = TitleProperty.TITLE_PROPERTY;
                this.items = items;
                return;
            }
            case 9: {
                SocialLinkProperty instance = SocialLinkProperty.LINK_PROPERTY;
                this.items = items;
                return;
            }
            case 12: {
                FollowItemKeyProperty instance = FollowItemKeyProperty.INSTANCE;
                this.items = items;
                return;
            }
            case 17: {
                TagItemIdAccessor instance = TagItemIdAccessor.instance;
                this.items = items;
                return;
            }
            case 19: {
                TagSliderIdAccessor instance = TagSliderIdAccessor.instance;
                this.items = items;
                return;
            }
            case 21: {
                MessageIdProperty instance = MessageIdProperty.MESSAGE_ID;
                this.items = items;
                return;
            }
            case 23: {
                ChatEmoteIdProperty instance = ChatEmoteIdProperty.instance;
                this.items = items;
                return;
            }
            case 25: {
                EmoteItemNameProperty instance = EmoteItemNameProperty.instance;
                this.items = items;
                return;
            }
            case 27: {
                ReactionNameProperty instance = ReactionNameProperty.INSTANCE;
                this.items = items;
                return;
            }
            case 29: {
                MatchIdProperty instance = MatchIdProperty.INSTANCE;
                this.items = items;
                return;
            }
            // Every kind without its own case lands here: 2, the null-returning kinds such as 0 or
            // 28, and values like 30 or -1. All of them read DisplayNamePropertyRef.displayName.
            default: {
                DisplayNamePropertyRef instance = DisplayNamePropertyRef.displayName;
                this.items = items;
                return;
            }
        }
    }
    /**
     * Precondition: obj must be a non-null Number, or the cast or intValue call throws. The
     * resulting int must be a valid index into items, because List.get throws
     * IndexOutOfBoundsException otherwise, even in branches that return null. The element is read
     * again on every call.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // intValue truncates fractions and narrows wide values. A Double 3.9 gives
                // position 3, and a Long of 4294967297 (2^32 + 1) keeps only its low 32 bits and
                // gives 1.
                int position = ((Number) obj).intValue();
                // The element is fetched and then discarded, so this kind returns null for any
                // valid position and throws only on a bad one.
                this.items.get(position);
                return null;
            }
            case 1: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 2: {
                int position = ((Number) obj).intValue();
                // Kind 2 has no case in the constructor but still returns the displayName value of
                // the element. For example, with three items and obj 2, it reads the third entry.
                return DisplayNamePropertyRef.displayName.get(this.items.get(position));
            }
            case 3: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 4: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 5: {
                int position = ((Number) obj).intValue();
                // Each value-returning kind passes the raw element straight to its accessor's get
                // and returns that result unchanged, with no check here.
                return TeamIdProperty.ID_PROPERTY.get(this.items.get(position));
            }
            case 6: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 7: {
                int position = ((Number) obj).intValue();
                return TitleProperty.TITLE_PROPERTY.get(this.items.get(position));
            }
            case 8: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 9: {
                int position = ((Number) obj).intValue();
                return SocialLinkProperty.LINK_PROPERTY.get(this.items.get(position));
            }
            case 10: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 11: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 12: {
                int position = ((Number) obj).intValue();
                return FollowItemKeyProperty.INSTANCE.get(this.items.get(position));
            }
            case 13: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 14: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 15: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 16: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 17: {
                int position = ((Number) obj).intValue();
                return TagItemIdAccessor.instance.get(this.items.get(position));
            }
            case 18: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 19: {
                int position = ((Number) obj).intValue();
                return TagSliderIdAccessor.instance.get(this.items.get(position));
            }
            case 20: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 21: {
                int position = ((Number) obj).intValue();
                return MessageIdProperty.MESSAGE_ID.get(this.items.get(position));
            }
            case 22: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 23: {
                int position = ((Number) obj).intValue();
                return ChatEmoteIdProperty.instance.get(this.items.get(position));
            }
            case 24: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 25: {
                int position = ((Number) obj).intValue();
                return EmoteItemNameProperty.instance.get(this.items.get(position));
            }
            case 26: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            case 27: {
                int position = ((Number) obj).intValue();
                return ReactionNameProperty.INSTANCE.get(this.items.get(position));
            }
            case 28: {
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            }
            // Catches kind 29 and every other value without a case, such as 30 or -1. It returns
            // the MatchIdProperty.INSTANCE value for the element.
            default: {
                int position = ((Number) obj).intValue();
                return MatchIdProperty.INSTANCE.get(this.items.get(position));
            }
        }
    }
    /**
     * The boolean only tells this overload apart. kind and items are stored directly, without the
     * accessor field read that the main constructor performs.
     */
    public IndexedItemGetter(int kind, List items, boolean marker) {
        this.kind = kind;
        this.items = items;
    }
}
