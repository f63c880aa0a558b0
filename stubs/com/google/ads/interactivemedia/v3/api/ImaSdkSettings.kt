// Stand-in for the Google IMA SDK's ImaSdkSettings (com.google.ads.interactivemedia.v3, not served by Maven Central): only holds the language the app sets.
package com.google.ads.interactivemedia.v3.api

class ImaSdkSettings {
    var language: String = "en"
}
