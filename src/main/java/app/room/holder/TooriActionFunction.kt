/*
 * Runs one of several bundled actions on a caller-supplied input, chosen by `variant`, with `id`
 * as each action's argument. Variants 0 and 1 read at most one `tooridto` row by id and map it
 * into a `TooriDTO`, or null. Variant 2 derives a radius from the input's packed size and hands it
 * to `scope.a`. Variant 3 stores cursor-handle info keyed by `P_2.c`, and any other variant
 * returns `id`. Each branch casts `input` to its own type, so a mismatched input throws
 * `ClassCastException`.
 */
package app.room.holder

import core.Unit
import sqlite.SqlConnection
import function.Consumer
import com.norbevex.toori.data.model.TooriDTO
import androidx.compose.foundation.gestures.x1_2
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.foundation.text.selection.O_2
import androidx.compose.foundation.text.selection.P_2
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.ui.draw.f_2
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.m_2
import androidx.compose.ui.semantics.A_2
import androidx.compose.ui.semantics.k_2

class TooriActionFunction(val variant: Int, val id: Long) : Consumer {
    override fun invoke(input: Any?): Any? {
        // variant selects which of the bundled function bodies runs
        return when (variant) {
            0, 1 -> {
                // Variants 0 and 1 share this body and need a `SqlConnection` input.
                val connection = input as SqlConnection
                val sql = "SELECT * FROM tooridto WHERE id = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    // Parameter indexes start at 1 and match the single `?` placeholder.
                    stmt.bindLong(1, id)
                    // Columns are resolved by name before stepping, so the reads below don't
                    // depend on the column order of `SELECT *`.
                    val _columnIndexOfId= androidx.room.util.a_2.i(stmt, "id")
                    val _columnIndexOfMessage= androidx.room.util.a_2.i(stmt, "message")
                    val _columnIndexOfHeader= androidx.room.util.a_2.i(stmt, "header")
                    val _columnIndexOfTrace= androidx.room.util.a_2.i(stmt, "trace")
                    val _columnIndexOfDate= androidx.room.util.a_2.i(stmt, "date")
                    val _result: TooriDTO?
                    if (stmt.step()) {
                        val _tmpId= stmt.getLong(_columnIndexOfId)
                        val _tmpMessage= stmt.getText(_columnIndexOfMessage)
                        val _tmpHeader= stmt.getText(_columnIndexOfHeader)
                        val _tmpTrace= stmt.getText(_columnIndexOfTrace)
                        val _tmpDate= stmt.getLong(_columnIndexOfDate)
                        _result= TooriDTO(_tmpId,_tmpMessage,_tmpHeader,_tmpTrace,_tmpDate)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // Closing in `finally` releases the statement even when binding or reading
                    // throws.
                    stmt.close()
                }
            }
            2 -> {
                val scope = input as f_2
                // half of the width packed in the upper 32 bits of the size
                val radius = Float.fromBits((scope.a.d() shr 32).toInt()) / 2.0f
                val image: g = M_2.m(scope, radius)
                val filter = m_2(5, id)
                scope.a(x1_2(radius, image, filter, 2))
            }
            3 -> {
                val receiver = input as A_2
                val key = P_2.c
                // The handle info carries `id` as its second argument, with a middle anchor and
                // the flag set to true.
                val info = O_2(Handle.Cursor, id, SelectionHandleAnchor.Middle, true)
                (receiver as k_2).t(key, info)
                Unit.INSTANCE
            }
            else -> id
        }
    }
}
