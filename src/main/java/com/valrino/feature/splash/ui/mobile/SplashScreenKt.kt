package com.valrino.feature.splash.ui.mobile

import A.B_2
import A.k_2
import A.o0_2
import A.z0_2
import L.L_2
import O8.j
import androidx.compose.animation.M_2
import androidx.compose.foundation.y_2
import androidx.compose.material3.B1_2
import androidx.compose.material3.I1_2
import androidx.compose.material3.J1_2
import androidx.compose.material3.internal.e0
import androidx.compose.material3.o_2
import androidx.compose.material3.r3
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.q_2
import androidx.work.I
import com.norbevex.common.compose.extension.StateContent
import com.norbevex.common.model.State
import com.valrino.designsystem.component.mobile.ComponentSwitchLambda
import com.valrino.designsystem.component.mobile.MobileComponents
import com.valrino.feature.account.ui.mobile.AccountActionLambda
import com.valrino.feature.account.ui.mobile.follow.FollowFunctionReference
import com.valrino.feature.chat.ui.ChatFunctionReference
import com.valrino.feature.chat.ui.RestartIntLambda
import com.valrino.feature.player.ui.mobile.controls.ControlsActionLambda
import com.valrino.feature.splash.model.SplashUiState
import com.valrino.feature.splash.viewmodel.SplashViewModel

/**
 * This is a shared composable lambda under a fixed key, handed to StateContent.Loading so the same
 * instance is reused on every pass.
 */
@JvmField
val contentLambda: R.e_2 = R.e_2(-914868118, C4.a_2(24), false)

