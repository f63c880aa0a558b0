/*
 * Abstract base with no members; ReadyState is the subclass shown here.
 */
package com.valrino.feature.category.viewmodel;

public abstract class CategoryUiState {
}
