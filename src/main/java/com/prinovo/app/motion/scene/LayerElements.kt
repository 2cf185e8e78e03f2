package com.prinovo.app.motion.scene

import android.net.Uri
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import ids.IdGenerator
import java.util.UUID
import kotlin.math.tan

/*
 * The layers that the editor adds (app.timeline2.LayerInserter), each a SceneElement of its type.
 * Each call takes a new engine-state id from IdGenerator; the element id is given when the layer
 * joins the scene ([SceneHolder.add]).
 */

/** A shape layer: [pathData] is its outline; a media fill shows [imageUri] or [videoUri], trimmed to [trimStartTime]..[trimEndTime]. */
fun ShapeElement(
    initialTransform: KeyableTransform,
    startTime: Int,
    endTime: Int,
    pathData: CompoundCubicBSpline,
    shapeAndParams: LiveShapeRef = LiveShapeRef.NONE,
    imageUri: Uri? = null,
    videoUri: Uri? = null,
    fillKeyable: Keyable<SolidColor> = KeyableSolidColor.WHITE,
    strokeKeyable: KeyableEdgeDecoration = KeyableEdgeDecoration.NO_STROKE,
    label: String = "",
    trimStartTime: Int = 0,
    trimEndTime: Int = Int.MAX_VALUE,
    fillType: FillType = FillType.COLOR,
) = SceneElement(
    type = SceneElementType.Shape, startTime = startTime, endTime = endTime,
    engineState = EngineState(IdGenerator.nextId()), label = label, transform = initialTransform,
    fillColor = fillKeyable, fillImage = imageUri, fillVideo = videoUri, fillType = fillType,
    inTime = trimStartTime, outTime = trimEndTime,
    outline = KeyableCompoundCubicBSpline(pathData.contours.map { keyable(it) }),
    liveShape = shapeAndParams, stroke = strokeKeyable,
)

/** A text layer showing [text]. */
fun TextElement(
    initialTransform: KeyableTransform,
    startTime: Int,
    endTime: Int,
    text: StyledText,
    fillKeyable: Keyable<SolidColor> = KeyableSolidColor.WHITE,
    label: String = "",
    fillType: FillType = FillType.COLOR,
) = SceneElement(
    type = SceneElementType.Text, startTime = startTime, endTime = endTime,
    engineState = EngineState(IdGenerator.nextId()), label = label, transform = initialTransform,
    text = text, fillColor = fillKeyable, fillType = fillType,
)

/** An empty drawing layer. */
fun DrawingElement(initialTransform: KeyableTransform, startTime: Int, endTime: Int, label: String = "") = SceneElement(
    type = SceneElementType.Drawing, startTime = startTime, endTime = endTime,
    engineState = EngineState(IdGenerator.nextId()), label = label, transform = initialTransform,
    fillColor = keyable(SolidColor(1f, 1f, 1f, 1f)), fillType = FillType.INTRINSIC,
)

/** A layer holding [nestedScene], linked to the project it came from by [originalSceneLinkId]. */
fun NestedSceneElement(
    initialTransform: KeyableTransform,
    startTime: Int,
    endTime: Int,
    nestedScene: Scene,
    originalSceneLinkId: UUID?,
    label: String = "",
    trimStartTime: Int = 0,
    trimEndTime: Int = Int.MAX_VALUE,
    hidden: Boolean = false,
    templateManifestProjectPackageId: String? = null,
) = SceneElement(
    type = SceneElementType.Scene, startTime = startTime, endTime = endTime,
    engineState = EngineState(IdGenerator.nextId()), label = label, transform = initialTransform,
    nestedScene = nestedScene, linkedSceneUUID = originalSceneLinkId?.toString(),
    inTime = trimStartTime, outTime = trimEndTime, hidden = hidden, templatePPId = templateManifestProjectPackageId,
)

/** An invisible layer that others follow as their parent. */
fun NullObjectElement(initialTransform: KeyableTransform, startTime: Int, endTime: Int, label: String = "") = SceneElement(
    type = SceneElementType.NullObject, startTime = startTime, endTime = endTime,
    engineState = EngineState(IdGenerator.nextId()), label = label, transform = initialTransform,
)

/** A camera layer. */
fun CameraElement(initialTransform: KeyableTransform, startTime: Int, cameraProperties: CameraProperties, endTime: Int, label: String = "") = SceneElement(
    type = SceneElementType.Camera, startTime = startTime, endTime = endTime,
    engineState = EngineState(IdGenerator.nextId()), label = label, transform = initialTransform,
    cameraProperties = cameraProperties,
)

/** An audio layer playing [audioUri] from [trimStartTime] to [trimEndTime]. */
fun AudioElement(startTime: Int, endTime: Int, trimStartTime: Int, trimEndTime: Int, hidden: Boolean, label: String, audioUri: Uri) =
    AudioElement(startTime = startTime, endTime = endTime, inTime = trimStartTime, outTime = trimEndTime, loop = false, label = label, src = audioUri)
        .copy(hidden = hidden)

/** [label] with the next number that no layer's label in this scene has yet ("Shape 2"). */
fun Scene.makeNumberedLabel(label: String): String {
    val taken = elements.map { it.label }.toSet()
    return generateSequence(1) { it + 1 }.map { "$label $it" }.first { it !in taken }
}

/** The distance from the scene at which a camera with a vertical field of view of [fov] degrees sees the scene's full height. */
fun Scene.calcCameraZoom(fov: Float): Float = height / 2f / tan(Math.toRadians(fov / 2.0)).toFloat()

/** Adds [element] over the layers of the scene being edited with the next free id, and hands back the added layer. */
fun SceneHolder.add(element: SceneElement): SceneElement {
    val added = element.copy(id = (rootScene.recursiveElements.maxOfOrNull { it.id } ?: 0L) + 1)
    scene = scene.copy(elements = scene.elements + added)
    return added
}