public fun DownloadProgress(
    error: Boolean,
    loading: Boolean,
    success: Boolean,
    idle: Boolean,
    onRetry: T7.a_2,
    onInstall: T7.a_2,
    onDismiss: T7.a_2,
    modifier: q_2,
    onRefresh: T7.a_2,
    composer: n_2?,
    changed: Int,
) {
    val composer2 = composer as s_2
    composer2.Z(587242194)
    // Each argument gets a 3-bit slot in the changed mask, starting at bit 1: 4/2 for error, 32/16
    // for loading, and so on. The higher value means the composer saw a new value, the lower means
    // the same value, so every slot ends up explicitly marked.
    val i = changed or (
        if (composer2.h(error)) {
            4
        } else {
            2
        }
        ) or (
        if (composer2.h(loading)) {
            32
        } else {
            16
        }
        ) or (
        if (composer2.h(success)) {
            256
        } else {
            128
        }
        ) or (
        if (composer2.h(idle)) {
            2048
        } else {
            1024
        }
        ) or (
        if (composer2.i(onRetry)) {
            16384
        } else {
            8192
        }
        ) or (
        if (composer2.i(onInstall)) {
            131072
        } else {
            65536
        }
        ) or (
        if (composer2.i(onDismiss)) {
            1048576
        } else {
            524288
        }
        ) or (
        if (composer2.g(modifier)) {
            8388608
        } else {
            4194304
        }
        ) or (
        if (composer2.i(onRefresh)) {
            67108864
        } else {
            33554432
        }
        )
    // The body runs unless every checked slot reads "unchanged" and the low force bit is clear.
    // The mask keeps the two low bits of each 3-bit slot, and 38347922 is the all-"same" pattern,
    // so one changed argument forces a full pass.
    if (composer2.O(i and 1, (i and 38347923) != 38347922)) {
        val measurePolicy = z0_2.a(k_2.g(16), androidx.compose.ui.c_2.j, composer2, 6)
        // Fold the compound key hash into an int
        val compoundKey = composer2.T_3
        // The 64-bit compound key is folded into an int by xoring its high half into the low half,
        // for example 0x1_00000002 becomes 3.
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer2.m()
        val materialized = androidx.compose.ui.a_2.c(composer2, modifier)
        val factory = m_2.b
        composer2.b0()
        // While inserting, a fresh layout node is built from the factory; otherwise the existing
        // node is reused. Either branch must be taken so the node group stays balanced.
        if (composer2.S) {
            composer2.l(factory)
        } else {
            composer2.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composer2, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composer2, localMap)
        val setKeyHash = m_2.g
        // The key hash is written only on first insertion or when the stored value differs, which
        // avoids a redundant node update on every pass.
        if (composer2.S || composer2.L() != keyHash) {
            B_2.D(keyHash, composer2, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composer2, materialized)
        // Error takes priority over success, and success over the idle and loading buttons, so
        // only one branch of buttons is shown.
        if (error) {
            composer2.X(-1520963153)
            val color = (composer2.k(Z3.c_2.c) as Y3.a_2).g
            // The shift by 15 moves onRetry's slot from bits 14-16 to bits 29-31, the click slot
            // of FilledButton; 16384 shl 15 is 536870912. Moving that bit is what lets the button
            // skip when onRetry is unchanged.
            MobileComponents.FilledButton(L5.f_2.L(2131886583, composer2), color, null, null, false, false, null, null, 0L, onRetry, composer2, (i shl 15) and 0x70000000, 508)
            composer2.q(false)
        } else if (success) {
            composer2.X(-1520691128)
            val color = (composer2.k(Z3.c_2.c) as Y3.a_2).g
            // onDismiss sits at bit 20, and 1048576 shl 9 is 2^29, which lands it in the same
            // click slot.
            MobileComponents.FilledButton(L5.f_2.L(2131886312, composer2), color, null, null, false, false, null, null, 0L, onDismiss, composer2, (i shl 9) and 0x70000000, 508)
            composer2.q(false)
        } else {
            // When idle, no button is emitted at all.
            if (!idle) {
                composer2.X(-1520432247)
                val colorsLocal = Z3.c_2.c
                val color = (composer2.k(colorsLocal) as Y3.a_2).g
                // onInstall at 131072 shl 9 lands at 2^26, inside the 0xe000000 slot of
                // OutlinedButton's click argument.
                MobileComponents.OutlinedButton(L5.f_2.L(2131886197, composer2), color, null, false, null, null, null, null, onInstall, composer2, (i shl 9) and 0xe000000, 252)
                if (loading) {
                    composer2.X(-1520195190)
                    // onRefresh already sits at 67108864, which is 2^26, so it is masked without a
                    // shift.
                    MobileComponents.OutlinedButton(L5.f_2.L(2131886196, composer2), (composer2.k(colorsLocal) as Y3.a_2).g, null, false, null, null, null, null, onRefresh, composer2, i and 0xe000000, 252)
                } else {
                    // This is an empty group under the same key as the idle branch, so the slot
                    // table keeps a stable shape whether or not the second button is present.
                    composer2.X(-1526537108)
                }
                composer2.q(false)
            } else {
                composer2.X(-1526537108)
            }
            composer2.q(false)
        }
        composer2.q(true)
    } else {
        composer2.R()
    }
    val scope = composer2.s()
    if (scope != null) {
        // The restart scope re-invokes this function with the same arguments and the caller's
        // original changed mask when state read here invalidates it.
        scope.d = DownloadProgressRestart(error, loading, success, idle, onRetry, onInstall, onDismiss, modifier, onRefresh, changed)
    }
}

public fun PercentText(percent: Int, composer: n_2?, changed: Int) {
    val composer2 = composer as s_2
    composer2.Z(933113186)
    val i = changed or (if (composer2.e(percent)) 4 else 2)
    if (composer2.O(i and 1, (i and 3) != 2)) {
        val measurePolicy = z0_2.a(k_2.a, androidx.compose.ui.c_2.l, composer2, 48)
        val compoundKey = composer2.T_3
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer2.m()
        val materialized = androidx.compose.ui.a_2.c(composer2, androidx.compose.ui.n_2.a)
        val factory = m_2.b
        composer2.b0()
        if (composer2.S) {
            composer2.l(factory)
        } else {
            composer2.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composer2, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composer2, localMap)
        val setKeyHash = m_2.g
        if (composer2.S || composer2.L() != keyHash) {
            B_2.D(keyHash, composer2, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composer2, materialized)
        val typographyLocal = Z3.c_2.b
        val percentStyle = (composer2.k(typographyLocal) as Z3.a_2).j
        val colorsLocal = Z3.c_2.c
        r3.b(" % ", null, (composer2.k(colorsLocal) as Y3.a_2).l, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, percentStyle, composer2, 6, 0, 131066)
        val text = percent.toString()
        val valueStyle = (composer2.k(typographyLocal) as Z3.a_2).g
        r3.b(text, null, (composer2.k(colorsLocal) as Y3.a_2).l, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer2, 0, 0, 131066)
        composer2.q(true)
    } else {
        composer2.R()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = RestartIntLambda(percent, changed)
    }
}

public fun LoadingIndicator(
    value: Int,
    idle: Boolean,
    loading: Boolean,
    success: Boolean,
    composer: n_2?,
    changed: Int,
) {
    val composer2 = composer as s_2
    composer2.Z(994154048)
    val i = changed or (if (composer2.e(value)) 4 else 2) or (if (composer2.h(idle)) 32 else 16) or (if (composer2.h(loading)) 256 else 128) or (if (composer2.h(success)) 2048 else 1024)
    // 0x493 keeps the low two bits of each of the four slots, and 1170 is the all-"same" pattern.
    if (composer2.O(i and 1, (i and 0x493) != 1170)) {
        // The animatable starts at 0 and is remembered, so it keeps its value across
        // recompositions and only animates from wherever it last stopped.
        var animatable = composer2.L()
        val empty = androidx.compose.runtime.m_2.a
        if (animatable === empty) {
            animatable = androidx.compose.animation.core.f_2.a(0.0f)
            composer2.i0(animatable)
        }
        val progress = animatable as androidx.compose.animation.core.e_2
        // The effect is rebuilt when value's slot says "changed" or when the progress instance
        // differs. The effect call is also keyed on value, so it restarts for each new percent.
        val invalid = ((i and 0xe) == 4) or composer2.i(progress)
        var effect = composer2.L()
        if (invalid || effect === empty) {
            effect = LoadingIndicatorEffect(value, progress, null)
            composer2.i0(effect)
        }
        androidx.compose.runtime.b_2.f(effect as T7.n_2, composer2, value)
        val modifierCompanion = androidx.compose.ui.n_2.a
        val boxModifier = androidx.compose.foundation.layout.d_2.j(modifierCompanion, 52)
        val measurePolicy = A.q_2.d(androidx.compose.ui.c_2.a, false)
        val compoundKey = composer2.T_3
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer2.m()
        val materialized = androidx.compose.ui.a_2.c(composer2, boxModifier)
        val factory = m_2.b
        composer2.b0()
        if (composer2.S) {
            composer2.l(factory)
        } else {
            composer2.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composer2, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composer2, localMap)
        val setKeyHash = m_2.g
        if (composer2.S || composer2.L() != keyHash) {
            B_2.D(keyHash, composer2, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composer2, materialized)
        val fillModifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f)
        val colorsLocal = Z3.c_2.c
        // The background is the theme colour at 30% alpha with 10 units of padding around the
        // icon.
        val iconModifier = androidx.compose.foundation.layout.a_2.l(y_2.f(fillModifier, t_2.b((composer2.k(colorsLocal) as Y3.a_2).g, 0.3f), D.f_2.a), 10)
        val painter = J5.a_2.C(2131230990, composer2, 0)
        val tint = (composer2.k(colorsLocal) as Y3.a_2).g
        y_2.c(painter, null, iconModifier, null, null, 0.0f, androidx.compose.ui.graphics.m_2(5, tint), composer2, 48, 56)
        // A determinate bar reading the animatable is shown only when success is set, loading and
        // idle are clear, and value is above zero. With value 0 or below, an indeterminate bar
        // appears instead.
        if (success && !loading && !idle) {
            composer2.X(-1004347081)
            if (value > 0) {
                composer2.X(-1004324203)
                val color = (composer2.k(colorsLocal) as Y3.a_2).g
                B1_2.b(j(0, 6, androidx.compose.animation.core.e_2::class.java, progress, "value", "getValue()Ljava/lang/Object;"), androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f), color, 2, 0L, 0, 0.0f, composer2, 3120)
                composer2.q(false)
            } else {
                composer2.X(-1004027378)
                B1_2.a(androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f), (composer2.k(colorsLocal) as Y3.a_2).g, 2, 0L, 0, 0.0f, composer2, 390, 56)
                composer2.q(false)
            }
        } else {
            // An empty group stands in for the indicator so the group structure stays constant.
            composer2.X(-1012268356)
        }
        composer2.q(false)
        composer2.q(true)
    } else {
        composer2.R()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = LoadingIndicatorRestart(value, idle, loading, success, changed)
    }
}

