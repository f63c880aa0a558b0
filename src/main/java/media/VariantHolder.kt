/*
 * Holds one of several unrelated helpers in one class. The constructor used sets variant and fills
 * the untyped slots first, second and third, and each method casts those slots to what its own
 * layout stores. Variant 0 wraps an AudioTrack with a registered StreamEventCallback, 1 a Handler
 * with a HandlerTask, 2 a line reader with a queue of pending lines, 6 a MediaCodec set with a
 * loudness controller, and 7 constraint-widget measuring. The four-slot constructor serves the
 * rest, such as toString's variant 3 and sendMessage's transport, counter and callback. A method
 * called on another layout throws when its casts fail.
 */
package media

import android.media.AudioTrack
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.Handler
import android.os.Looper
import bytes.ByteData
import callback.PacketCallback
import com.google.android.gms.internal.measurement.K1_2
import compat.AudioTrackCompat
import constraints.Widget
import constraints.WidgetContainer
import engine.FlushCallback
import loudness.DefaultCodecListener
import loudness.ListenerAdapter
import measure.Measurer
import platform.LoudnessControllers
import sizing.Measurement
import transport.WebSocketTransport
import java.io.BufferedReader
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.NoSuchElementException

class VariantHolder : PacketCallback {
    val variant: Int

    var first: Any? = null

    var second: Any? = null

    var third: Any? = null

    /**
     * Only 6 fills slots here: an empty codec set and DefaultCodecListener.INSTANCE, with third
     * null until createLoudnessController runs. Any other value leaves every slot null.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            6 -> {
                val listener = DefaultCodecListener.INSTANCE
                this.first = HashSet<MediaCodec>()
                this.second = listener
            }
            else -> {
            }
        }
    }

    constructor(
        first: Any?,
        second: Serializable?,
        third: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Looper.myLooper()!! throws NullPointerException on a thread without a Looper.
     */
    constructor(
        owner: TaskOwner
    ) : super() {
        this.variant = 1
        this.third = owner
        this.first = Handler(
            Looper.myLooper()!!
        )
        this.second = HandlerTask(
            this
        )
    }

    /**
     * The callback is registered with the track at construction, using a Handler on the calling
     * thread's Looper, which must exist.
     */
    constructor(
        mAudioTrack: AudioTrack,
        owner: K1_2
    ) : super() {
        this.variant = 0
        this.first = mAudioTrack
        this.second = owner
        this.third = StreamEventCallback(
            this
        )
        val handler: Handler =
            Handler(Looper.myLooper()!!)
        AudioTrackCompat.registerStreamEventCallback(mAudioTrack, this.third as StreamEventCallback, handler)
    }


    /**
     * third holds the current line and starts null. Lines in the deque are served before anything
     * is read from the reader.
     */
    constructor(constructorHelper: ArrayDeque<String>, stream: BufferedReader) {
        this.variant = 2
        this.second = constructorHelper
        this.first = stream
    }

    constructor(
        container: WidgetContainer
    ) : super() {
        this.variant = 7
        this.first = ArrayList<Widget>()
        this.second = Measurement()
        this.third = container
    }

    /**
     * A held line wins, then a queued one (returned untrimmed), then the reader, whose lines are
     * trimmed and skipped while blank. End of stream returns false and leaves third null. Example:
     * reader lines "  " and " ab " leave third as "ab" and return true.
     */
    fun hasNextLine(): Boolean {
        val constructorHelper: ArrayDeque<String> =
            second as ArrayDeque<String>
        if (third as String? == null) {
            if (!constructorHelper.isEmpty()) {
                third = constructorHelper.poll()
            } else {
                while (true) {
                    val s: String? =
                        (first as BufferedReader).readLine()
                    third = s
                    if (s == null) {
                        return false
                    }
                    val s2: String = (third as String).trim()
                    third = s2
                    if (!s2.isEmpty()) {
                        return true
                    }
                }
            }
        }
        return true
    }

