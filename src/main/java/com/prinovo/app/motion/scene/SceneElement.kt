package com.prinovo.app.motion.scene

import android.net.Uri
import ids.IdGenerator
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import app.timeline2.ColorRange
import kotlin.math.roundToInt

/**
 * One layer of a scene, shown from [startTime] to [endTime] (milliseconds in the scene).
 *
 * Keyed values inside it use fractional times: 0 at [startTime], 1 at [endTime] (see
 * [fractionalTime]). Media fills play from [inTime] to [outTime] of the source; [speedFactor]
 * scales how fast a nested scene or media runs.
 */
data class SceneElement(
    val type: SceneElementType,
    val startTime: Int,
    val endTime: Int,
    val id: Long = 0L,
    val engineState: EngineState = EngineState(IdGenerator.nextId()),
    val label: String = "",
    val transform: KeyableTransform = KeyableTransform(),
    val fillColor: Keyable<SolidColor> = KeyableSolidColor.WHITE,
    val fillImage: Uri? = null,
    val fillVideo: Uri? = null,
    val fillGradient: GradientFill = GradientFill.DEFAULT,
    val fillType: FillType = FillType.NONE,
    val textureCropMode: TextureCropMode = TextureCropMode.FILL,
    val src: Uri = Uri.EMPTY,
    val gain: Keyable<Float> = KeyableFloat.ONE,
    val inTime: Int = 0,
    val outTime: Int = Int.MAX_VALUE,
    val loop: Boolean = false,
    val speedFactor: Keyable<Float> = KeyableFloat.ONE,
    val speedMap: Keyable<Float> = KeyableFloat.ONE,
    val nestedScene: Scene = EMPTY_SCENE,
    val linkedSceneUUID: String? = null,
    val outline: KeyableCompoundCubicBSpline = KeyableCompoundCubicBSpline.EMPTY,
    val liveShape: LiveShapeRef = LiveShapeRef.NONE,
    val text: StyledText = StyledText.EMPTY,
    val stroke: KeyableEdgeDecoration = KeyableEdgeDecoration.NO_STROKE,
    val borders: List<KeyableEdgeDecoration> = emptyList(),
    val dropShadow: KeyableEdgeDecoration = KeyableEdgeDecoration.NO_SHADOW,
    val blendingMode: BlendingMode = BlendingMode.NORMAL,
    val visualEffects: Map<Long, KeyableVisualEffectRef> = emptyMap(),
    val visualEffectOrder: List<Long> = emptyList(),
    val cameraProperties: CameraProperties = CameraProperties.DEFAULT,
    val drawing: Drawing = Drawing.EMPTY,
    val hidden: Boolean = false,
    val clippingMask: Boolean = false,
    val parent: Long? = null,
    /** The project package of the template that a nested scene was added from, if any. */
    val templatePPId: String? = null,
    /** The colour label the user gave this layer in the timeline. */
    val tag: LayerTag = LayerTag.NONE,
) {
    val duration: Int get() = endTime - startTime

    /** The fraction of this element's span that scene time [time] lies at: 0 at start, 1 at end. */
    fun fractionalTime(time: Int): Float {
        val d = endTime - startTime
        return if (d <= 0) 0f else (time - startTime).toFloat() / d
    }

    fun fractionalTime(time: Float): Float {
        val d = endTime - startTime
        return if (d <= 0) 0f else (time - startTime) / d
    }

    // Members and the same functions as top-level extensions below: callers use both.
    val nestedSceneSpeedFactor: Float get() = speedFactor.valueAtTime(0f)

    fun sceneTime(time: Float): Float = startTime + time * (endTime - startTime)

    fun getVisualEffectsInOrder(): List<KeyableVisualEffectRef> = visualEffectOrder.mapNotNull { visualEffects[it] }

    fun visualEffectAtPosition(position: Int): KeyableVisualEffectRef = visualEffects.getValue(visualEffectOrder[position])
}

/** The scene time, in milliseconds, of the fractional time [time]. */
fun SceneElement.sceneTime(time: Float): Float = startTime + time * (endTime - startTime)

/** Effects in the order the user arranged them; ids with no effect are skipped. */
fun SceneElement.getVisualEffectsInOrder(): List<KeyableVisualEffectRef> = visualEffectOrder.mapNotNull { visualEffects[it] }

/** The effect at [position] in the user's order. */
fun SceneElement.visualEffectAtPosition(position: Int): KeyableVisualEffectRef = visualEffects.getValue(visualEffectOrder[position])

/** Every keyed value of the layer: transform, fill, sound, speed, outline knots and edges. */
fun SceneElement.getKeyableProperties(): List<Keyable<*>> = buildList {
    with(transform) { addAll(listOf(location, scale, rotation, skew, pivot, opacity, orientation)) }
    add(fillColor)
    add(gain)
    add(speedMap)
    for (c in outline.contours) for (k in c.knots) {
        add(k.p)
        (k.curveIn as? KeyableVector2D)?.let { add(it) }
        (k.curveOut as? KeyableVector2D)?.let { add(it) }
    }
    for (d in listOf(stroke, dropShadow) + borders) addAll(listOf(d.size, d.color, d.alpha, d.offset))
    for (fx in visualEffects.values) for (v in fx.parameters.values) addAll(listOf(v.floatValue, v.vec2DValue, v.vec3DValue, v.vec4DValue, v.quatValue, v.colorValue))
    if (type == SceneElementType.Camera) with(cameraProperties) { addAll(listOf(fov, focusDistance, focusBlurStrength, fogNearZ, fogFarZ, fogColor)) }
}

fun fractionalTime(element: SceneElement, time: Int): Float = element.fractionalTime(time)