public fun SplashContent(
    state: State,
    onRetry: T7.a_2,
    onInstall: T7.a_2,
    onDismiss: T7.a_2,
    onDownload: T7.k_2,
    onOpenStore: o0_2,
    onRefresh: T7.k_2,
    composer: n_2?,
    changed: Int,
) {
    val composer2 = composer as s_2
    composer2.Z(167663008)
    val i = changed
    // Slots the caller already marked are taken as given, and the composer is asked only about
    // slots left at zero. (changed and 6) == 0 means state's slot is unset.
    val i2 = if ((changed and 6) == 0) {
        i or if (composer2.i(state)) 4 else 2
    } else {
        i
    }
    val i3 = if ((changed and 48) == 0) {
        i2 or if (composer2.i(onRetry)) 32 else 16
    } else {
        i2
    }
    val i4 = if ((changed and 384) == 0) {
        i3 or if (composer2.i(onInstall)) 256 else 128
    } else {
        i3
    }
    val i5 = if ((changed and 3072) == 0) {
        i4 or if (composer2.i(onDismiss)) 2048 else 1024
    } else {
        i4
    }
    val i6 = if ((changed and 24576) == 0) {
        i5 or if (composer2.i(onDownload)) 16384 else 8192
    } else {
        i5
    }
    val i7 = if ((changed and 196608) == 0) {
        i6 or if (composer2.i(onOpenStore)) 131072 else 65536
    } else {
        i6
    }
    val i8 = if ((changed and 1572864) == 0) {
        i7 or if (composer2.i(onRefresh)) 1048576 else 524288
    } else {
        i7
    }
    // 599187 masks seven slots, and 599186 is the all-"same" pattern.
    if (composer2.O(i8 and 1, (i8 and 599187) != 599186)) {
        // Loading, Success and Error are all invoked, and each one presumably renders only for its
        // matching State. The 0x30 marks the static contentLambda as unchanged.
        StateContent.Loading(state, contentLambda, composer2, (i8 and 0xe) or 0x30)
        StateContent.Success(state, R.f_2.f(966264107, SplashSuccessContent(onOpenStore, onDismiss, onRetry, onDownload, onRefresh), composer2), composer2)
        StateContent.Error(state, R.f_2.f(-919677266, e0(6, onInstall), composer2), composer2)
    } else {
        composer2.R()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = I1_2(state, onRetry, onInstall, onDismiss, onDownload, onOpenStore, onRefresh, changed, 2)
    }
}

