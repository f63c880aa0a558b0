/*
 * Keeps category screen state in a StateFlow, plus a private full copy of the categories from the
 * last Success state. filterCategories uses that copy to narrow the shown items by a search text,
 * and restores them all when the text is blank. updateCategories is what fills the copy, so
 * filtering has nothing to work on until a Success state has been passed to it.
 */
package com.valrino.feature.category.viewmodel

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import com.norbevex.common.model.State
import com.norbevex.common.model.toSuccess
import com.valrino.domain.category.model.Category
import com.valrino.feature.category.model.CategoryUiState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class CategoryBaseViewModel(application: Application) : AndroidViewModel(application) {
    protected val mutableState = MutableStateFlow<State<CategoryUiState>>(State.Loading())
    val state = mutableState.asStateFlow()

    /**
     * Unfiltered list; filtering only reads it, so clearing the query brings every category back.
     */
    private val categories = mutableListOf<Category>()

    internal fun updateCategories(state: State<CategoryUiState>) {
        mutableState.value = state
        if (state is State.Success) {
            categories.clear()
            categories.addAll(state.data!!.items)
        }
    }

    internal fun filterCategories(value: TextFieldValue) {
        val query = value.annotatedString

        val uiState = state.value.data ?: return

        // Matching is case-sensitive: "Foot" keeps "Football" from [Football, Basketball], while
        // "foot" keeps nothing.
        val categories = query.text.let { rawQuery ->
            if (rawQuery.isNotBlank())
                categories.run {
                    filter { it.name.contains(rawQuery, false) }
                        .ifEmpty { persistentListOf() }
                }
            else categories
        }

        do {
            val oldValue = state.value
            // A blank query also resets searchValue to an empty TextFieldValue, so whitespace
            // typed alone is not kept in the field.
            val categoryState = uiState.copy(
                items = categories.toImmutableList(),
                searchValue = if (query.text.isNotBlank()) value else TextFieldValue("")
            ).toSuccess()
        } while (!mutableState.compareAndSet(oldValue, categoryState))
    }
}
