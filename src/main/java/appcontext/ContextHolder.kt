package appcontext

import android.content.Context

/** Holds the application Context that App hands the dependency container. */
class ContextHolder(@JvmField val context: Context)