public fun SplashScreen(
    onInstall: T7.k_2,
    paddingValues: o0_2,
    onNavigateToStore: T7.k_2,
    viewModel: SplashViewModel?,
    composer: n_2?,
    changed: Int,
) {
    val composer2 = composer as s_2
    composer2.Z(-1072083559)
    // The 1024 marks the viewModel slot as a default argument, so its own value is never compared.
    val i3 = changed or (if (composer2.i(onInstall)) 4 else 2) or (if (composer2.i(paddingValues)) 32 else 16) or (
        if (composer2.i(onNavigateToStore)) {
            256
        } else {
            128
        }
        ) or 1024
    val viewModel2: SplashViewModel?
    if (composer2.O(i3 and 1, (i3 and 1171) != 1170)) {
        composer2.T()
        val i: Int
        // When the low bit is set and the composer is not in its default-initialisation phase, the
        // defaults are skipped and the passed viewModel is kept as is.
        if ((changed and 1) != 0 && !composer2.y()) {
            composer2.R()
            // 7168 clears bits 10-12, the viewModel slot, once the default has been resolved.
            i = i3 and 7168.inv()
            viewModel2 = viewModel
        } else {
            composer2.Y(1890788296)
            // The view model comes from the current ViewModelStoreOwner, and a missing owner
            // throws here.
            val owner = i1.b_2.a(composer2)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = androidx.work.impl.t_2.l(owner, composer2)
            composer2.Y(1729797275)
            // Owners that are not a k_2 get the default extras.
            val extras: h1.c_2 = if (owner is androidx.lifecycle.k_2) owner.d() else h1.a_2.b
            val created = androidx.work.impl.t_2.I(SplashViewModel::class.java, owner, factory, extras, composer2)
            composer2.q(false)
            composer2.q(false)
            viewModel2 = created as SplashViewModel
            i = i3 and 7168.inv()
        }
        composer2.r()
        val state = I.i(viewModel2!!.uiState, composer2).getValue() as State
        val refreshChanged = composer2.i(viewModel2)
        var refresh = composer2.L()
        val empty = androidx.compose.runtime.m_2.a
        if (refreshChanged || refresh === empty) {
            // The method references are remembered per viewModel instance and are recreated only
            // when the instance changes.
            refresh = FollowFunctionReference(0, viewModel2, SplashViewModel::class.java, "onRefresh", "onRefresh()V", 0, 25)
            composer2.i0(refresh)
        }
        val refreshFunction = refresh as Z7.g
        val downloadChanged = composer2.i(viewModel2)
        var download = composer2.L()
        if (downloadChanged || download === empty) {
            download = ChatFunctionReference(1, viewModel2, SplashViewModel::class.java, "onDownloadFile", "onDownloadFile(Ljava/lang/String;)V", 0, 7)
            composer2.i0(download)
        }
        val downloadFunction = download as Z7.g
        val retryChanged = composer2.i(viewModel2)
        var retry = composer2.L()
        if (retryChanged || retry === empty) {
            retry = FollowFunctionReference(0, viewModel2, SplashViewModel::class.java, "onRetryDownload", "onRetryDownload()V", 0, 26)
            composer2.i0(retry)
        }
        val retryFunction = retry as Z7.g
        // The install lambda also depends on onInstall, so it is rebuilt when onInstall's slot
        // reads "changed", which is (i and 14) == 4.
        val installChanged = composer2.i(viewModel2) or ((i and 14) == 4)
        var install = composer2.L()
        if (installChanged || install === empty) {
            install = AccountActionLambda(13, viewModel2, onInstall)
            composer2.i0(install)
        }
        // Callbacks are matched to SplashContent's slots by name as written here. The install
        // lambda goes to onRetry, refresh to onInstall, retry to onDismiss, and the two outer
        // callbacks go to onOpenStore and onRefresh.
        SplashContent(
            state = state,
            onRetry = install as T7.a_2,
            onInstall = refreshFunction as T7.a_2,
            onDismiss = retryFunction as T7.a_2,
            onDownload = downloadFunction as T7.k_2,
            onOpenStore = paddingValues,
            onRefresh = onNavigateToStore,
            composer = composer2,
            changed = (i shl 12) and 0x3f0000,
        )
    } else {
        composer2.R()
        viewModel2 = viewModel
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = C4.g(onInstall, paddingValues, onNavigateToStore, viewModel2, changed)
    }
}

