/*
 * Draws one item selected by index. render receives a scope, the item's index, a composer and a
 * flags integer. Each branch derives a change mask from the flags and the composer, then either
 * calls R or reads the element, builds or reuses a click action bound to onClick and that element,
 * calls the drawing composable and ends with q(false). The list, the consumer and the kind are
 * shared by every render call on the same object.
 */
package app.ui.lambda;

import core.Unit;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.lazy.c_2;
import androidx.compose.foundation.lazy.grid.i_2;
import androidx.compose.foundation.u_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.q_2;
import androidx.work.impl.t_2;

import com.valrino.core.model.chat.Reaction;
import com.valrino.designsystem.component.mobile.MobileComponentsKt;
import com.valrino.domain.config.model.Social;
import com.valrino.domain.user.model.DefaultPhoto;
import com.valrino.domain.user.model.Team;
import com.valrino.domain.video.model.Video;
import com.valrino.feature.account.ui.mobile.AccountScreenKt;
import com.valrino.feature.account.ui.mobile.follow.FollowScreenKt;
import com.valrino.feature.account.ui.mobile.follow.TeamClickAction;
import com.valrino.feature.chat.ui.ChatComposablesKt;
import app.account.profile.ScreenComposables;
import theme.AppPalette;

import java.util.List;

