/*
 * Routes a one-argument callback to one of many view model, activity or navigation actions, with
 * the branch picked by the switchId fixed at construction. Each branch casts the bound receiver
 * from FunctionReferenceImpl and the argument p0 to the types it expects, so pairing a switchId
 * with the wrong receiver or argument fails with ClassCastException. Many branches push new state
 * through a StateFlow update or launch work in viewModelScope. Branches 4 and 8 return a value,
 * and every other branch returns Unit.
 */
package com.valrino.feature.chat.ui

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.Language
import com.valrino.core.model.chat.Reaction
import com.valrino.core.ui.resources.R
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.chat.model.Message
import com.valrino.domain.match.model.PeriodItem
import com.valrino.domain.user.model.DefaultPhoto
import com.valrino.domain.user.model.UserNameState
import com.valrino.feature.category.model.TagParam
import com.valrino.feature.chat.ChatViewModel
import com.valrino.feature.detail.model.StatisticsUiState
import com.valrino.feature.detail.model.TabData
import com.valrino.feature.player.state.ReadyState
import com.valrino.navigation.TeamNavigation
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.v_2
import com.onesignal.O0_2
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navhost.NavExtensions
import profile.ErrorMessage

/**
 * Bound function reference whose target is chosen by [switchId].
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The when produces no result, so leaving any branch that does not return early reaches the
     * final return Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (switchId) {
            // Stores the message as the reply target in the chat UI state.
            0 -> {
                val vm = this.receiver as ChatViewModel
                val p1 = p0 as Message
                vm.uiState.update { it.copy(reply = p1) }
            }
            1 -> {
                val vm = this.receiver as ChatViewModel
                vm.setUserStatus(p0 as TextFieldValue)
            }
            2 -> {
                val vm = this.receiver as ChatViewModel
                val p1 = p0 as Reaction?
                val chatConfig = vm.chatConfig
                val state = vm.uiStateFlow.value
                // Nothing happens while reactions are disabled. More than one visible reaction
                // counts as expanded: with three shown, a non-null tap sends "code:name" and the
                // list collapses to the first configured reaction.
                if (state.enabledReaction) {
                    val isExpanded = state.reactions.size > 1
                    // Cancels any pending resetReactions job so it cannot overwrite the state set
                    // below.
                    vm.collectJob?.cancel()
                    if (p1 != null && isExpanded) {
                        vm.sendMessage(p1.code + ":" + p1.name)
                    }
                    vm.uiState.update {
                        it.copy(reactions = (if (isExpanded) chatConfig.reactions.take(1) else chatConfig.reactions).toImmutableList())
                    }
                    // After the list expands to all configured reactions, a resetReactions
                    // coroutine is launched and kept in collectJob so the next tap can cancel it.
                    // A null reaction while expanded only collapses the list.
                    if (!isExpanded) {
                        vm.collectJob =
                            vm.viewModelScope.launch { vm.resetReactions() }
                    }
                }
            }
            3 -> {
                val vm = this.receiver as ChatViewModel
                vm.sendMessage(p0 as String)
            }
            // Reports whether the string equals the configured username, returning a Boolean
            // instead of Unit.
            4 -> {
                val vm = this.receiver as com.valrino.feature.chat.viewmodel.ChatViewModel
                return vm.chatConfig.username == p0 as String
            }
            // Copies the validation flags from the username state. When an httpError is present,
            // the reason comes from converting it with the view model's context; otherwise it
            // comes from the description.
            5 -> {
                val vm = this.receiver as com.valrino.feature.chat.viewmodel.ChatViewModel
                val p1 = p0 as UserNameState
                vm.mutableUiState.update { usernameState ->
                    val httpError = p1.httpError
                    usernameState.copy(
                        reason = if (httpError != null) z_2.f(httpError, vm.context()).a else p1.description,
                        isError = p1.isError,
                        validating = p1.validating
                    )
                }
            }
            6 -> {
                val vm = this.receiver as com.valrino.feature.player.viewmodel.PlayerViewModel
                val it = p0 as Language
                val state = vm.stateHolder.value.data
                // Ignored when no data is loaded. Otherwise it switches the language, turns a null
                // statLink or mediaLink into an empty string and resets loadState to
                // ReadyState(false).
                if (state != null) {
                    vm.mutableState.value = state.copy(
                        language = it,
                        title = it.statLink ?: "",
                        loadState = ReadyState(false),
                        playerUiState = state.playerUiState.copy(mediaLink = it.mediaLink ?: "")
                    ).toSuccess()
                }
            }
            7 -> {
                val vm = this.receiver as com.valrino.feature.splash.viewmodel.SplashViewModel
                val p1 = p0 as String
                // Records the URL before the launch, so currentUrl already holds it while the
                // download coroutine runs.
                vm.currentUrl = p1
                vm.viewModelScope.launch { vm.download(p1) }
            }
            8 -> {
                val vm = this.receiver as com.valrino.feature.web.viewmodel.WebViewModel
                // Returns the URL built from the Uri rather than Unit.
                return vm.buildAppUrl(p0 as Uri)
            }
            // Both ids share the same navigation, with the receiver treated as NavExtensions.
            9,
            10 -> {
                val it = p0 as TagParam
                TeamNavigation.navigateToTeamTag(this.receiver as NavExtensions, it)
            }
            11 -> {
                val vm = this.receiver as CropImageActivity
                val it = p0 as v_2
                when (it.ordinal) {
                    0 -> {
                        val tempFile = File.createTempFile("tmp_image_file", ".png", vm.getCacheDir())
                        tempFile.createNewFile()
                        tempFile.deleteOnExit()
                        val uri = O0_2.v(vm, tempFile)
                        vm.D = uri
                        vm.F.a(uri)
                    }
                    1 -> vm.E.a("image/*")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            12 -> {
                val vm = this.receiver as com.valrino.feature.account.viewmodel.EditProfileViewModel
                val p1 = p0 as TextFieldValue
                // Returns early when no data is loaded. The plain text goes to userName, and the
                // whole field value, selection included, goes into nameField.
                val state = vm.state.value.data ?: return Unit
                vm.userName.value = p1.text
                vm.mutableState.update {
                    state.copy(nameField = state.nameField.copy(value = p1)).toSuccess()
                }
            }
            13 -> {
                val vm = this.receiver as com.valrino.feature.account.viewmodel.EditProfileViewModel
                val p1 = p0 as com.canhub.cropper.A_2
                // With no c value, a non-null b Uri becomes photoPath as a string, and a null b
                // changes nothing. With c set, an error message is sent to events unless p1 is an
                // r_2.
                if (p1.c == null) {
                    val state = vm.state.value.data ?: return Unit
                    val uri = p1.b ?: return Unit
                    val photoPath = uri.toString()
                    vm.mutableState.update {
                        state.copy(photoPath = photoPath).toSuccess()
                    }
                } else if (p1 !is com.canhub.cropper.r_2) {
                    vm.events.m(ErrorMessage(androidx.work.I.y(vm, R.string.error_image_picker)))
                }
            }
            14 -> {
                val vm = this.receiver as com.valrino.feature.account.viewmodel.EditProfileViewModel
                val p1 = p0 as DefaultPhoto
                // resetPhotoState runs on the current data before the chosen default photo is set
                // on the result.
                vm.mutableState.update {
                    vm.resetPhotoState(it.data).copy(defaultPhoto = p1).toSuccess()
                }
            }
            // Hands the possibly null Throwable to the receiver's l method.
            15 -> {
                (this.receiver as kotlinx.coroutines.e0).l(p0 as Throwable?)
            }
            16 -> {
                val vm = this.receiver as com.valrino.feature.category.viewmodel.CategoryViewModel
                // Ids 16 to 18 differ only in which view model's filterCategories receives the
                // text.
                vm.filterCategories(p0 as TextFieldValue)
            }
            17 -> {
                val vm = this.receiver as com.valrino.feature.category.viewmodel.CategoryListViewModel
                vm.filterCategories(p0 as TextFieldValue)
            }
            18 -> {
                val vm = this.receiver as com.valrino.feature.category.viewmodel.TeamCategoryViewModel
                vm.filterCategories(p0 as TextFieldValue)
            }
            19 -> {
                val vm = this.receiver as com.valrino.feature.detail.viewmodel.DetailViewModel
                // Accepts any Number, such as an Int or a Float, and converts it to Float.
                // orEmptyState supplies a base state when no data exists.
                val p1 = (p0 as Number).toFloat()
                vm.stateFlow.update {
                    vm.orEmptyState(it.data).copy(scrollProgress = p1).toSuccess()
                }
            }
            20 -> {
                val vm = this.receiver as com.valrino.feature.detail.viewmodel.DetailViewModel
                val index = (p0 as Number).toInt()
                // Returns early when no data is loaded. An index outside the matches list throws
                // IndexOutOfBoundsException.
                val state = vm.state.value.data ?: return Unit
                // Show five more items in the selected row.
                val matches = state.matches.toMutableList().apply {
                    // For example, a row with maxItems 10 becomes 15.
                    val temp = get(index)
                    this[index] = temp.copy(
                        maxItems = temp.maxItems + 5
                    )
                }.toImmutableList()
                // The list comes from the earlier snapshot, and the !! throws if data became null
                // before this update.
                vm.stateFlow.update {
                    it.data!!.copy(matches = matches).toSuccess()
                }
            }
            21 -> {
                val vm = this.receiver as com.valrino.feature.detail.viewmodel.DetailViewModel
                val p1 = p0 as TabData
                vm.stateFlow.update {
                    vm.orEmptyState(it.data).copy(tabData = p1).toSuccess()
                }
            }
            22 -> {
                val vm = this.receiver as com.valrino.feature.detail.viewmodel.StatisticsViewModel
                val p1 = p0 as TeamTabData
                // Lookups by key use the snapshot taken here. The matching period's
                // statisticsItems, or an empty list, become items. The matching tab, or else the
                // first tab, becomes tab, which throws if periodTabs is empty.
                val state = vm.stateFlow.value.data ?: return Unit
                vm.stateFlow.update { current ->
                    val periodItem = state.periodItems.find { item: PeriodItem ->
                        item.period.key == p1.key
                    }
                    (current.data ?: StatisticsUiState()).copy(
                        items = periodItem?.statisticsItems ?: persistentListOf(),
                        tab = state.periodTabs.find { item: TeamTabData ->
                            item.key == p1.key
                        } ?: state.periodTabs[0]
                    ).toSuccess()
                }
            }
            else -> {
                // Any switchId not handled above lands here. It stores the query with loading set
                // to true, then launches refreshOnceCoroutine.
                val vm = this.receiver as com.valrino.feature.home.viewmodel.HomeViewModel
                val p1 = p0 as String
                vm.stateFlow.update {
                    vm.orDefaultState(it.data).copy(query = p1, loading = true).toSuccess()
                }
                vm.viewModelScope.launch { vm.refreshOnceCoroutine() }
            }
        }
        return Unit
    }
}
