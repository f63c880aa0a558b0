// Stand-in for Microsoft Clarity (not served by Maven Central): does nothing but let the app's code run.
package com.microsoft.clarity

/** Microsoft Clarity's session recorder entry point; only the calls the app makes. */
object Clarity {
    /** Tags the current session with key = value; here it records nothing and reports success. */
    @JvmStatic
    fun setCustomTag(key: String?, value: String?): Boolean = true

    /** Names the screen the session is on; here it records nothing and reports success. */
    @JvmStatic
    fun setCurrentScreenName(name: String?): Boolean = true

    /** Sets the session's user id; here it records nothing and reports success. */
    @JvmStatic
    fun setCustomUserId(id: String?): Boolean = true
}
