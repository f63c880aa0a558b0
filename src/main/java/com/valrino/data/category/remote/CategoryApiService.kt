package com.valrino.data.category.remote

/** Holds the CategoryApi service the category repository calls. */
class CategoryApiService(val service: CategoryApi)
