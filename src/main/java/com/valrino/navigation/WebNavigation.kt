package com.valrino.navigation

import androidx.navigation.NavController
import com.valrino.feature.web.model.WebDestination

/** Opens [url] in the in-app web page titled [titleRes]. */
fun navigateToProfileWeb(navController: NavController, url: String, titleRes: Int) =
    navController.navigate(WebDestination(url, titleRes))
