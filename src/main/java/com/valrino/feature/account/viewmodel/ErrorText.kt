package com.valrino.feature.account.viewmodel

import android.content.Context
import app.network.result.ApiError
import app.network.result.HttpError
import app.network.result.IOError
import app.network.result.UnexpectedCallError
import com.valrino.domain.category.model.Category
import com.valrino.domain.user.model.Team
import com.valrino.feature.account.R

/** The text shown for a failed call: the server's status text, or a connection or general error. */
internal fun ApiError.toText(context: Context): String = when (this) {
    is HttpError -> message.ifEmpty { context.getString(R.string.error_unknown) }
    is IOError -> context.getString(R.string.error_connection)
    is UnexpectedCallError -> context.getString(R.string.error_unknown)
}

/**
 * The follow screen's rows of a slider list (tags, the tag_name, as tagName; name as persianTagName);
 * the header that fromSliderData puts first is skipped.
 */
internal fun List<Category>.toTeams(): List<Team> =
    drop(1).map { Team(id = it.id, tagName = it.tags, persianTagName = it.name, picture = it.picture) }
