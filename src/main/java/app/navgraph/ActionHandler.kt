/*
 * Routes one-argument callbacks to one of many fixed actions, chosen by the caseIndex given at
 * construction. Each instance extends FunctionReferenceImpl, so invoke reads back the bound
 * receiver and casts it to what that case expects, such as a navigator, a view model, an activity
 * or a UI node, and casts the argument to that case's input type. Most cases return Unit; the key
 * event case returns whether the event was consumed. The install case builds a second instance
 * with caseIndex 10 bound to the activity's permission launcher, so one case hands work to
 * another.
 */
package app.navgraph

import accountstate.EditProfileState
import accountstate.FollowSettingsState
import accountstate.FollowToggleOne
import accountstate.FollowToggleThree
import accountstate.FollowToggleTwo
import accountstate.FollowedTeamsState

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.widget.Toast

import androidx.compose.foundation.text.z0_2
import androidx.compose.ui.text.input.A_2
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope

import callbacks.CallbackRegistry

import com.norbevex.common.model.State
import com.norbevex.common.model.toSuccess
import com.norbevex.sport.R
import com.norbevex.sport.ui.main.MobileActivity
import com.valrino.core.model.TagItem
import com.valrino.core.model.chat.ChatTeam
import com.valrino.core.model.extension.toTagSegments
import com.valrino.core.model.extension.toTags
import com.valrino.domain.user.model.Team
import com.valrino.domain.user.model.UserNameState
import com.valrino.feature.account.state.FollowDestination
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel2
import com.valrino.feature.account.viewmodel.EditProfileViewModel
import com.valrino.feature.account.viewmodel.SaveUserSessionTask
import com.valrino.feature.account.viewmodel.SettingsViewModel
import com.valrino.feature.account.viewmodel.TeamTagsFollowLoader
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.model.SportTagDestination
import com.valrino.feature.category.model.TeamTagDestination
import com.valrino.feature.category.viewmodel.LeagueTagViewModel
import com.valrino.feature.category.viewmodel.SportTagViewModel
import com.valrino.feature.category.viewmodel.TeamTagViewModel
import com.valrino.feature.chat.AddFavouriteTeamSuspend
import com.valrino.feature.chat.ChatScreenViewModel
import com.valrino.feature.chat.viewmodel.ChatViewModel
import com.valrino.feature.video.model.VideoUiState
import com.valrino.feature.video.viewmodel.VideosViewModel
import com.valrino.navigation.findTagId

import editing.EditCommands
import extensions.openUrl
import geometry.PackedOffset
import input.KeyEventTypes
import itemlist.toItemList
import keys.KeyEventBox
import nav.NavExtensions
import results.ResultLauncher
import textmodel.TextRanges

import java.io.File

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.w_2

/**
 * Function object whose behaviour is fixed by caseIndex; the other constructor values go unchanged
 * to FunctionReferenceImpl, and the receiver given there is the object each case acts on, so
 * receiver and caseIndex must match or the cast inside invoke throws ClassCastException.
 */
class ActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Casts newValue and receiver to the types required by caseIndex and runs that case's action;
     * a wrong argument type fails with ClassCastException rather than being ignored, and any
     * caseIndex not listed, including negative ones, falls to the final branch.
     */
    override fun invoke(newValue: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val tag = newValue as String
                val ext = receiver as NavExtensions
                // The number of tag parts picks the depth: one part opens the sport, two open the
                // league from the second part, three open the team from the third, and any other
                // count navigates nowhere. Example: a tag that splits into three parts goes to
                // TeamTagDestination with element 2.
                when (toTags(tag).size) {
                    1 -> ext.navigateTo(SportTagDestination(toTags(tag).first()))
                    2 -> ext.navigateTo(LeagueTagDestination(toTags(tag)[1]))
                    3 -> ext.navigateTo(TeamTagDestination(toTags(tag)[2]))
                }
                return Unit
            }

            1 -> {
                val tag = newValue as String
                val nav = receiver as NavExtensions
                val segments = toTagSegments(tag)
                val teamId = findTagId("team-", segments)
                val leagueId = findTagId("league-", segments)
                val sportId = findTagId("sport-", segments)
                // Team wins over league, which wins over sport: if the segments carry both a
                // "team-" and a "league-" id, the team screen opens with that league id, while a
                // team with no league gets an empty league id. With none of the three prefixes
                // nothing happens.
                when {
                    teamId != null -> nav.navigateTo(TeamTagDestination(teamId, leagueId ?: ""))
                    leagueId != null -> nav.navigateTo(LeagueTagDestination(leagueId))
                    sportId != null -> nav.navigateTo(SportTagDestination(sportId))
                }
                return Unit
            }

            2 -> {
                val tagItem = newValue as TagItem
                val nav = receiver as NavExtensions
                // Only the exact type strings "league", "team" and "sport" navigate; any other
                // type, including a different letter case, is dropped silently.
                when (tagItem.type) {
                    "league" -> nav.navigateTo(LeagueTagDestination(tagItem.id))
                    "team" -> nav.navigateTo(TeamTagDestination(tagItem.id))
                    "sport" -> nav.navigateTo(SportTagDestination(tagItem.id))
                }
                return Unit
            }

            3 -> {
                val openBehind = newValue as Boolean
                val ext = receiver as NavExtensions
                // The boolean is passed straight into FollowDestination, so its meaning is settled
                // there.
                ext.navigateTo(FollowDestination(openBehind))
                return Unit
            }

            4 -> {
                val index = (newValue as Number).toInt()
                val vm = receiver as VideosViewModel
                // Reads the current value from uiState while the update below goes through
                // mutableUiState; when the state holds no data or no video list, the call does
                // nothing.
                val uiState = (vm.uiState.stateFlow.value as State<*>).data as VideoUiState?
                val videos = uiState?.videos
                if (uiState != null && videos != null) {
                    // index must lie within the list, since videos[index] throws otherwise.
                    val video = videos[index]

                    val updatedList = videos.toMutableList()
                    // Raises only this video's maxItem by 5, so a video allowing 10 now allows 15;
                    // the other entries are kept as they are.
                    updatedList[index] = video.copy(
                        maxItem = video.maxItem + 5
                    )

                    val newItemList = updatedList.toItemList()
                    val prevState = vm.mutableUiState

                    // The tag list is rebuilt from the new video list with mapVideos, so tags and
                    // videos change together in one state update.
                    prevState.update {
                        it.data!!.copy(
                            videos = newItemList,
                            tags = vm.mapVideos(newItemList).toItemList()
                        ).toSuccess()
                    }
                }
                return Unit
            }

            5 -> {
                // When true, I0 is called and nothing else; otherwise the stored press
                // interactions are walked before the map is cleared and J0 runs.
                val isOutsidePressScope = newValue as Boolean
                val clickableNode = receiver as androidx.compose.foundation.p_2
                val pressInteractions = clickableNode.D

                if (isOutsidePressScope) {
                    clickableNode.I0()
                } else {
                    // The walk happens only when q is non-null; the two calls after it run either
                    // way.
                    if (clickableNode.q != null) {
                        // walk the occupied slots of the interaction map
                        val values = pressInteractions.c
                        val metadata = pressInteractions.a
                        // Each metadata long packs eight one-byte slot markers; lastIndex is the
                        // index of the final group, and no walk happens when metadata has fewer
                        // than two entries.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // A group that fails this mask test is skipped whole, without
                                // looking at its bytes.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Groups before the last yield 8 slots and the last yields 7:
                                    // for i < lastIndex, i - lastIndex is negative, its inverse is
                                    // non-negative and ushr 31 gives 0, while at i == lastIndex
                                    // the inverse of 0 is -1, ushr 31 gives 1, so 8 - 1 = 7.
                                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until slotCount) {
                                        // A low byte under 128 marks a filled slot, whose value
                                        // sits at index i * 8 + j, so slot 3 of group 2 reads
                                        // values[19].
                                        if ((slot and 0xffL) < 128L) {
                                            val interaction =
                                                values[(i shl 3) + j] as androidx.compose.foundation.interaction.p_2
                                            w_2.y(
                                                clickableNode.m0(), null, null,
                                                androidx.compose.foundation.k_2(clickableNode, interaction, null), 3
                                            )
                                        }
                                        // Shifting right by 8 brings the next slot's byte into the
                                        // low position.
                                        slot = slot shr 8
                                    }
                                    // Only the last group has fewer than 8 slots, so stopping here
                                    // ends the walk after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }

                    pressInteractions.a()
                    clickableNode.J0()
                }

                return Unit
            }

            6 -> {
                val keyEvent = (newValue as KeyEventBox).nativeKeyEvent
                val textFieldNode = receiver as z0_2
                // Only a key-down whose unicode character is not an ISO control character can
                // become typed text; everything else goes to the command lookup further down.
                val processor = textFieldNode.f
                val isOscInEditState = textFieldNode.d

                val commit = if (keyEvent.action == KeyEvent.ACTION_DOWN &&
                    !Character.isISOControl(keyEvent.unicodeChar)
                ) {
                    val deadKeys = textFieldNode.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?

                    // a combining accent is remembered and merged into the next typed character
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // A dead key stores its accent with the combining flag masked off and
                        // produces no text for this press.
                        deadKeys.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val deadKey = deadKeys.a
                        if (deadKey != null) {
                            deadKeys.a = null
                            // getDeadChar returns 0 when the accent cannot combine with this
                            // character; then the plain character is typed, and the stored accent
                            // is dropped either way because it was cleared just above.
                            val combined =
                                KeyCharacterMap.getDeadChar(deadKey, unicodeChar).takeIf { it != 0 }
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }

                    codePoint?.let {
                        // appendCodePoint turns the code point into a String, which also covers
                        // characters outside the Basic Multilingual Plane that need two chars.
                        androidx.compose.ui.text.input.a_2(StringBuilder().appendCodePoint(it).toString(), 1)
                    }
                } else {
                    null
                }

                var consumed = false
                if (commit != null) {
                    // Typed text is applied only when isOscInEditState is true; otherwise the
                    // event is reported as not consumed.
                    if (isOscInEditState) {
                        textFieldNode.a(EditCommands.singleton(commit))
                        processor.a = null
                        consumed = true
                    }
                } else if (KeyEventTypes.typeOf(keyEvent) == 2) {
                    val command = textFieldNode.j.a(keyEvent)
                    // A command whose a() returns true runs only when isOscInEditState is set; the
                    // rest run in either state.
                    if (command != null && (!command.a() || isOscInEditState)) {
                        // handled starts true and is handed to the MethodOperation with case 11,
                        // so that operation can clear it; its final value is what this case
                        // returns.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val state = MethodOperation(command, textFieldNode, handled, 11)

                        val editState = textFieldNode.c
                        val manager = androidx.compose.foundation.text.selection.X_2(
                            editState,
                            textFieldNode.g,
                            textFieldNode.a.d(),
                            processor
                        )

                        // The command runs against manager, built from the current edit state, and
                        // only afterwards are its text and selection compared with editState.
                        state.invoke(manager)
                        val selectionEqual = TextRanges.equal(manager.f, editState.b)
                        val newText = manager.g

                        // A new value is sent through k only when the selection or the text really
                        // changed, so a command that changes nothing sends no update.
                        if (!selectionEqual || newText != editState.a) {
                            textFieldNode.k.invoke(A_2.a(editState, newText, manager.f, 4))
                        }

                        textFieldNode.h?.let {
                            it.e = true
                        }
                        consumed = handled.element
                    }
                }
                return consumed
            }

            7 -> {
                val event = (newValue as PackedOffset).packedValue
                val contextMenuModifierNode =
                    receiver as androidx.compose.foundation.text.contextmenu.modifier.f_2
                // When the lookup returns no context menu provider, the call does nothing;
                // otherwise the packed offset goes into the menu state built below.
                val contextMenuProvider = androidx.compose.ui.node.i_2.i(
                    contextMenuModifierNode,
                    androidx.compose.foundation.text.contextmenu.provider.h_2.a
                ) as androidx.compose.foundation.text.contextmenu.provider.g?
                if (contextMenuProvider != null) {
                    val menuState = androidx.compose.foundation.text.contextmenu.modifier.d_2(
                        contextMenuModifierNode,
                        event
                    )

                    w_2.y(
                        contextMenuModifierNode.m0(), null, null,
                        androidx.compose.foundation.text.contextmenu.modifier.e_2(
                            contextMenuModifierNode,
                            contextMenuProvider,
                            menuState,
                            null
                        ),
                        3
                    )
                }
                return Unit
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val event = newValue as (Any?) -> Unit
                val logger = receiver as CallbackRegistry
                // Adds the given function to the registry's listeners; it is not called here.
                logger.listeners.register(event)
                return Unit
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val dirtyTables = newValue as Set<Int>
                val invalidationTracker = receiver as androidx.room.n_2
                // The observer states are copied while the lock is held and the callbacks run
                // after it is released, so no callback runs under the lock and later changes to
                // the map do not affect this pass.
                invalidationTracker.d.lock()
                val observedTableStates = try {
                    invalidationTracker.c.values.toList()
                } finally {
                    invalidationTracker.d.unlock()
                }

                for (state in observedTableStates) {
                    val tableIds = state.b
                    // An observer tracking no tables gets nothing; one tracking a single table
                    // gets its whole name set when that id is dirty; with several, only the names
                    // whose ids are dirty are gathered. Example: ids [3, 7] with dirty {7} gives
                    // just the name at index 1.
                    val invalidTables = when (tableIds.size) {
                        0 -> emptySet<String>()
                        1 -> if (tableIds[0] in dirtyTables) state.d else emptySet<String>()
                        else -> buildSet<String> {
                            for ((index, tableId) in tableIds.withIndex()) {
                                if (tableId in dirtyTables) {
                                    add(state.c[index])
                                }
                            }
                        }
                    }
                    // Observers whose tables are all clean are not notified.
                    invalidTables.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        state.a.a(invalidTables)
                    }
                }
                return Unit
            }

            10 -> {
                val result = newValue as Intent
                @Suppress("UNCHECKED_CAST")
                val launcher = receiver as ResultLauncher<Intent>
                // Hands the intent to the launcher unchanged; case 11 reaches this branch through
                // the handler it builds.
                launcher.launch(result)
                return Unit
            }

            11 -> {
                val apkFile = newValue as File
                val activity = receiver as MobileActivity

                // Instance with caseIndex 10 bound to permissionLauncher, so invoking it with an
                // intent calls launch on that launcher.
                val onCannotRequestInstall = ActionHandler(
                    1,
                    activity.permissionLauncher,
                    ResultLauncher::class.java,
                    "launch",
                    "launch(Ljava/lang/Object;)V",
                    0,
                    10
                )

                // from Android O on, installing needs the unknown-sources permission first
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
                    val permissionIntent =
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(
                            "package:${activity.packageName}".toUri()
                        )
                    // When no activity resolves the settings screen a toast is shown instead; in
                    // both branches installation stops for this call, so it must be triggered
                    // again once the permission is granted.
                    if (activity.packageManager.resolveActivity(permissionIntent, 0x10000) != null) {
                        onCannotRequestInstall(permissionIntent)
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.something_wrong), Toast.LENGTH_LONG)
                            .show()
                    }
                    return Unit
                }

                // Above Marshmallow the file is shared through a FileProvider content URI with the
                // ".provider" authority; older versions use a plain file URI.
                val uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    FileProvider.getUriForFile(
                        activity.applicationContext,
                        "com.norbevex.sport".plus(".provider"),
                        apkFile
                    )
                } else {
                    Uri.fromFile(apkFile)
                }

                val installIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, false)
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    // Assigning flags replaces any earlier ones, so the read grant is added
                    // afterwards with addFlags to keep all three.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                activity.startActivity(installIntent)
                return Unit
            }

            12 -> {
                // Cases 12 and 13 both pass the string to openUrl unchanged.
                val phoneNumber = newValue as String
                val activity = receiver as Context
                activity.openUrl(phoneNumber)
                return Unit
            }

            13 -> {
                val url = newValue as String
                val activity = receiver as Context
                activity.openUrl(url)
                return Unit
            }

            14 -> {
                val uri = newValue as Uri
                val viewModel = receiver as AccountViewModel2
                // Nothing happens without a jwt query parameter; missing luser or userid become
                // empty strings, and note that userId comes before luser in the task's arguments.
                val jwt = uri.getQueryParameter("jwt")
                if (jwt != null) {
                    val luser = uri.getQueryParameter("luser").orEmpty()
                    val userId = uri.getQueryParameter("userid").orEmpty()
                    w_2.y(
                        viewModel.viewModelScope, null, null,
                        SaveUserSessionTask(viewModel, jwt, userId, luser, null), 3
                    )
                }
                return Unit
            }

            15 -> {
                val team = newValue as Team
                val viewModel = receiver as AccountFollowViewModel
                viewModel.loadTeamTags(team)
                return Unit
            }

            16 -> {
                val team = newValue as Team
                val viewModel = receiver as AccountFollowViewModel
                val state = viewModel.mutableState
                val uiState = (state.stateFlow.value as State<*>).data as FollowedTeamsState?
                if (uiState != null) {
                    // Marks only the chosen team as followed and every other as not: with teams A,
                    // B and C and B chosen, only B has isFollowed true. The new state goes to
                    // events, while TeamTagsFollowLoader still receives the earlier uiState.
                    viewModel.events.value = uiState.copy(selectedTeams = uiState.selectedTeams.map {
                        it.copy(isFollowed = it.id == team.id)
                    }.toItemList()).toSuccess()

                    w_2.y(
                        viewModel.viewModelScope, null, null,
                        TeamTagsFollowLoader(null, team, viewModel, uiState), 3
                    )
                }
                return Unit
            }

            // Cases 17 and 18 make the same toggleTeamSelection call.
            17 -> {
                val team = newValue as Team
                (receiver as AccountFollowViewModel).toggleTeamSelection(team)
                return Unit
            }

            18 -> {
                val favorite = newValue as Team
                (receiver as AccountFollowViewModel).toggleTeamSelection(favorite)
                return Unit
            }

            19 -> {
                val validation = newValue as UserNameState
                val viewModel = receiver as EditProfileViewModel
                // currentUi is read once before the update, and the update lambda builds from it
                // rather than from its own argument.
                val currentUi = EditProfileViewModel.defaultIfNull(
                    (viewModel.state.stateFlow.value as State<*>).data as EditProfileState?
                )

                viewModel.mutableState.update {
                    // An HTTP error takes priority: its text, resolved with messageProvider,
                    // replaces the validation description, while isError always comes from the
                    // validation.
                    val httpError = validation.httpError
                    val username = currentUi.username.copy(
                        error = if (httpError != null) {
                            z_2.f(httpError, viewModel.messageProvider()).a
                        } else {
                            validation.description
                        },
                        isError = validation.isError
                    )
                    currentUi.copy(validation = validation.validating, username = username).toSuccess()
                }
                return Unit
            }

            20 -> {
                val enabled = newValue as Boolean
                val vm = receiver as SettingsViewModel
                val uiState = (vm.readOnlyState.stateFlow.value as State<*>).data as FollowSettingsState?
                if (uiState != null) {
                    // Switches all three follow toggles to the same value while keeping each
                    // toggle's onChange handler; with no loaded state nothing is submitted.
                    val settingsState = uiState.copy(
                        one = FollowToggleOne(uiState.one.onChange, enabled),
                        two = FollowToggleTwo(uiState.two.onChange, enabled),
                        three = FollowToggleThree(uiState.three.onChange, enabled)
                    )
                    vm.submitSettings(settingsState)
                }
                return Unit
            }

            21 -> {
                val enabled = newValue as Boolean
                val vm = receiver as SettingsViewModel
                val uiState = (vm.readOnlyState.stateFlow.value as State<*>).data as FollowSettingsState?
                if (uiState != null) {
                    // Only the first toggle changes; the other two keep their current values.
                    val settingsState = uiState.copy(
                        one = FollowToggleOne(uiState.one.onChange, enabled)
                    )
                    vm.submitSettings(settingsState)
                }
                return Unit
            }

            22 -> {
                val enabled = newValue as Boolean
                val vm = receiver as SettingsViewModel
                val uiState = (vm.readOnlyState.stateFlow.value as State<*>).data as FollowSettingsState?
                if (uiState != null) {
                    // Only the second toggle changes; the first and third keep their values.
                    val settingsState = uiState.copy(
                        two = FollowToggleTwo(uiState.two.onChange, enabled)
                    )
                    vm.submitSettings(settingsState)
                }
                return Unit
            }

            23 -> {
                val enabled = newValue as Boolean
                val vm = receiver as SettingsViewModel
                val uiState = (vm.readOnlyState.stateFlow.value as State<*>).data as FollowSettingsState?
                if (uiState != null) {
                    // Only the third toggle changes; the first two keep their values.
                    val settingsState = uiState.copy(
                        three = FollowToggleThree(uiState.three.onChange, enabled)
                    )
                    vm.submitSettings(settingsState)
                }
                return Unit
            }

            24 -> {
                // The slider offset may arrive as any Number and is converted to Float; cases 25
                // and 26 do the same for the sport and team view models.
                val offset = (newValue as Number).toFloat()
                (receiver as LeagueTagViewModel).setSliderOffset(offset)
                return Unit
            }

            25 -> {
                val value = (newValue as Number).toFloat()
                (receiver as SportTagViewModel).setSliderOffset(value)
                return Unit
            }

            26 -> {
                val value = (newValue as Number).toFloat()
                (receiver as TeamTagViewModel).setSliderOffset(value)
                return Unit
            }

            27 -> {
                val selection = newValue as A_2
                val viewModel = receiver as ChatViewModel
                // The plain text goes to usernameInput and the full value, with its selection, to
                // the UI state, so both hold the same text after this call.
                viewModel.usernameInput.value = selection.a.text
                viewModel.mutableUiState.update {
                    it.copy(username = selection)
                }
                return Unit
            }

            28 -> {
                val teamToFav = newValue as ChatTeam
                val viewModel = receiver as ChatScreenViewModel
                // The chosen team and the view model are packed into AddFavouriteTeamSuspend and
                // handed to w_2.y together with the view model's scope.
                w_2.y(
                    viewModel.viewModelScope, null, null,
                    AddFavouriteTeamSuspend(viewModel, teamToFav, null), 3
                )
                return Unit
            }

            else -> {
                // Every caseIndex not matched above lands here.
                val liveStream = newValue as Boolean
                val viewModel = receiver as ChatScreenViewModel
                val uiState = viewModel.uiState

                // Retries the copy until compareAndSet succeeds, so a change made between reading
                // and writing is not overwritten; each retry starts from the fresh value.
                while (true) {
                    val prevState = uiState.value
                    val nextState = prevState.copy(liveStream = liveStream)
                    val success = uiState.compareAndSet(prevState, nextState)
                    if (success) break
                }
                return Unit
            }
        }
    }
}
