// Stand-in for PersistentCookieJar's cookie cache (com.franmontiel:PersistentCookieJar, not on
// Maven Central): a set of cookies where a new cookie replaces the one with the same name, domain
// and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/** The cookies a PersistentCookieJar holds in memory. */
interface CookieCache : MutableIterable<Cookie> {
    fun addAll(cookies: Collection<Cookie>)
}

/** Keeps one cookie per name, domain, path, secure and host-only flag; the latest wins. */
class SetCookieCache : CookieCache {
    private val cookies = LinkedHashMap<List<Any>, Cookie>()

    override fun addAll(cookies: Collection<Cookie>) {
        for (cookie in cookies) {
            val key = listOf(cookie.name, cookie.domain, cookie.path, cookie.secure, cookie.hostOnly)
            this.cookies.remove(key)
            this.cookies[key] = cookie
        }
    }

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()
}