public fun LoadingPlaceholder(changed: Int, composer: n_2?) {
    val composer2 = composer as s_2
    composer2.Z(-576174792)
    // The body can be skipped only when changed is 0. Any nonzero mask forces a pass.
    if (composer2.O(changed and 1, changed != 0)) {
        val fillModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.n_2.a, 1.0f)
        val measurePolicy = A.q_2.d(androidx.compose.ui.c_2.a, false)
        val compoundKey = composer2.T_3
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer2.m()
        val materialized = androidx.compose.ui.a_2.c(composer2, fillModifier)
        val factory = m_2.b
        composer2.b0()
        if (composer2.S) {
            composer2.l(factory)
        } else {
            composer2.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composer2, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composer2, localMap)
        val setKeyHash = m_2.g
        if (composer2.S || composer2.L() != keyHash) {
            B_2.D(keyHash, composer2, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composer2, materialized)
        MobileComponents.LoadingView(0, composer2, null, L5.f_2.L(2131886659, composer2), false)
        composer2.q(true)
    } else {
        composer2.R()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = ComponentSwitchLambda(changed, 15)
    }
}

public fun UpdateCard(
    versionName: String,
    progress: Int,
    error: Boolean,
    loading: Boolean,
    success: Boolean,
    idle: Boolean,
    onRetry: T7.a_2,
    onInstall: T7.a_2,
    onDismiss: T7.a_2,
    onRefresh: T7.a_2,
    composer: n_2?,
    changed: Int,
) {
    val composer2 = composer as s_2
    composer2.Z(-1838704164)
    val i = changed
    val i2 = if ((changed and 6) == 0) {
        i or if (composer2.g(versionName)) 4 else 2
    } else {
        i
    }
    val i3 = if ((changed and 48) == 0) {
        i2 or if (composer2.e(progress)) 32 else 16
    } else {
        i2
    }
    val i4 = if ((changed and 384) == 0) {
        i3 or if (composer2.h(error)) 256 else 128
    } else {
        i3
    }
    val i5 = if ((changed and 3072) == 0) {
        i4 or if (composer2.h(loading)) 2048 else 1024
    } else {
        i4
    }
    val i6 = if ((changed and 24576) == 0) {
        i5 or if (composer2.h(success)) 16384 else 8192
    } else {
        i5
    }
    val i7 = if ((changed and 196608) == 0) {
        i6 or if (composer2.h(idle)) 131072 else 65536
    } else {
        i6
    }
    val i8 = if ((changed and 1572864) == 0) {
        i7 or if (composer2.i(onRetry)) 1048576 else 524288
    } else {
        i7
    }
    val i9 = if ((changed and 12582912) == 0) {
        i8 or if (composer2.i(onInstall)) 8388608 else 4194304
    } else {
        i8
    }
    val i10 = if ((changed and 100663296) == 0) {
        i9 or if (composer2.i(onDismiss)) 67108864 else 33554432
    } else {
        i9
    }
    val i11 = if ((changed and 805306368) == 0) {
        i10 or if (composer2.i(onRefresh)) 536870912 else 268435456
    } else {
        i10
    }
    // 306783378 is the all-"same" pattern over ten slots, and the branch is inverted, so the skip
    // path comes first.
    if (!composer2.O(i11 and 1, (i11 and 306783379) != 306783378)) {
        composer2.R()
    } else {
        // The back action captures loading and onRefresh, so it is rebuilt when either slot reads
        // "changed".
        val invalid = ((i11 and 0x70000000) == 536870912) or ((i11 and 0x1c00) == 2048)
        var backAction = composer2.L()
        if (invalid || backAction === androidx.compose.runtime.m_2.a) {
            backAction = ControlsActionLambda(loading, onRefresh, 1)
            composer2.i0(backAction)
        }
        w3.a_2.a(false, backAction as T7.a_2, composer2, 0, 1)
        val center = androidx.compose.ui.c_2.e
        val modifierCompanion = androidx.compose.ui.n_2.a
        val fillModifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f)
        val measurePolicy = A.q_2.d(center, false)
        val compoundKey = composer2.T_3
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer2.m()
        val materialized = androidx.compose.ui.a_2.c(composer2, fillModifier)
        val factory = m_2.b
        composer2.b0()
        if (composer2.S) {
            composer2.l(factory)
        } else {
            composer2.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composer2, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composer2, localMap)
        val setKeyHash = m_2.g
        if (composer2.S || composer2.L() != keyHash) {
            B_2.D(keyHash, composer2, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composer2, materialized)
        val cardColors = o_2.x((composer2.k(Z3.c_2.c) as Y3.a_2).h, 0L, composer2, 0, 14)
        // The card fills 80% of the width and is centred in the full-size box.
        val cardModifier = M_2.a(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 0.8f))
        o_2.d(androidx.compose.foundation.layout.b_2.a.a(cardModifier, center), null, cardColors, null, R.f_2.f(-1085594412, UpdateCardContent(progress, error, success, idle, versionName, loading, onRetry, onDismiss, onInstall, onRefresh), composer2), composer2, 196608, 26)
        composer2.q(true)
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = UpdateCardRestart(versionName, progress, error, loading, success, idle, onRetry, onInstall, onDismiss, onRefresh, changed)
    }
}

