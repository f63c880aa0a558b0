package com.valrino.feature.category.viewmodel

/** The category screen state while its content loads. */
data object CategoryLoading : CategoryUiState()
