/*
 * Builds a PlayerWrapper around one ExoPlayer, its PlayerView and an ads loader. createPlayer
 * first overwrites the object-wide onAdStarted and onAdsFinished fields, which AdEventHandler
 * invokes, so IMA events from any player reach the callbacks passed to the latest call. It then
 * makes the view for the surface type and builds the player with a DefaultTrackSelector, imported
 * as t_2. It picks a VAST loader when withAds is true and the IMA loader otherwise, then binds
 * both the view and the loader to the player.
 */
package app.player

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.norbevex.player.core.exo.ad.AdController
import com.norbevex.player.core.exo.ad.AdUserAgentProvider
import com.norbevex.player.core.exo.ad.VastAdsLoader
import com.norbevex.player.core.model.AdInfo
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector as t_2
import com.norbevex.sport.R
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Creates players whose ads come either from a VAST ads loader or from the Google IMA SDK.
 */
object PlayerFactory {
    /**
     * Both callback fields start as no-ops, are shared by every player made here, and are replaced
     * on each createPlayer call; AdEventHandler reads them when IMA reports events.
     */
    @JvmField
    var onAdsFinished: () -> Unit = { }
    @JvmField
    var onAdStarted: (AdInfo) -> Unit = { }
    /**
     * This is a builder, not a client: each VAST loader built from it gets its own new
     * OkHttpClient with 5-second connect and read timeouts.
     */
    @JvmField
    val defaultConfig = OkHttpClient.Builder()
        .connectTimeout(5L, TimeUnit.SECONDS)
        .readTimeout(5L, TimeUnit.SECONDS)

    @JvmStatic
    fun createPlayer(
        context: Context,
        withAds: Boolean,
        adsConfigs: OkHttpClient.Builder?,
        onAdStarted: (AdInfo) -> Unit,
        onAdsFinished: () -> Unit,
        surfaceType: SurfaceType,
        resizeMode: ResizeMode
    ): PlayerWrapper {
        this.onAdStarted = onAdStarted
        this.onAdsFinished = onAdsFinished
        val playerView = when (surfaceType) {
            SurfaceType.VIDEO_PLAYER -> {
                // Video surface: the controller is hidden and disabled, the screen is kept on, and
                // the view fills a FrameLayout parent.
                PlayerView(context, null).apply {
                    hideController()
                    keepScreenOn = true
                    useController = false
                    this.resizeMode = resizeMode.toResizeMode()
                    layoutParams = FrameLayout.LayoutParams(
                        MATCH_PARENT,
                        MATCH_PARENT
                    )
                }
            }
            SurfaceType.AUDIO_PLAYER -> {
                // The audio layout's root must be a PlayerView, or the cast below throws
                // ClassCastException; keepScreenOn and useController keep whatever values the
                // layout gives them.
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.player_view_audio,
                        null,
                        false
                    )
                    .let { view ->
                        (view as PlayerView).apply {
                            hideController()
                            layoutParams = FrameLayout.LayoutParams(
                                MATCH_PARENT,
                                MATCH_PARENT
                            )
                            this.resizeMode = resizeMode.toResizeMode()
                        }
                    }
            }
        }

        // Configure track selection
        val trackSelector = t_2(context)

        // Build player
        val player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()

        //region ads initialization
        val adsLoader: AdsLoader = if (withAds) {
            // A null adsConfigs falls back to defaultConfig; a supplied builder is used as is, so
            // its own timeouts apply instead of the 5-second ones.
            val vastXmlLoader = if (adsConfigs == null) {
                initAdsLoader(context = context, adsConfigs = defaultConfig)
            } else {
                initAdsLoader(
                    context = context,
                    adsConfigs = adsConfigs
                )
            }
            vastXmlLoader
        } else {
            // When withAds is false an ads loader is still attached, the IMA one, whose events
            // reach the shared callbacks through AdEventHandler.
            initGoogleImaLoader(context = context)
        }

        // The view and the ads loader are bound to the same ExoPlayer before the wrapper is built;
        // the wrapper receives a lambda that returns this one view instance on every call.
        playerView.setPlayer(player)
        adsLoader.setPlayer(player)
        //endregion

        return PlayerWrapper(context, player, adsLoader, trackSelector) { playerView }
    }

    /**
     * Ads loader backed by the Google IMA SDK.
     */
    private fun initGoogleImaLoader(
        context: Context
    ): AdsLoader {
        // Each call creates fresh IMA settings with the language setting "fa".
        val imaSettings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
            language = "fa"
        }

        // The loader is built on the application context, not the passed context. It waits up to
        // 10,000 ms for an ad to preload and gets new AdErrorHandler and AdEventHandler instances.
        return ImaAdsLoader.Builder(context.applicationContext)
            .setAdPreloadTimeoutMs(10_000L)
            .setAdErrorListener(AdErrorHandler())
            .setAdEventListener(AdEventHandler())
            .setImaSdkSettings(imaSettings)
            .build()
    }

    /**
     * VAST ads loader.
     */
    private fun initAdsLoader(
        context: Context,
        adsConfigs: OkHttpClient.Builder = defaultConfig
    ): VastAdsLoader {
        // This instance is never used
        OkHttpClient()
        // One client is built per call and shared by the AdController and by the loader itself.
        val httpClient = adsConfigs.build()

        // The user agent comes from AdUserAgentProvider; the last two arguments are empty lambdas,
        // so nothing runs for whatever the loader passes to them.
        val vastLoader = VastAdsLoader(
            context,
            AdUserAgentProvider.buildUserAgent(context),
            AdController(context, httpClient),
            httpClient,
            { },
            { _, _ -> }
        )
        return vastLoader
    }
}
