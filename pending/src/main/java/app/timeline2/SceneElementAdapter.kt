package app.timeline2

import android.view.View
import android.view.ViewGroup
import cipher.StringCipher
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.SceneChangeException
import com.prinovo.app.motion.activities.edit.SpeedValueException
import com.prinovo.app.motion.activities.edit.TimeLensException
import com.prinovo.app.motion.activities.edit.TouchUpdateException
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.copyAdjustingKeyframeTiming
import com.prinovo.app.motion.scene.elementById
import com.prinovo.app.motion.scene.copyAdjustingFloatValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/**
 * Reloads the adapter's element from the current scene and refreshes the list.
 */
internal class SceneChangeLambda(private val adapter: SceneElementAdapter) : (SceneHolderState) -> Unit? {
    override fun invoke(state: SceneHolderState): Unit? {
        return try {
            onSceneChange(state)
            Unit
        } catch (e: SceneChangeException) {
            null
        }
    }

    fun onSceneChange(state: SceneHolderState) {
        adapter.element = adapter.sceneHolder.scene.elementById(adapter.elementId)
        adapter.notifyDataSetChanged()
    }
}

internal class ResourceNameLambda(private val view: View) : () -> String {
    override fun invoke(): String {
        return StringBuilder()
            .append(StringCipher.decode("", -82))
            .append(view.resources.getResourceName(view.id))
            .toString()
    }
}

internal class FloatListJoiner(private val values: List<Float>) : () -> String {
    override fun invoke(): String {
        return StringBuilder()
            .append(StringCipher.decode("", 1927))
            .append(values.joinToString(""))
            .toString()
    }
}

internal class ViewHolderLabelLambda(private val index: Int, private val holder: TimelineClipViewHolder) : () -> String {
    override fun invoke(): String {
        return StringBuilder()
            .append(StringDecoder.decode(6, ""))
            .append(index)
            .append(StringDecoder.decode(-109, ""))
            .append(holder.itemView)
            .append(StringDecoder.decode(-28, ""))
            .append((holder.itemView as? ViewGroup)?.childCount)
            .append(StringDecoder.decode(21, ""))
            .append(holder.rowIndex)
            .append(StringDecoder.decode(126, ""))
            .append(holder.layoutManager)
            .append(StringDecoder.decode(3, ""))
            .append(holder)
            .append(' ')
            .toString()
    }
}

/**
 * Applies the dragged start and end times to the element, either rescaling its speed map
 * (time stretch mode) or rescaling its keyframe timing.
 */
internal class ElementUpdateLambda(
    private val dragListener: SceneElementAdapter.KeyframeDragListener,
    private val adapter: SceneElementAdapter
) : (SceneElement) -> Unit? {
    override fun invoke(element: SceneElement): Unit? {
        return try {
            applyElementChange(element)
            Unit
        } catch (e: TouchUpdateException) {
            null
        }
    }

    fun applyElementChange(element: SceneElement) {
        val span = element.endTime - element.startTime
        val desiredSpan = dragListener.endTime - dragListener.startTime

        val scale = span.toFloat() / desiredSpan.toFloat()
        if (scale.isInfinite() || scale.isNaN())
            return

        if (adapter.sceneHolder.editMode == R.id.mode_timestretch)
            adapter.sceneHolder.update(
                element.copy(
                    startTime = dragListener.startTime,
                    endTime = dragListener.endTime,
                    speedMap = element.speedMap.copyAdjustingFloatValue(ConstantFloatLambda(scale))
                )
            )
        else {
            val offset = (element.startTime - dragListener.startTime).toFloat() / desiredSpan
            adapter.sceneHolder.update(
                element.copyAdjustingKeyframeTiming(SpeedScaleLambda(scale, offset)).copy(
                    startTime = dragListener.startTime,
                    endTime = dragListener.endTime,
                    fadeInMs = dragListener.inTime,
                    fadeOutMs = dragListener.outTime
                )
            )
        }
    }
}

internal class SpeedScaleLambda(private val scale: Float, private val offset: Float) : (Float) -> Float? {
    override fun invoke(v: Float): Float? {
        return try {
            v * scale + offset
        } catch (e: TouchUpdateException) {
            null
        }
    }
}

internal class ConstantFloatLambda(private val value: Float) : (Float) -> Float? {
    override fun invoke(time: Float): Float? {
        return try {
            value
        } catch (e: SpeedValueException) {
            null
        }
    }
}

/**
 * Property reference to [Keyframe.time].
 */
internal class KeyframeTimeProperty : PropertyReference1Impl(
    Keyframe::class.java,
    StringCipher.decode("", 67),
    StringCipher.decode("", -97),
    0
) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as Keyframe).time
        } catch (e: TimeLensException) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: KeyframeTimeProperty? = try {
            KeyframeTimeProperty()
        } catch (e: TimeLensException) {
            null
        }
    }
}
