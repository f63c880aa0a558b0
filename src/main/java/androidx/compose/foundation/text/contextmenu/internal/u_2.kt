/*
 * Bundles many unrelated one-argument callbacks into a single function type. Each instance keeps
 * an integer picked at construction and one captured object. invoke switches on that integer,
 * casts the captured object and the argument to the types that branch expects, and runs it. The
 * branches draw into a DrawScope, build context menus, shut down a Recomposer, describe edit
 * commands, handle Room callbacks, fill in default link styles, map match titles and build a
 * ChatViewModel. A captured value or argument of the wrong type throws ClassCastException, and any
 * number outside 0 through 28 reaches the final ChatViewModel branch.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.app.Dialog
import android.graphics.drawable.Drawable
import androidx.collection.G_2
import androidx.collection.Q_2
import androidx.compose.foundation.text.L0_2
import androidx.compose.foundation.text.input.internal.z_2
import androidx.compose.material3.C3_2
import androidx.compose.material3.e0
import androidx.compose.material3.internal.N_2
import androidx.compose.material3.internal.Z_2
import androidx.compose.material3.w0_2
import androidx.compose.material3.w2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.I
import androidx.compose.runtime.snapshots.x_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.Q0
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.A_2
import androidx.compose.ui.semantics.y_2
import androidx.room.D_2
import com.valrino.core.model.Match
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.extension.toMatchDetailsTitle
import com.valrino.domain.home.usecase.HomeMatchesUseCase
import com.valrino.domain.match.usecase.MatchDetailUseCase
import com.valrino.domain.match.usecase.MatchesUseCase
import com.valrino.domain.user.usecase.UpdateUserNameUseCase
import com.valrino.domain.user.usecase.UsernameSearchFlow
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.chat.viewmodel.ChatViewModel
import connection.SqlConnection
import context.ContextHelper
import dagger.internal.Preconditions
import database.SqlDatabase
import app.di.DataProviderHolder
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import links.AnnotationRange
import links.ClickableLink
import links.LinkStyles
import links.TextAnnotation
import links.UrlLink
import app.tag.mapper.LivesTagMapper
import app.tag.mapper.UpComingTagMapper
import menu.MenuBuilderScope

/**
 * Shared one-argument function object: [a_3] selects which body runs and [b] is the value it captured.
 */
class u_2 : (Any?) -> Any? {
    /**
     * Both fields are vals, so an instance runs the same branch for its whole life.
     */
    @JvmField
    val a_3: Int

    /**
     * The real type of this value depends on a_3, and each branch casts it to what that branch
     * expects.
     */
    @JvmField
    val b: Any?

    constructor(opcode: Int, target: Any?, unused: Any?) {
        // The third constructor argument is never stored.
        a_3 = opcode
        b = target
    }

    /**
     * This constructor takes the target first and stores the same two fields.
     */
    constructor(target: Any?, opcode: Int) {
        a_3 = opcode
        b = target
    }

