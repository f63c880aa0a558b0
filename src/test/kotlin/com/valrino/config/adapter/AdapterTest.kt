/*
 * Checks the app's custom Moshi adapters for ads, dates and enums. The Moshi instance registers
 * the ads and date adapters before the Kotlin reflection factory. The enum adapter is built
 * directly for ViewType and tested on its own.
 */
package com.valrino.config.adapter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.core.model.Ads
import com.valrino.core.model.response.ViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AdapterTest {
    /**
     * Moshi uses the first registered adapter that matches a type, so the custom ads and date
     * adapters take priority over reflection.
     */
    private val moshi = Moshi.Builder()
        .add(AdsAdapter())
        .add(Date::class.java, DateAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @Test
    fun adsAreAnObjectOrFalse() {
        val adapter = moshi.adapter(Ads::class.java)
        assertEquals(Ads("https://ads/vast.xml"), adapter.fromJson("""{"vast":"https://ads/vast.xml"}"""))
        // A bare false, the value sent when there is no ad, is read as null.
        assertNull(adapter.fromJson("false"))
    }

    @Test
    fun datesAreTehranTimeAndBadOnesNull() {
        val adapter = moshi.adapter(Date::class.java)
        // 12:30 in Tehran (UTC+3:30) is 09:00 UTC
        assertEquals(1735030800000L, adapter.fromJson("\"2024-12-24 12:30:00\"")!!.time)
        // Text that cannot be parsed becomes null instead of throwing.
        assertNull(adapter.fromJson("\"yesterday\""))
        assertEquals("\"2024-12-24 12:30:00\"", adapter.toJson(Date(1735030800000L)))
    }

    @Test
    fun unknownEnumValuesBecomeNull() {
        val adapter = SafeEnumJsonAdapter(ViewType::class.java)
        assertEquals(ViewType.IMAGE, adapter.fromJson("\"Image\""))
        // Matching is by the exact JSON name, so "IMAGE" fails where "Image" succeeds.
        assertNull(adapter.fromJson("\"IMAGE\""))
        assertNull(adapter.fromJson("null"))
        // Serializing writes the JSON name "Text" and not the constant's name.
        assertEquals("\"Text\"", adapter.toJson(ViewType.TEXT))
    }
}