/** The speed at which a nested scene or media plays inside this element. */
val SceneElement.nestedSceneSpeedFactor: Float get() = speedFactor.valueAtTime(0f)

/**
 * The element moved to start no earlier than [time]; null when it ends by then. Media skips the
 * cut part (its [SceneElement.inTime] moves on) and keyframes keep their scene times. With [snap]
 * the start is set to [time] even when the element starts later.
 */
fun SceneElement.trimStart(time: Int, snap: Boolean): SceneElement? {
    if (endTime <= time) return null
    if (startTime >= time && !snap) return this
    val cut = time - startTime
    val oldDuration = (endTime - startTime).toFloat()
    val newDuration = (endTime - time).toFloat()
    return copyRemappingTime { t -> (t * oldDuration - cut) / newDuration }
        .copy(startTime = time, inTime = inTime + (cut * nestedSceneSpeedFactor).roundToInt())
}

/**
 * The element cut to end no later than [time]; null when it starts at or after it. With [snap] the
 * end is set to [time] even when the element ends earlier.
 */
fun SceneElement.trimEnd(time: Int, snap: Boolean): SceneElement? {
    if (startTime >= time) return null
    if (endTime <= time && !snap) return this
    val oldDuration = (endTime - startTime).toFloat()
    val newDuration = (time - startTime).toFloat()
    return copyRemappingTime { t -> t * oldDuration / newDuration }.copy(endTime = time)
}

/** Every keyed value of the element with its keyframe times passed through [remap]. */
fun SceneElement.copyRemappingTime(remap: (Float) -> Float): SceneElement = copy(
    transform = transform.copy(
        location = transform.location.copyAdjustingKeyframeTiming(remap),
        scale = transform.scale.copyAdjustingKeyframeTiming(remap),
        rotation = transform.rotation.copyAdjustingKeyframeTiming(remap),
        skew = transform.skew.copyAdjustingKeyframeTiming(remap),
        pivot = transform.pivot.copyAdjustingKeyframeTiming(remap),
        opacity = transform.opacity.copyAdjustingKeyframeTiming(remap),
        orientation = transform.orientation.copyAdjustingKeyframeTiming(remap),
    ),
    fillColor = fillColor.copyAdjustingKeyframeTiming(remap),
    gain = gain.copyAdjustingKeyframeTiming(remap),
    speedMap = speedMap.copyAdjustingKeyframeTiming(remap),
    outline = outline.copy(contours = outline.contours.map { c ->
        c.copy(knots = c.knots.map { k ->
            KeyableCBKnot(
                k.p.copyAdjustingKeyframeTiming(remap),
                (k.curveIn as? KeyableVector2D)?.copyAdjustingKeyframeTiming(remap) ?: k.curveIn,
                (k.curveOut as? KeyableVector2D)?.copyAdjustingKeyframeTiming(remap) ?: k.curveOut,
            )
        })
    }),
    stroke = stroke.copyRemappingEdgeTime(remap),
    borders = borders.map { it.copyRemappingEdgeTime(remap) },
    dropShadow = dropShadow.copyRemappingEdgeTime(remap),
    visualEffects = visualEffects.mapValues { (_, fx) ->
        fx.copy(parameters = fx.parameters.mapValues { (_, v) ->
            v.copy(
                floatValue = v.floatValue.copyAdjustingKeyframeTiming(remap),
                vec2DValue = v.vec2DValue.copyAdjustingKeyframeTiming(remap),
                vec3DValue = v.vec3DValue.copyAdjustingKeyframeTiming(remap),
                vec4DValue = v.vec4DValue.copyAdjustingKeyframeTiming(remap),
                quatValue = v.quatValue.copyAdjustingKeyframeTiming(remap),
                colorValue = v.colorValue.copyAdjustingKeyframeTiming(remap),
            )
        })
    },
    cameraProperties = cameraProperties.copy(
        fov = cameraProperties.fov.copyAdjustingKeyframeTiming(remap),
        focusDistance = cameraProperties.focusDistance.copyAdjustingKeyframeTiming(remap),
        focusBlurStrength = cameraProperties.focusBlurStrength.copyAdjustingKeyframeTiming(remap),
        fogNearZ = cameraProperties.fogNearZ.copyAdjustingKeyframeTiming(remap),
        fogFarZ = cameraProperties.fogFarZ.copyAdjustingKeyframeTiming(remap),
        fogColor = cameraProperties.fogColor.copyAdjustingKeyframeTiming(remap),
    ),
)

private fun KeyableEdgeDecoration.copyRemappingEdgeTime(remap: (Float) -> Float): KeyableEdgeDecoration = copy(
    size = size.copyAdjustingKeyframeTiming(remap),
    color = color.copyAdjustingKeyframeTiming(remap),
    alpha = alpha.copyAdjustingKeyframeTiming(remap),
    offset = offset.copyAdjustingKeyframeTiming(remap),
)

/** A colour label of a layer, drawn as a mark on its timeline row; [NONE] draws none. */
enum class LayerTag(val colors: ColorRange) {
    NONE(ColorRange(SolidColor.TRANSPARENT, SolidColor.TRANSPARENT)),
}

/** [copyRemappingTime] under the name that the timeline's trim handles call. */
fun SceneElement.copyAdjustingKeyframeTiming(adjust: (Float) -> Float): SceneElement = copyRemappingTime(adjust)

/**
 * The media out point of [element] once its clip ends at [endTime]: the in point plus the clip's new
 * length at the media's speed. An open out point stays open.
 */
fun recomputeOutTime(element: SceneElement, endTime: Int): Int =
    if (element.outTime == Int.MAX_VALUE) element.outTime
    else element.inTime + ((endTime - element.startTime) * element.nestedSceneSpeedFactor).roundToInt()