    // Records a read of the given value for the scope currently being observed.
    private fun b(value: Any?): Any {
        val observer = b as androidx.compose.runtime.snapshots.u_2
        // The read set is looked up, created and updated while holding observer.g, so callers that
        // lock the same object never interleave these steps.
        synchronized(observer.g) {
            // The !! operators require both observer.i and its b to be set, and a
            // NullPointerException is thrown if either is null.
            val scopeMap = observer.i!!
            val scope = scopeMap.b!!
            val currentToken = scopeMap.d
            var readSet = scopeMap.c
            // The read set is created on the first read only. It is stored in scopeMap.c and also
            // registered under the scope through f.m, so later reads reuse it.
            if (readSet == null) {
                readSet = G_2()
                scopeMap.c = readSet
                scopeMap.f.m(scope, readSet)
            }
            scopeMap.c(value, currentToken, scope, readSet)
        }
        // Unit is returned so the result fits invoke's Any? return type.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (a_3) {
            0 -> {
                val drawable = b as Drawable
                val scope = argument as DrawScope
                val canvas = scope.drawContext.canvas
                // A Drawable paints inside its bounds, so the bounds are set first. The float size
                // is truncated, so a 100.7 by 50.2 scope gives bounds of 100 by 50.
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            1 -> {
                val node = b as androidx.compose.foundation.text.contextmenu.modifier.b_2
                val scope = argument as MenuBuilderScope?
                node.q.invoke(scope, androidx.compose.ui.node.i_2.i(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            2 -> {
                // This reverses branch 1: the captured value is the menu scope and the argument is
                // the function applied to it.
                val scope = b as MenuBuilderScope?
                (argument as (Any?) -> Any?).invoke(scope)
                Unit
            }
            3 -> {
                val visitor = b as u_2
                val node = argument as Q0?
                if (node !is androidx.compose.foundation.text.contextmenu.modifier.a_2) {
                    throw IllegalStateException(
                        "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                    )
                }
                visitor.invoke(node.o)
                // The result is true whatever the visitor returns.
                true
            }
            4 -> {
                val provider = b as androidx.compose.foundation.text.contextmenu.provider.d_2
                // The argument is only type-checked here, and a null passes the nullable cast.
                argument as I?
                androidx.activity.compose.c_2(provider, 8)
            }
            5 -> {
                (b as z_2).a(argument as androidx.compose.ui.text.input.g)
                Unit
            }
            6 -> {
                val dialog: Dialog = b as w0_2
                argument as I?
                dialog.show()
                androidx.activity.compose.c_2(dialog, 9)
            }
            7 -> {
                val sheetState = b as w2
                (argument as e0).a == sheetState
            }
            8 -> {
                // Gives link annotations without their own styles the captured styles.
                val linkStyles = b as LinkStyles
                var range = argument as AnnotationRange
                val annotation = range.item as TextAnnotation
                if (annotation is UrlLink) {
                    if (annotation.styles == null) {
                        // A UrlLink with no styles is rebuilt and returned at once, so the
                        // ClickableLink check below never runs for it.
                        return AnnotationRange.copy(range, UrlLink(annotation.url, linkStyles), 0, 14)
                    }
                }
                if (annotation is ClickableLink) {
                    if (annotation.styles == null) {
                        range = AnnotationRange.copy(range, ClickableLink(annotation.tag, linkStyles), 0, 14)
                    }
                }
                // Annotations of any other type, and links that already have styles, come back as
                // the same range.
                range
            }
            9 -> {
                val sheet = b as C3_2
                argument as I?
                androidx.activity.compose.c_2(sheet, 10)
            }
            10 -> {
                val config = b as A_2
                val node = argument as Q0
                val parent = node as Z_2
                // p is set before o runs with the config, so the callback already sees the flag.
                // The branch then always returns false.
                parent.p = true
                parent.o.invoke(config)
                androidx.compose.ui.node.i_2.o(parent)
                false
            }
            11 -> {
                val progress = b as N_2
                val semantics = argument as A_2
                // progress is invoked twice, once for the check and once for the value. A reading
                // of 0 or less sets no range info at all.
                if (progress.invoke() > 0.0f) {
                    y_2.e(semantics, androidx.compose.ui.semantics.g(progress.invoke(), 0.0f..1.0f))
                }
                Unit
            }
            12 -> {
                (b as androidx.compose.runtime.y_2).z(argument)
                Unit
            }
            13 -> {
                val recomposer = b as D0_2
                val cause = argument as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    // With a live effect job, the state moves to ShuttingDown, the exception goes
                    // to job.c, q is cleared and an L0_2 built with this recomposer and cause is
                    // passed to job.g. With no job, the exception is kept in d and the state goes
                    // straight to ShutDown.
                    if (job != null) {
                        recomposer.t.k(null, y0_2.ShuttingDown)
                        job.c(cancellation)
                        recomposer.q = null
                        job.g(L0_2(13, recomposer, cause))
                    } else {
                        recomposer.d = cancellation
                        recomposer.t.k(null, y0_2.ShutDown)
                    }
                }
                Unit
            }
            14 -> {
                val set = b as Q_2
                if (argument is x_2) {
                    // Only x_2 arguments get f(4) before being added. Every argument, of any type,
                    // is passed to set.d.
                    argument.f(4)
                }
                set.d(argument)
                Unit
            }
            // Delegates to the private read recorder above.
            15 -> b(argument)
            16 -> {
                val resolver = b as androidx.compose.ui.text.font.j
                val request = argument as androidx.compose.ui.text.font.z_2
                // The request is copied with its first field replaced by null and the other four
                // kept. The resolver's value for that copy is returned.
                resolver.a(
                    androidx.compose.ui.text.font.z_2(null, request.b, request.c, request.d, request.e)
                ).value
            }
            17 -> {
                val current = b as androidx.compose.ui.text.input.g
                val command = argument as androidx.compose.ui.text.input.g
                // The command that is the same instance as the captured one gets " > ". Every
                // other command gets three spaces so the lines stay aligned, for example " >
                // DeleteAllCommand()" against "   DeleteAllCommand()".
                val prefix = if (current === command) " > " else "   "
                val description: String = if (command is androidx.compose.ui.text.input.a_2) {
                    "CommitTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                } else if (command is androidx.compose.ui.text.input.y_2) {
                    "SetComposingTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                } else if (command is androidx.compose.ui.text.input.x_2) {
                    command.toString()
                } else if (command is androidx.compose.ui.text.input.e_2) {
                    command.toString()
                } else if (command is androidx.compose.ui.text.input.f_2) {
                    command.toString()
                } else if (command is androidx.compose.ui.text.input.z_2) {
                    command.toString()
                } else if (command is androidx.compose.ui.text.input.i_2) {
                    "FinishComposingTextCommand()"
                } else if (command is androidx.compose.ui.text.input.d_2) {
                    "DeleteAllCommand()"
                } else {
                    "Unknown EditCommand: " + (command::class.qualifiedName ?: "{anonymous EditCommand}")
                }
                prefix + description
            }
            18 -> {
                val callable = b as Callable<*>
                argument as SqlConnection
                // The connection argument is not used, and any exception from call() propagates to
                // the caller.
                callable.call()
            }
            19 -> {
                val database = b as androidx.room.z_2
                database.g = argument as SqlDatabase
                Unit
            }
            20 -> {
                val databaseFactory = b as D_2
                // Returns whatever g returns for the given argument.
                databaseFactory.g(argument as androidx.room.b_2)
            }
            21 -> {
                val tagMapper = b as LivesTagMapper
                (argument as Match.MatchDetail).toMatchDetailsTitle(tagMapper.appConfig)
            }
            22 -> {
                val tagMapper = b as UpComingTagMapper
                (argument as Match.MatchDetail).toMatchDetailsTitle(tagMapper.appConfig)
            }
            23 -> {
                val cache = b as coil.disk.e_2
                argument as IOException?
                cache.k = true
                Unit
            }
            24 -> {
                val useCase = b as HomeMatchesUseCase
                (argument as Match.MatchDetail).toMatchDetailsTitle(useCase.appConfig)
            }
            25 -> {
                val useCase = b as MatchesUseCase
                (argument as Match.MatchDetail).toMatchDetailsTitle(useCase.appConfig)
            }
            26 -> {
                val useCase = b as MatchDetailUseCase
                (argument as Match.MatchDetail).toMatchDetailsTitle(useCase.appConfig)
            }
            27 -> {
                val viewModel = b as AccountViewModel
                // Returns true when the argument equals the stored username.
                viewModel.username == (argument as String)
            }
            28 -> {
                val paint = b as androidx.compose.ui.graphics.h_2
                val scope = argument as DrawScope
                // The rectangle starts at the origin and spans the whole scope size, so the paint
                // fills the entire draw area.
                scope.drawContext.canvas.drawRect(Rect(Offset.Zero, scope.size), paint)
                Unit
            }
            else -> {
                // Every opcode not matched above ends up here, so an unexpected number builds a
                // ChatViewModel.
                val chatConfig = b as ChatConfig
                val factory = argument as DataProviderHolder
                val provider = factory.provider
                val application = ContextHelper.findApplication(provider.appHolder.contextModule.context)
                // A null application fails here with a NullPointerException, before any use case
                // is built.
                Preconditions.checkNotNullFromProvides(application)
                val component = provider.componentHolder.component
                // userRepository() is called twice, once for the search flow and once for the
                // rename use case.
                val usernameSearchFlow = UsernameSearchFlow(component.userDataSource(), component.userRepository())
                val userRepository = component.userRepository()
                val updateUserNameUseCase = UpdateUserNameUseCase(userRepository)
                ChatViewModel(application, usernameSearchFlow, chatConfig, updateUserNameUseCase)
            }
        }
    }
}
