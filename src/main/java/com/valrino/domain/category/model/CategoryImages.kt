package com.valrino.domain.category.model

import com.valrino.data.category.model.response.CategoryResponse

/** Mobile shows the medium logo, TV the large one; either falls back to the tag picture. */
fun CategoryResponse.imageUrl(isMobile: Boolean): String =
    (if (isMobile) mediumLogo else largeLogo) ?: tagPicUrl ?: ""
