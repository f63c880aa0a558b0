package com.norbevex.sport

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.swipeUp
import androidx.media3.common.MimeTypes
import androidx.test.core.app.ActivityScenario
import com.norbevex.sport.ui.main.MobileActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Starts the app under Robolectric against the backend at `sport.baseUrl` and prints the screen
 * (its semantics text, one node a line) after the launch and after each of the `steps` (separated
 * by `;`): a text or content description to tap, `[text]` to tap the field showing text, `hold:text`
 * to long-press a text, `>text` to type into the focused field (`>` alone clears it), `back`,
 * `up` (a swipe up), `link:URL` (a link opened from outside the app), `web:URL` (the shown web page navigating to URL;
 * pages run no script here) or `wait:N` (N seconds of app time pass). After the screen it prints
 * the toasts and outside activities since the step before, and it follows the app's own restart.
 * The device has a settings screen for installing unknown apps; the user allows this app there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class StartApp {
    /**
     * An empty rule, because the activity is launched through ActivityScenario and not by the
     * rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MobileActivity>
    private lateinit var activity: MobileActivity
    /**
     * The shadow's toast list only grows, so this counts the toasts already printed.
     */
    private var toastsShown = 0
    private val events = mutableListOf<String>()

    /**
     * Robolectric's device has no media codecs; like a phone, it gets an AAC decoder, so the player
     * plays the server's streams (silent AAC: each frame gives 1024 silent 16-bit samples) and
     * reports their states.
     */
    @Before
    fun giveTheDeviceAnAacDecoder() {
        val format = MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 44100, 1)
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.decoder").setCapabilities(capabilities).build())
        // Each call consumes all its input and emits 2048 zero bytes, which is 1024 mono 16-bit
        // samples of silence per AAC frame.
        ShadowMediaCodec.addDecoder("aac.decoder", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output ->
            input.position(input.limit())
            output.put(ByteArray(2048))
        })
    }

    /** Like a phone, the device has the settings screen where installs from unknown apps are allowed. */
    @Before
    fun giveTheDeviceTheUnknownSourcesSettings() {
        val settings = ComponentName("com.android.settings", "com.android.settings.UnknownSourcesSettings")
        val filter = IntentFilter(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The settings intent carries a package: URI, so the filter needs that scheme to
            // resolve.
            addDataScheme("package")
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(settings)
            addIntentFilterForActivity(settings, filter)
        }
    }

    /**
     * Closes the latest scenario, which after a restart is the relaunched one.
     */
    @After
    fun close() = scenario.close()

    @Test
    fun start() {
        launch(ActivityScenario.launch(MobileActivity::class.java))
        printScreen("start")
        // Steps are trimmed and empty ones dropped; with no steps only the start screen is
        // printed.
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            when {
                step == "back" -> compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
                step.startsWith("link:") -> compose.runOnUiThread { openLink(step.substring(5)) }
                step.startsWith("web:") -> compose.runOnUiThread { webNavigate(step.substring(4)) }
                // The swipe starts at 80% of the root's height and lasts a second.
                step == "up" -> compose.onAllNodes(isRoot()).onFirst().performTouchInput { swipeUp(startY = bottom * 0.8f, durationMillis = 1000) }
                // A second at a time, so the app's own threads (the player's, the network's) keep up.
                step.startsWith("wait:") -> repeat(step.substring(5).toInt()) {
                    // The compose clock and the main looper are separate clocks, so both are
                    // advanced. The sleep gives background threads real time.
                    compose.mainClock.advanceTimeBy(1000)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    Thread.sleep(50)
                }
                // This exact match has to come before the startsWith(">") case, which would
                // otherwise catch it and type nothing.
                step == ">" -> compose.onNode(isFocused() and hasSetTextAction()).performTextClearance()
                step.startsWith(">") -> compose.onNode(isFocused() and hasSetTextAction()).performTextInput(step.substring(1))
                // A field by its text as printed, `[]` for an empty one.
                step.startsWith("[") && step.endsWith("]") -> tap { it.config.getOrNull(SemanticsProperties.EditableText)?.text == step.substring(1, step.length - 1) }
                step.startsWith("hold:") -> compose.onAllNodes(hasText(step.substring(5))).onFirst().performTouchInput { longClick() }
                else -> tap { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == step } ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(step)
                }
            }
            printScreen(step)
        }
    }

    private fun launch(launched: ActivityScenario<MobileActivity>) {
        scenario = launched
        scenario.onActivity { activity = it }
    }

    /**
     * Prints the toasts shown and the activities started outside the app since the last step; when
     * the shown activity has finished after starting one of the app's (its restart), the run goes on
     * in that one, as on a phone.
     */
    private fun followTheApp() {
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        // The shadow keeps the toast text only in a private field.
        toasts.drop(toastsShown).forEach { events += "toast: " + ReflectionHelpers.getField<String>(shadowOf(it), "text") }
        toastsShown = toasts.size
        var next: Intent? = null
        // nextStartedActivity consumes one intent per call and returns null when none remain,
        // which ends the sequence.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { intent ->
            if (intent.component?.packageName == activity.packageName) next = intent
            else events += "started: ${intent.action} ${intent.dataString.orEmpty()} ${intent.type.orEmpty()}".trimEnd()
            // On the settings screen the user allows installs from this app, then comes back.
            if (intent.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
                shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
            }
        }
        val restart = next ?: return
        // An own activity started while the current one stays open is not treated as a restart.
        if (!activity.isFinishing) return
        scenario.close()
        launch(ActivityScenario.launch(restart))
    }

    /** Lets the app settle (its IO runs on its own threads) and prints what the screen shows. */
    private fun printScreen(step: String) {
        var shown = ""
        var stableSince = System.currentTimeMillis()
        val end = stableSince + 10_000
        // Polls every 100 ms until the text is unchanged for 1.5 s, capped at 10 s. Text that
        // changes at 2 s is printed at about 3.5 s.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1_500) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            followTheApp()
            val now = screenText()
            if (now != shown) {
                shown = now
                stableSince = System.currentTimeMillis()
            }
        }
        println("== $step")
        println(shown)
        events.forEach(::println)
        events.clear()
    }

    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Called by reflection because onNewIntent is protected, which mirrors a link arriving at
        // the running activity.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
    }

    private fun webNavigate(url: String) {
        val web = findWebView(activity.window.decorView) ?: error("no web page shown")
        val client = shadowOf(web).webViewClient
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // When there is no client, or the client does not take the URL, the page loads it itself,
        // as a WebView does.
        if (client == null || !client.shouldOverrideUrlLoading(web, request)) web.loadUrl(url)
    }

    /**
     * Taps a node that [shows] the step in the topmost window showing one (a sheet's or a dialog's
     * over the screen's): the first that takes a tap (a chip, a field by its placeholder), else the
     * control that follows the first shown in its row (a switch or a button beside its text), else
     * that node.
     */
    private fun tap(shows: (SemanticsNode) -> Boolean) {
        // Roots come in window order, so the last one with a match is the topmost. Throws when no
        // window shows the step.
        val (window, shown) = compose.onAllNodes(isRoot()).fetchSemanticsNodes().mapNotNull { window -> find(window, shows)?.let { window to it } }.last()
        // Takes the first tappable match. Otherwise it takes the first tappable node inside the
        // siblings after the shown node in its parent.
        val node = find(window) { shows(it) && it.takesTap() }
            ?: shown.parent?.children.orEmpty().dropWhile { it.id != shown.id }.drop(1).firstNotNullOfOrNull { find(it) { node -> node.takesTap() } }
            ?: shown
        // Matched by id because the text can appear on several nodes.
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
    }

    private fun SemanticsNode.takesTap() = SemanticsActions.OnClick in config

    /**
     * Depth-first, parent before children; returns the first match.
     */
    private fun find(node: SemanticsNode, shows: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(shows) ?: node.children.firstNotNullOfOrNull { find(it, shows) }

    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }

    /** Every window's text: the activity's and any dialog's or sheet's over it, and the web page shown. */
    private fun screenText(): String = buildList {
        // The unmerged tree keeps each node's own text as a separate line.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { collect(it, this) }
        findWebView(activity.window.decorView)?.let { add("web page: ${shadowOf(it).lastLoadedUrl}") }
    }.joinToString("\n")

    private fun collect(node: SemanticsNode, lines: MutableList<String>) {
        val config = node.config
        config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[$it]" }
        config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "($it)" }
        config.getOrNull(SemanticsProperties.ToggleableState)?.let { lines += "[$it]" }
        node.children.forEach { collect(it, lines) }
    }

    companion object {
        /** The backend stand-in's address unless `sport.baseUrl` is given. */
        @JvmStatic
        @BeforeClass
        fun pointAtBackend() {
            // Set only when absent, so a value given on the command line wins.
            if (System.getProperty("sport.baseUrl") == null) System.setProperty("sport.baseUrl", "http://127.0.0.1:8088/")
        }
    }
}