    /**
     * Copies the widget's behaviours and size into the one shared Measurement, lets measurer fill
     * the measured values, and writes them back. The result is whatever measurer left in
     * needsSolverPass, which starts false.
     */
    fun measureChild(strategy: Int, measurer: Measurer, widget: Widget): Boolean {
        val measurement: Measurement = second as Measurement
        val behaviors: IntArray = widget.dimensionBehaviors
        val matchDefaults: IntArray = widget.matchConstraintDefaults
        measurement.horizontalBehavior = behaviors[0]
        measurement.verticalBehavior = behaviors[1]
        measurement.width = widget.getWidth()
        measurement.height = widget.getHeight()
        measurement.needsSolverPass = false
        measurement.strategy = strategy
        // 3 marks a match-constraint dimension; with a ratio resolved (4) it is measured as fixed (1)
        val horizontalMatch: Boolean = measurement.horizontalBehavior == 3
        val verticalMatch: Boolean = measurement.verticalBehavior == 3
        val useRatioHorizontal: Boolean =
            horizontalMatch && widget.dimensionRatio > 0.0f
        val useRatioVertical: Boolean =
            verticalMatch && widget.dimensionRatio > 0.0f
        if (useRatioHorizontal && matchDefaults[0] == 4) {
            measurement.horizontalBehavior = 1
        }
        if (useRatioVertical && matchDefaults[1] == 4) {
            measurement.verticalBehavior = 1
        }
        measurer.measure(widget, measurement)
        widget.setWidth(measurement.measuredWidth)
        widget.setHeight(measurement.measuredHeight)
        widget.hasBaseline = measurement.measuredHasBaseline
        widget.baselineDistance = measurement.measuredBaseline
        // hasBaseline ends up as baselineDistance > 0, replacing the measured flag set just
        // before.
        widget.hasBaseline = widget.baselineDistance > 0
        measurement.strategy = 0
        return measurement.needsSolverPass
    }

    /**
     * Clearing third makes the next call move to a new line. With none left,
     * NoSuchElementException is thrown.
     */
    fun nextLine(): String {
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        val line: String = third as String
        third = null
        return line
    }

    /**
     * The controller hears only about codecs that were in the set, and not at all while none
     * exists.
     */
    fun removeCodec(codec: MediaCodec) {
        if ((first as HashSet<MediaCodec>).remove(codec)) {
            val controller = third as LoudnessCodecController?
            if (controller != null) {
                controller.removeMediaCodec(codec)
            }
        }
    }

    /**
     * Any old controller is closed first. Codecs the new controller refuses are dropped from the
     * set, so afterwards the set holds only added codecs.
     */
    fun createLoudnessController(i: Int) {
        val current = third as LoudnessCodecController?
        if (current != null) {
            current.close()
            third = null
        }
        val loudnessCodecController: LoudnessCodecController =
            LoudnessControllers.create(i, ListenerAdapter(this))
        third = loudnessCodecController
        val iterator: MutableIterator<MediaCodec> = (first as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            val codec: MediaCodec = iterator.next()
            if (!loudnessCodecController.addMediaCodec(codec)) {
                iterator.remove()
            }
        }
    }

    /**
     * Minimum sizes are saved and zeroed while width and height are set, then restored with
     * negatives raised to 0. The layout then runs on the root held in third, which need not be
     * container.
     */
    fun layoutChild(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth: Int = container.minWidth
        val minHeight: Int = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val root = third as WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Rebuilds the list with each child whose horizontal or vertical behaviour is 3, and marks the
     * dependency graph dirty even when none match.
     */
    fun collectWrapChildren(container: WidgetContainer) {
        val arrayList: ArrayList<Widget> =
            first as ArrayList<Widget>
        arrayList.clear()
        var index = 0
        val size = container.children.size
        while (index < size) {
            val child: Widget = container.children.get(index)
            val behaviors: IntArray = child.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                arrayList.add(child)
            }
            index++
        }
        container.dependencyGraph.dirty = true
    }

    /**
     * Strings go out with type 1 after l_2.B, byte arrays as a copy with type 2, and other
     * messages not at all; an IllegalStateException from send is only logged. The counter drops on
     * every call either way, and FlushCallback runs when it reaches exactly 0: starting from [2],
     * the second call runs it.
     */
    override fun sendMessage(message: Any?) {
        val webSocketTransport: WebSocketTransport = first as WebSocketTransport
        try {
            if (message is String) {
                webSocketTransport.socket.send(1, kotlin.reflect.jvm.internal.impl.builtins.l_2.B(message))
            } else if (message is ByteArray) {
                val bytes: ByteArray = Arrays.copyOf(message, message.size)
                webSocketTransport.socket.send(2, ByteData(bytes))
            }
        } catch (e: IllegalStateException) {
            WebSocketTransport.logger.fine(
                "websocket closed before we could write"
            )
        }
        val counter: IntArray =
            second as IntArray
        counter[0] = counter[0] - 1
        if (counter[0] == 0) {
            (third as FlushCallback).run()
        }
    }

    /**
     * Variant 3 prints first as uri, second as action and third as mimetype, omitting nulls.
     * Action "VIEW" alone gives NavDeepLinkRequest{ action=VIEW }.
     */
    override fun toString(): String {
        when (variant) {
            3 -> {
                val mimeType: String? =
                    third as String?
                val action: String? =
                    second as String?
                val builder = StringBuilder()
                builder.append("NavDeepLinkRequest")
                builder.append("{")
                if ((first as Uri?) != null) {
                    builder.append(" uri=")
                    builder.append((first as Uri?).toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }")
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
