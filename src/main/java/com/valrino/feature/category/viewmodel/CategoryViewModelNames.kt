package com.valrino.feature.category.viewmodel

/** The sports list's view model, as SportsRoute names it. */
typealias SportsViewModel = CategoryListViewModel

/** The sports list's view model, as ScreenContentLambda's body 7 names it. */
typealias SubCategoryViewModel = CategoryListViewModel

/** The teams list's view model, as TopicRoute names it. */
typealias TopicViewModel = TeamCategoryViewModel

/** The teams list's view model, as ScreenContentLambda's body 8 names it. */
typealias TagCategoryViewModel = TeamCategoryViewModel
