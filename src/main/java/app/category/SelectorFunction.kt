/*
 * Packs many one-argument functions into one class and picks a function by the selector fixed at
 * construction. Each branch casts its argument to the type that branch expects. It then returns a
 * derived value, sets a property on the argument, runs a callback, or returns Unit after the cast
 * alone. Branch 6 reads the crabdto table into CrabDTO objects.
 */
package app.category

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.SheetValue
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Z_2
import com.norbevex.crab.data.model.CrabDTO
import com.norbevex.player.core.model.AdInfo
import com.valrino.core.model.TagItem
import com.valrino.domain.category.model.Category
import extras.Extras
import navigation.HandleViewModel
import navigation.ControllerViewModel
import navigation.Destination
import navigation.Graph
import navigation.OptionsBuilder
import app.player.PlayerFactory
import sqlite.SqlConnection

/**
 * Selectors 0 to 22 each have their own branch; any other value falls to the same SheetValue check
 * as selector 2.
 */
class SelectorFunction(
    val selector: Int
) : (Any?) -> Any? {
    /**
     * A wrong argument type throws ClassCastException at the branch's cast.
     */
    override fun invoke(it: Any?): Any? {
        return when (this.selector) {
            0 -> (it as Category).id
            1 -> {
                it as TextFieldValue
                Unit
            }
            // Returns true for any SheetValue other than Hidden.
            2 -> (it as SheetValue) != SheetValue.Hidden
            3 -> {
                it as TagItem
                Unit
            }
            4 -> {
                it as String
                Unit
            }
            5 -> {
                it as Int
                Unit
            }
            6 -> {
                val _connection = it as SqlConnection
                // Reads every row. The statement is closed in finally, even if a read throws.
                val statement = _connection.prepare("SELECT * FROM crabdto")
                try {
                    // Column positions are found by name once, before the loop.
                    val _columnIndexOfId = androidx.room.util.a_2.i(statement, "id")
                    val _columnIndexOfSandbox = androidx.room.util.a_2.i(statement, "sandbox")
                    val _columnIndexOfProduct = androidx.room.util.a_2.i(statement, "product")
                    val _columnIndexOfIsActive = androidx.room.util.a_2.i(statement, "is_active")
                    val _result = ArrayList<CrabDTO>()
                    while (statement.step()) {
                        val _item: CrabDTO
                        val _tmpId: Int
                        // toInt keeps only the low 32 bits of the stored id.
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpSandbox: String
                        _tmpSandbox = statement.getText(_columnIndexOfSandbox)
                        val _tmpProduct: String
                        _tmpProduct = statement.getText(_columnIndexOfProduct)
                        val _tmpIsActive: Boolean
                        val _tmp: Int
                        _tmp = statement.getLong(_columnIndexOfIsActive).toInt()
                        // Any non-zero integer maps to true; only 0 maps to false.
                        _tmpIsActive = _tmp != 0
                        _item = CrabDTO(_tmpId, _tmpSandbox, _tmpProduct, _tmpIsActive)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    statement.close()
                }
            }
            7 -> {
                it as AdInfo?
                // A normal finish invokes the finished callback.
                PlayerFactory.onAdsFinished.invoke()
                Unit
            }
            8 -> {
                it as Throwable
                // A Throwable reaches the same callback as a normal finish.
                PlayerFactory.onAdsFinished.invoke()
                Unit
            }
            9 -> {
                (it as FocusProperties).canFocus = false
                Unit
            }
            10 -> {
                val context = it as Context
                // Returns the base context of a ContextWrapper and null for any other Context;
                // selectors 11 and 13 give the same result.
                if (context is ContextWrapper) context.baseContext else null
            }
            11 -> {
                val context = it as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            12 -> {
                it as Extras
                ControllerViewModel()
            }
            13 -> {
                val context = it as Context
                val wrapper: ContextWrapper? = if (context is ContextWrapper) context else null
                wrapper?.baseContext
            }
            14 -> {
                val context = it as Context
                // Returns the Context only when it is an Activity.
                if (context is Activity) context else null
            }
            15 -> (it as Destination).parent
            16 -> {
                val backStackEntry = it as Destination
                var startNode: Any? = null
                // Only a Graph yields a start node; any other Destination returns null.
                if (backStackEntry is Graph) {
                    val graphImpl = backStackEntry.graphImpl
                    startNode = graphImpl.findNode(graphImpl.startDestinationId)
                }
                startNode
            }
            17 -> {
                (it as OptionsBuilder).launchSingleTop = true
                Unit
            }
            18 -> HandleViewModel(Z_2.b(it as Extras))
            19 -> {
                val destination = it as Destination
                val parent = destination.parent
                // Only steps up when this destination is the parent's start destination
                if (parent != null && parent.graphImpl.startDestinationId == destination.impl.id) parent else null
            }
            20 -> {
                val destination = it as Destination
                val parent = destination.parent
                // Same rule as selector 19.
                if (parent != null && parent.graphImpl.startDestinationId == destination.impl.id) parent else null
            }
            21 -> {
                (it as OptionsBuilder).restoreState = true
                Unit
            }
            22 -> (it as Destination).impl.id
            else -> (it as SheetValue) != SheetValue.Hidden
        }
    }
}