// Composes one lazy list or grid item; kind selects the item type and its composable.
public final class ListItemContent implements functions.ItemRenderer {
    /**
     * Elements must match the type each kind casts to: Video for 0, Social for 1, Team for 2 and
     * 3, Reaction for 4, and DefaultPhoto for any other kind. A mismatch throws ClassCastException
     * when that index is drawn.
     */
    public final List items;
    /**
     * Captured into each item's click action, or passed straight to ReactionItem for kind 4. The
     * same consumer serves every index.
     */
    public final functions.Consumer onClick;
    /**
     * Any int is accepted, and only 0 to 4 have their own case. Every other value, such as 5 or
     * -1, draws a DefaultPhoto.
     */
    public final int kind;
    public ListItemContent(List items, functions.Consumer onClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
    }
    /**
     * Preconditions: indexObj and flags must be non-null Numbers, and composerObj must be an n_2
     * that can be cast to s_2. scope must be a c_2 for kinds 0, 1, 2 and 4, or an i_2 from the
     * lazy grid package for kind 3 and the default. Every branch returns Unit.INSTANCE whether it
     * draws or not.
     */
    @Override
    public final Object render(Object scope, Object indexObj, Object composerObj, Object flags) {
        switch (this.kind) {
            case 0:
                int index = ((Number) indexObj).intValue();
                n_2 composer = (n_2) composerObj;
                int mask = ((Number) flags).intValue();
                c_2 lazyScope = (c_2) scope;
                int changed = mask;
                // The bits under mask 6 are filled only when the caller left both unset: 4 when g
                // returns true for the scope, otherwise 2. For example, flags 0 with g true gives
                // 4.
                if ((mask & 6) == 0) {
                    changed = mask | (((s_2) composer).g(lazyScope) ? 4 : 2);
                }
                // The bits under mask 48 are filled the same way from e on the index: 32 when e
                // returns true, otherwise 16. Continuing the example, e false gives 4 | 16 = 20.
                if ((mask & 48) == 0) {
                    changed |= ((s_2) composer).e(index) ? 32 : 16;
                }
                // 147 selects bits 1, 2, 16 and 128, and the second argument is false only when
                // those bits read exactly 146 (2, 16 and 128 set, 1 clear). With changed 20, 20 &
                // 147 is 16, so the argument is true. When O returns false the branch calls R,
                // draws nothing and never reads the element.
                if (!((s_2) composer).O(changed & 1, (changed & 147) != 146)) {
                    ((s_2) composer).R();
                } else {
                    n_2 videoComposer = (n_2) composer;
                    // The element is read only on the drawing path, so an out-of-range index
                    // throws IndexOutOfBoundsException only when O returns true.
                    Video video = (Video) this.items.get(index);
                    ((s_2) videoComposer).X(-1426426913);
                    String label = video.getTitle();
                    String posterUrl = video.getPoster();
                    q_2 modifier = d_2.c(androidx.compose.ui.n_2.a, 1.0f);
                    functions.Consumer onClick = this.onClick;
                    // The non-short-circuit | makes g run for both the consumer and the video on
                    // every pass, even when the first call already returns true.
                    boolean changedClick = ((s_2) videoComposer).g(onClick) | ((s_2) videoComposer).g(video);
                    Object rememberedAction = ((s_2) videoComposer).L();
                    // A new DeferredAction is built and passed to i0 only when either input
                    // changed or L returned m_2.a. Otherwise the object L returned is used as is.
                    if (changedClick || rememberedAction == m_2.a) {
                        rememberedAction = new DeferredAction(0, this.onClick, video);
                        ((s_2) videoComposer).i0(rememberedAction);
                    }
                    MobileComponentsKt.ArticleCard(posterUrl, label, false, "", true, "", (functions.Action) rememberedAction, modifier, 0L, null, videoComposer, 12807552, 768);
                    ((s_2) videoComposer).q(false);
                }
                return Unit.INSTANCE;
            case 1:
                int itemIndex = ((Number) indexObj).intValue();
                n_2 mainComposer = (n_2) composerObj;
                int changedMask = ((Number) flags).intValue();
                c_2 callbackContainer = (c_2) scope;
                int computedMask = changedMask;
                if ((changedMask & 6) == 0) {
                    computedMask = changedMask | (((s_2) mainComposer).g(callbackContainer) ? 4 : 2);
                }
                if ((changedMask & 48) == 0) {
                    computedMask |= ((s_2) mainComposer).e(itemIndex) ? 32 : 16;
                }
                if (!((s_2) mainComposer).O(computedMask & 1, (computedMask & 147) != 146)) {
                    ((s_2) mainComposer).R();
                } else {
                    n_2 itemComposer = (n_2) mainComposer;
                    Social social = (Social) this.items.get(itemIndex);
                    ((s_2) itemComposer).X(1054325183);
                    String iconUrl = social.getIconUrl();
                    functions.Consumer onItemClick = this.onClick;
                    // Here the element is compared with i instead of g, while the consumer still
                    // uses g. Both calls run because | does not short-circuit.
                    boolean changedState = ((s_2) itemComposer).g(onItemClick) | ((s_2) itemComposer).i(social);
                    Object rememberedAction = ((s_2) itemComposer).L();
                    if (changedState || rememberedAction == m_2.a) {
                        // Tag 4 tells this action apart from the video action (0) and the photo
                        // action (9), which are built from the same DeferredAction class.
                        rememberedAction = new DeferredAction(4, this.onClick, social);
                        ((s_2) itemComposer).i0(rememberedAction);
                    }
                    // Only the icon URL is taken from the Social; the remembered action is passed
                    // as the second argument.
                    AccountScreenKt.SecondaryButton(0, (functions.Action) rememberedAction, itemComposer, null, iconUrl);
                    ((s_2) itemComposer).q(false);
                }
                return Unit.INSTANCE;
            case 2:
                int rowIndex = ((Number) indexObj).intValue();
                n_2 rowComposer = (n_2) composerObj;
                int metaFlags = ((Number) flags).intValue();
                c_2 rowScope = (c_2) scope;
                int computedFlags = metaFlags;
                if ((metaFlags & 6) == 0) {
                    computedFlags = metaFlags | (((s_2) rowComposer).g(rowScope) ? 4 : 2);
                }
                if ((metaFlags & 48) == 0) {
                    computedFlags |= ((s_2) rowComposer).e(rowIndex) ? 32 : 16;
                }
                if (!((s_2) rowComposer).O(computedFlags & 1, (computedFlags & 147) != 146)) {
                    ((s_2) rowComposer).R();
                } else {
                    n_2 rowContentComposer = (n_2) rowComposer;
                    Team team = (Team) this.items.get(rowIndex);
                    ((s_2) rowContentComposer).X(-1550700977);
                    // Unlike kinds 0 and 1, the scope also feeds the drawing, through u_2.q,
                    // besides its part in the mask.
                    q_2 modifier = u_2.q(rowScope);
                    String teamName = team.getPersianTagName();
                    String teamImage = team.getPicture();
                    functions.Consumer onTeamClick = this.onClick;
                    boolean changedTeam = ((s_2) rowContentComposer).g(onTeamClick) | ((s_2) rowContentComposer).g(team);
                    Object rememberedAction = ((s_2) rowContentComposer).L();
                    if (changedTeam || rememberedAction == m_2.a) {
                        // TeamClickAction takes the consumer, the team and a trailing 1. Kind 3
                        // builds the same class with 2.
                        rememberedAction = new TeamClickAction(this.onClick, team, 1);
                        ((s_2) rowContentComposer).i0(rememberedAction);
                    }
                    t_2.a(teamName, modifier, null, teamImage, null, 0, (functions.Action) rememberedAction, rowContentComposer, 0, 52);
                    // After t_2.a, the branch also calls o_2.f with AppPalette.dividerColor, so
                    // each team index makes two drawing calls before q(false).
                    androidx.compose.material3.o_2.f(a_2.n(androidx.compose.ui.n_2.a, 16, 0.0f, 2), 0.0f, AppPalette.dividerColor, rowContentComposer, 390, 2);
                    ((s_2) rowContentComposer).q(false);
                }
                return Unit.INSTANCE;
            case 3:
                int teamIndex = ((Number) indexObj).intValue();
                n_2 teamComposer = (n_2) composerObj;
                int teamFlags = ((Number) flags).intValue();
                // Kind 3 casts the scope to i_2 rather than c_2, so passing a c_2 here throws
                // ClassCastException.
                i_2 teamScope = (i_2) scope;
                int teamMask = teamFlags;
                if ((teamFlags & 6) == 0) {
                    teamMask = teamFlags | (((s_2) teamComposer).g(teamScope) ? 4 : 2);
                }
                if ((teamFlags & 48) == 0) {
                    teamMask |= ((s_2) teamComposer).e(teamIndex) ? 32 : 16;
                }
                if (!((s_2) teamComposer).O(teamMask & 1, (teamMask & 147) != 146)) {
                    ((s_2) teamComposer).R();
                } else {
                    n_2 teamRowComposer = (n_2) teamComposer;
                    Team team = (Team) this.items.get(teamIndex);
                    ((s_2) teamRowComposer).X(182786771);
                    q_2 modifier = u_2.r(teamScope);
                    functions.Consumer onTeamClick = this.onClick;
                    boolean changedTeam = ((s_2) teamRowComposer).g(onTeamClick) | ((s_2) teamRowComposer).g(team);
                    Object rememberedAction = ((s_2) teamRowComposer).L();
                    if (changedTeam || rememberedAction == m_2.a) {
                        rememberedAction = new TeamClickAction(this.onClick, team, 2);
                        ((s_2) teamRowComposer).i0(rememberedAction);
                    }
                    // The whole Team object is passed to TeamSelectableRow, whereas kind 2 passes
                    // only the tag name and the picture.
                    FollowScreenKt.TeamSelectableRow(team, (functions.Action) rememberedAction, modifier, teamRowComposer, 0);
                    ((s_2) teamRowComposer).q(false);
                }
                return Unit.INSTANCE;
            case 4:
                int idx = ((Number) indexObj).intValue();
                n_2 idComposer = (n_2) composerObj;
                int statusFlags = ((Number) flags).intValue();
                c_2 idScope = (c_2) scope;
                int statusMask = statusFlags;
                if ((statusFlags & 6) == 0) {
                    statusMask = statusFlags | (((s_2) idComposer).g(idScope) ? 4 : 2);
                }
                if ((statusFlags & 48) == 0) {
                    statusMask |= ((s_2) idComposer).e(idx) ? 32 : 16;
                }
                if (!((s_2) idComposer).O(statusMask & 1, (statusMask & 147) != 146)) {
                    ((s_2) idComposer).R();
                } else {
                    n_2 idRowComposer = (n_2) idComposer;
                    Reaction reaction = (Reaction) this.items.get(idx);
                    ((s_2) idRowComposer).X(-2077389326);
                    // Kind 4 builds no action through L and i0: onClick goes to ReactionItem
                    // unchanged, along with the Reaction.
                    ChatComposablesKt.ReactionItem(reaction, this.onClick, null, idRowComposer, 0);
                    ((s_2) idRowComposer).q(false);
                }
                return Unit.INSTANCE;
            // Handles 5 and every other value without a case. Like kind 3, it expects an i_2
            // scope.
            default:
                int profileIndex = ((Number) indexObj).intValue();
                n_2 profileComposer = (n_2) composerObj;
                int profileFlags = ((Number) flags).intValue();
                i_2 profileScope = (i_2) scope;
                int profileMask = profileFlags;
                if ((profileFlags & 6) == 0) {
                    profileMask = profileFlags | (((s_2) profileComposer).g(profileScope) ? 4 : 2);
                }
                if ((profileFlags & 48) == 0) {
                    profileMask |= ((s_2) profileComposer).e(profileIndex) ? 32 : 16;
                }
                if (!((s_2) profileComposer).O(profileMask & 1, (profileMask & 147) != 146)) {
                    ((s_2) profileComposer).R();
                } else {
                    n_2 profileRowComposer = (n_2) profileComposer;
                    DefaultPhoto photo = (DefaultPhoto) this.items.get(profileIndex);
                    ((s_2) profileRowComposer).X(-2104048097);
                    // selected and the URL are read from the photo on each drawing pass and passed
                    // to ProfilePhoto as its fourth and first arguments.
                    boolean selected = photo.getSelected();
                    String photoUrl = photo.getUrl();
                    q_2 modifier = a_2.d(d_2.j(androidx.compose.ui.n_2.a, 53), 1.0f);
                    functions.Consumer onPhotoClick = this.onClick;
                    boolean changedPhoto = ((s_2) profileRowComposer).g(onPhotoClick) | ((s_2) profileRowComposer).g(photo);
                    Object rememberedAction = ((s_2) profileRowComposer).L();
                    if (changedPhoto || rememberedAction == m_2.a) {
                        rememberedAction = new DeferredAction(9, this.onClick, photo);
                        ((s_2) profileRowComposer).i0(rememberedAction);
                    }
                    ScreenComposables.ProfilePhoto(photoUrl, modifier, (functions.Action) rememberedAction, selected, profileRowComposer, 48, 0);
                    ((s_2) profileRowComposer).q(false);
                }
                return Unit.INSTANCE;
        }
    }
}
