// Stand-in for PersistentCookieJar's persistence (com.franmontiel:PersistentCookieJar, not on
// Maven Central): cookies kept in SharedPreferences as hex-encoded serialized SerializableCookie.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Where a PersistentCookieJar keeps its non-session cookies. */
interface CookiePersistor {
    /**
     * Unlike the library's CookiePersistor, which also declares loadAll and clear, this stub
     * declares only saveAll and removeAll, so nothing here can read the stored cookies back or
     * wipe them all at once.
     */
    fun saveAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)
}

/** One entry per cookie in the "CookiePersistence" preferences, keyed by scheme, domain, path and name. */
class SharedPrefsCookiePersistor(context: Context) : CookiePersistor {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    override fun saveAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        for (cookie in cookies) {
            editor.putString(key(cookie), SerializableCookie().encode(cookie))
        }
        editor.commit()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        for (cookie in cookies) {
            editor.remove(key(cookie))
        }
        editor.commit()
    }

    private fun key(cookie: Cookie) =
        (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name
}

/** A Cookie in Java serialization form; [encode] gives the hex string the persistor stores. */
class SerializableCookie : Serializable {
    @Transient
    var cookie: Cookie? = null

    fun encode(cookie: Cookie): String {
        this.cookie = cookie
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(this) }
        return bytes.toByteArray().joinToString("") { "%02x".format(it) }
    }

    private fun writeObject(out: ObjectOutputStream) {
        val cookie = cookie!!
        out.writeObject(cookie.name)
        out.writeObject(cookie.value)
        out.writeLong(if (cookie.persistent) cookie.expiresAt else -1L)
        out.writeObject(cookie.domain)
        out.writeObject(cookie.path)
        out.writeBoolean(cookie.secure)
        out.writeBoolean(cookie.httpOnly)
        out.writeBoolean(cookie.hostOnly)
    }

    private fun readObject(input: ObjectInputStream) {
        val builder = Cookie.Builder()
        builder.name(input.readObject() as String)
        builder.value(input.readObject() as String)
        val expiresAt = input.readLong()
        if (expiresAt != -1L) builder.expiresAt(expiresAt)
        val domain = input.readObject() as String
        builder.path(input.readObject() as String)
        if (input.readBoolean()) builder.secure()
        if (input.readBoolean()) builder.httpOnly()
        if (input.readBoolean()) builder.hostOnlyDomain(domain) else builder.domain(domain)
        cookie = builder.build()
    }

    private companion object {
        private const val serialVersionUID = -8594045714036645534L
    }
}