public fun SplashLayout(
    onRetry: T7.a_2,
    state: SplashUiState,
    onInstall: T7.a_2,
    onDismiss: T7.a_2,
    onDownload: T7.k_2,
    onOpenStore: T7.k_2,
    composer: n_2?,
    changed: Int,
) {
    val composer2 = composer as s_2
    composer2.Z(-79253019)
    val i = changed
    val i2 = if ((changed and 6) == 0) {
        i or if (composer2.i(onRetry)) 4 else 2
    } else {
        i
    }
    val i3 = if ((changed and 48) == 0) {
        i2 or if (composer2.i(state)) 32 else 16
    } else {
        i2
    }
    val i4 = if ((changed and 384) == 0) {
        i3 or if (composer2.i(onInstall)) 256 else 128
    } else {
        i3
    }
    val i5 = if ((changed and 3072) == 0) {
        i4 or if (composer2.i(onDismiss)) 2048 else 1024
    } else {
        i4
    }
    val i6 = if ((changed and 24576) == 0) {
        i5 or if (composer2.i(onDownload)) 16384 else 8192
    } else {
        i5
    }
    val i7 = if ((changed and 196608) == 0) {
        i6 or if (composer2.i(onOpenStore)) 131072 else 65536
    } else {
        i6
    }
    if (composer2.O(i7 and 1, (i7 and 74899) != 74898)) {
        // onInstall is held as updated state, so the effect always calls the latest callback
        // without being recreated each time onInstall changes.
        val installState = androidx.compose.runtime.b_2.w(onInstall, composer2)
        val fileReady = state.download?.file != null
        val installChanged = composer2.g(installState)
        var data = composer2.L()
        val empty = androidx.compose.runtime.m_2.a
        if (installChanged || data === empty) {
            data = InstallEffect(installState, null)
            composer2.i0(data)
        }
        // Re-run the install effect whenever the downloaded file appears or goes away
        androidx.compose.runtime.b_2.f(data as T7.n_2, composer2, fileReady)
        val downloading = state.download != null
        val percent = state.download?.percent ?: 0
        val downloadFailed = state.download?.error != null
        var changeLog = state.update?.changeLog
        // A missing changelog is shown as an empty string rather than null.
        if (changeLog == null) {
            changeLog = ""
        }
        val fileDownloaded = state.download?.file != null
        val update = state.update
        // Dismissal is allowed only when an update exists and it is not forced. With no update, it
        // is false.
        val dismissible = update != null && !update.forceUpdate
        // The download action reads state, onDownload and onOpenStore, so a change to any of them
        // rebuilds it.
        val actionChanged = composer2.i(state) or ((i7 and 0xe000) == 16384) or ((i7 and 0x70000) == 131072)
        var downloadAction = composer2.L()
        if (actionChanged || downloadAction === empty) {
            downloadAction = L_2(state, onDownload, onOpenStore, 12)
            composer2.i0(downloadAction)
        }
        val shifted = i7 shl 18
        // Arguments go by UpdateCard's parameter names as written: changelog as versionName,
        // whether a download exists as idle, and dismissibility as loading.
        UpdateCard(
            versionName = changeLog,
            progress = percent,
            error = downloadFailed,
            loading = dismissible,
            success = fileDownloaded,
            idle = downloading,
            onRetry = onRetry,
            onInstall = onInstall,
            onDismiss = downloadAction as T7.a_2,
            onRefresh = onDismiss,
            composer = composer2,
            changed = (shifted and 0x70000000) or ((0x380000 and shifted) or ((i7 shl 15) and 0x1c00000)),
        )
    } else {
        composer2.R()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = J1_2(onRetry, state, onInstall, onDismiss, onDownload, onOpenStore, changed, 2)
    }
}
