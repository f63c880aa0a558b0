package com.norbevex.sport.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.ViewModelFactoryModule
import factory.ViewModelFactory
import generated.ComponentManager

/**
 * Hilt's generated base of [MobileActivity]: holds the activity component over the app's
 * [AppContainer] and makes its view-model factory the activity's default one.
 */
abstract class Hilt_MobileActivity : ComponentActivity(), ComponentManager {

    /**
     * Lazy, because application is not set until the activity is attached.
     */
    private val component by lazy {
        // Throws ClassCastException if the application's component is not an AppContainer.
        val container = (application as ComponentManager).generatedComponent as AppContainer
        ViewModelFactoryModule(container, AppScopeComponent(container))
    }

    override fun getGeneratedComponent(): Any = component

    /** The factory that builds every view model of this activity. */
    val viewModelFactory: ViewModelFactory get() = component.viewModelFactory

    /**
     * Plain viewModel() calls in this activity get the component's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory
}
