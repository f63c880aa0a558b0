/*
 * A ViewModel with no state or behaviour of its own.
 */
package com.norbevex.toori.presentation.viewModel

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel() {

}
