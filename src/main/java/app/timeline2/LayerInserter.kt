/*
 * Builds new timeline layers of many kinds (nested scenes, null objects, text, drawings, video,
 * audio, shapes, images and cameras) and inserts them into the scene that the hosting activity
 * currently holds. Each adder first fetches the scene holder from the activity and returns
 * silently when there is none. It then derives timing from the playhead helpers and placement from
 * getPreviewTransform, logs an analytics event and adds the element through the holder. The
 * element that the holder returns is then passed on for selection. getPreviewTransform and the
 * camera-view helpers turn the current preview mode, or the active camera, into the starting
 * transform for the new layer.
 */
package app.timeline2

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import cipher.TextCipher
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.PathShapeKey
import com.prinovo.app.motion.activities.edit.NewLayerAdderKt.ArrayOutOfBoundsException
import com.prinovo.app.motion.activities.swap
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.prependUnique
import com.prinovo.app.motion.scene.*
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import com.prinovo.app.motion.scene.liveshape.getShapeOutline
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.getDefaultKeyableUserParameterValue
import com.google.firebase.analytics.FirebaseAnalytics
import geometry.fitInsideIntFallback
import localization.resolveLocalizedString
import app.motion.time.PlayerController
import playback.getCurrentTime
import playback.getCurrentTimeAt
import playback.getRootTimeActivity
import playback.getStartTime
import playback.getStartTimeAt
import app.util2.projectCacheByUuid
import splines.BSplineFactory
import util.StringDecoder
import java.util.Random
import java.util.UUID
import media.probe.MediaInfo

/** Adds the editor's layers to the scene being edited, each at the playhead, and selects it. */
object LayerInserter {

/**
 * One shared generator supplies the random fill and stroke colours for the shape adders.
 */
private val random = Random()

/**
 * Loads a cached project by id and inserts its whole scene as a nested layer. It returns without
 * effect when the holder or the cache file is missing.
 */
fun addProjectAsNestedScene(activity: Activity, projectId: UUID, addLinkToScene: Boolean, templatePPId: String? = null) {
    val h = getSceneHolder(activity) ?: return
    val projectFile = activity.projectCacheByUuid(projectId)
    if (!projectFile.exists()) {
        return
    }
    // The entire file text is deserialized at once, and any failure while parsing propagates to
    // the caller.
    val scene = projectFile.readText().unserializeScene()
    // Element-type scenes and other scenes log to different events, but both events record the
    // same three size and length figures.
    if (scene.type == SceneType.ELEMENT) {
        FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode("", 6), Bundle().apply {
            putInt(StringDecoder.decode("", 5), scene.width)
            putInt(StringDecoder.decode("", 86), scene.height)
            putInt(StringDecoder.decode("", -103), scene.totalTime)
        })
    } else {
        FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode("", 403), Bundle().apply {
            putInt(StringDecoder.decode("", 122), scene.width)
            putInt(StringDecoder.decode("", -37), scene.height)
            putInt(StringDecoder.decode("", 140), scene.totalTime)
        })
    }

    // Worked example of the end-time rounding: at 3000 frames per hundred seconds and an end of
    // 1000, 1000·3000/100000 gives frame 30, plus one is 31, and 31·100000/3000−1 gives 1032. With
    // a zero frame rate the divisor is clamped to 1, so the end becomes 99999.
    val el = NestedSceneElement(
        initialTransform = getPreviewTransform(activity),
        startTime = getStartTime(activity),
        // end time moved to the last millisecond of the frame it falls in
        endTime = (getStartTime(activity) + scene.totalTime).let { end ->
            val fphs = h.scene.framesPerHundredSeconds
            (((end.toLong() * fphs / 100000L).toInt() + 1L) * 100000L / maxOf(1, fphs) - 1L).toInt()
        },
        nestedScene = scene,
        originalSceneLinkId = if (addLinkToScene) projectId else null,
        label = scene.title,
        trimStartTime = 0,
        trimEndTime = scene.totalTime,
        hidden = false,
        templateManifestProjectPackageId = templatePPId
    )

    // The holder's add result, not the constructed element, is what gets selected.
    val nel = h.add(el)
    selectElementIfSupported(activity, nel)
}

/**
 * Creates an empty, transparent child scene that copies the root scene's preview size, export size
 * and frame rate, with retiming off. It is placed as a layer ending 2000 after the current time.
 */
fun addNestedSceneLayer(activity: Activity) {
    val h = getSceneHolder(activity) ?: return
    val s = Scene(
        width = h.rootScene.width,
        height = h.rootScene.height,
        exportWidth = h.rootScene.exportWidth,
        exportHeight = h.rootScene.exportHeight,
        framesPerHundredSeconds = h.rootScene.framesPerHundredSeconds,
        background = SolidColor.TRANSPARENT,
        reTimingMethod = ReTimingMethod.OFF,
        )

    val el = NestedSceneElement(
        initialTransform = getPreviewTransform(activity),
        startTime = getStartTime(activity),
        endTime = getCurrentTime(activity) + 2000,
        nestedScene = s,
        originalSceneLinkId = null,
        label = h.scene.makeNumberedLabel(activity.resources.getString(R.string.layer_default_name_nestedscene))
    )
    val nel = h.add(el)
    selectElementIfSupported(activity, nel)

}

/**
 * A null object gets the standard preview placement and default duration and carries a numbered
 * default label.
 */
fun addNullObjectLayer(activity: Activity) {
    val h = getSceneHolder(activity) ?: return
    val el = NullObjectElement(
        initialTransform = getPreviewTransform(activity),
        startTime = getStartTime(activity),
        endTime = getCurrentTime(activity) + PersistSettings.defaultLayerDuration,
        label = h.scene.makeNumberedLabel(activity.resources.getString(R.string.layer_default_name_nullobject))
    )
    val nel = h.add(el)
    selectElementIfSupported(activity, nel)
}

/**
 * Text layers start with size 18, a gray solid fill and colour fill type. The analytics event is
 * logged before the element is added.
 */
fun addTextLayer(activity: Activity) {

    val h = getSceneHolder(activity) ?: return
    val el = TextElement(initialTransform = getPreviewTransform(activity),
            startTime = getStartTime(activity),
            endTime = getCurrentTime(activity) + PersistSettings.defaultLayerDuration,
            text = StyledText("", 18f, font = TextCipher.decipher(38, "")),
            fillKeyable = KeyableSolidColor.GRAY,
            label = "",
            fillType = FillType.COLOR)

    FirebaseAnalytics.getInstance(activity).logEvent(TextCipher.decipher(81, ""), null)
    val nel = h.add(el)
    selectElementIfSupported(activity, nel)

}
fun addDrawingLayer(activity: Activity) {
    val h = getSceneHolder(activity) ?: return
    val el = DrawingElement(initialTransform = getPreviewTransform(activity),
            startTime = getStartTime(activity),
            endTime = getCurrentTime(activity) + PersistSettings.defaultLayerDuration,
            label = h.scene.makeNumberedLabel(activity.getString(R.string.layer_default_name_drawing)))
    val nel = h.add(el)
    FirebaseAnalytics.getInstance(activity).logEvent(TextCipher.decipher(3, ""), null)
    selectElementIfSupported(activity, nel)
}

/**
 * Inserts a video as a media-filled rectangle shape. It throws IllegalStateException for any
 * orientation other than 0, 90, 180 or 270.
 */
fun addVideoLayer(activity: Activity, videoUri: Uri, videoInfo: MediaInfo, fileSize: Long, title: String, select: Boolean, addTime: Int, startTrim: Int, endTrim: Int) {

    val h = getSceneHolder(activity) ?: return
    val orient = videoInfo.orientation
    val swapXY = when(orient) {
        0, 180 -> false
        90, 270 -> true
        else -> throw IllegalStateException()
    }
    // The pixel-aspect entry is always logged as −1.
    FirebaseAnalytics.getInstance(activity).logEvent(TextCipher.decipher(-18, ""), Bundle().apply {
        putLong(TextCipher.decipher(105, ""), fileSize)
        putInt(TextCipher.decipher(6, ""), videoInfo.width)
        putInt(TextCipher.decipher(58, ""), videoInfo.height)
        putLong(TextCipher.decipher(-21, ""), videoInfo.duration)
        putString(TextCipher.decipher(169, ""), videoInfo.mimeType)
        putInt(TextCipher.decipher(1175, ""), videoInfo.orientation)
        // The probe reads no pixel aspect.
        putInt(TextCipher.decipher(34, ""), -1)
    })

    // For 90/270 rotations the fit is computed with width and height exchanged, and the result is
    // swapped back. This keeps the rectangle in unrotated dimensions, while rotatedBy on the
    // transform applies the turn.
    val scaleRaw = if (swapXY) {
        fitInsideIntFallback(videoInfo.height, videoInfo.width, h.scene.width, h.scene.height).swap()
    } else {
        fitInsideIntFallback(videoInfo.width, videoInfo.height, h.scene.width, h.scene.height)
    }

    val scale = scaleRaw.first to scaleRaw.second

    if (videoUri.path != null) {
        PersistSettings.recentlyUsedMedia
    }

    // The probed duration is divided by 1000 and the end trim is subtracted. For example,
    // 10,000,000 with an end trim of 500 gives 9500, and a start trim of 1000 then leaves a layer
    // 8500 long.
    val dur = ((videoInfo.duration / 1000) - endTrim).toInt()
    // The live shape parameter holds half the fitted size, matching the rectangle drawn from −half
    // to +half around the origin.
    val el = ShapeElement(
            initialTransform = getPreviewTransform(activity).rotatedBy(videoInfo.orientation),
            startTime = getStartTimeAt(activity, addTime),
            endTime = getCurrentTimeAt(activity, addTime) + (dur - startTrim),
            shapeAndParams = LiveShapeRef(TextCipher.decipher(6, ""), mapOf(TextCipher.decipher(3, "") to KeyableUserParameterValue(Vector2D(scale.first / 2f, scale.second / 2f)))),
            videoUri = videoUri,
            pathData = BSplineFactory.rectangle(-scale.first/2f, -scale.second/2f, scale.first/2f, scale.second/2f).toCompound(),
            label = title,
            trimStartTime = startTrim,
            trimEndTime = dur,
            fillType = FillType.MEDIA
    )

    val nel = h.add(el)
    selectElementIfSupported(activity, nel, select)
}

/**
 * Audio layers span the full probed duration, untrimmed. When the probe has no title, a numbered
 * default label is used.
 */
fun addAudioLayer(activity: Activity, videoUri: Uri, audioInfo: MediaInfo) {
    val h = getSceneHolder(activity) ?: return

    FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode("", 3), Bundle().apply {
        putLong(StringDecoder.decode("", 559), audioInfo.fileSize)
        putString(StringDecoder.decode("", 1911), audioInfo.mimeType)
        putLong(StringDecoder.decode("", 1125), audioInfo.duration)
    })

    val el = AudioElement(
            startTime = getStartTime(activity),
            endTime = getCurrentTime(activity) + (audioInfo.duration / 1000).toInt(),
            trimStartTime = 0,
            trimEndTime = (audioInfo.duration / 1000).toInt(),
            hidden = false,
            label = audioInfo.title ?: h.scene.makeNumberedLabel(activity.getString(R.string.layer_default_name_audio)),
            audioUri = videoUri
    )

    val nel = h.add(el)

    // Only URIs with a path are recorded in the recent-audio list, which is placed at the front
    // without duplicates.
    videoUri.path?.also {
        PersistSettings.recentlyUsedAudios = PersistSettings.recentlyUsedAudios.prependUnique(it)
    }

    selectElementIfSupported(activity, nel)

}

/**
 * Adds a shape whose path is a single open contour with no points. Any ArrayOutOfBoundsException
 * from this body is swallowed, so a throw after add leaves the layer added but unselected.
 */
fun addEmptyShapeLayer(activity: Activity) {
    try {
        val h = getSceneHolder(activity) ?: return

        FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode("", 4), null)

        val el = ShapeElement(
                initialTransform = getPreviewTransform(activity),
                startTime = getStartTime(activity),
                endTime = getCurrentTime(activity) + PersistSettings.defaultLayerDuration,
                pathData = CompoundCubicBSpline(listOf(CubicBSpline(emptyList(), false))),
                fillKeyable = keyable(Color.rgb(random.nextInt(200) + 55, random.nextInt(200) + 55, random.nextInt(200) + 55).let {
                    // Channels are rescaled from 0–255 integers into the 0–1 floats that
                    // SolidColor takes.
                    SolidColor(Color.red(it) / 255f, Color.green(it) / 255f, Color.blue(it) / 255f, Color.alpha(it) / 255f)
                }),
                label = h.scene.makeNumberedLabel(activity.getString(R.string.layer_default_name_shape))
        )

        val nel = h.add(el)

        selectElementIfSupported(activity, nel)
    } catch (err: ArrayOutOfBoundsException) {
    }
}


/**
 * Adds a preset or live shape. The choice between filled and stroked styling depends on whether
 * the live shape's outline is open.
 */
fun addShapeLayer(activity: Activity, shape: PathShapeKey) {
    val h = getSceneHolder(activity) ?: return

    val schape = shape.getShape()
    // The layer counts as freeform only for a live shape whose first outline contour is open.
    // first() throws if the outline has no contours.
    val freeformShape = (schape != null && !schape.getShapeOutline().contours.first().closed)

    FirebaseAnalytics.getInstance(activity).logEvent(TextCipher.decipher(2, ""), Bundle().apply {
        putString(TextCipher.decipher(49, ""), shape.id)
        putBoolean(TextCipher.decipher(3, ""), shape.getShape() != null)
        putBoolean(TextCipher.decipher(36, ""), !freeformShape)
    })


    // Freeform shapes get a 20-wide stroke in a random colour and no fill. Closed shapes and
    // non-live presets get a random fill and no stroke.
    val el = ShapeElement(
            initialTransform = getPreviewTransform(activity),
            startTime = getStartTime(activity),
            endTime = getCurrentTime(activity) + PersistSettings.defaultLayerDuration,
            pathData = if (shape.getShape() != null) shape.path else shape.path.centeredAtOrigin().fitIn(h.scene.width/2f, h.scene.height/2f),
            shapeAndParams = if (shape.getShape() != null) LiveShapeRef(shape.getShape()!!.id, shape.getShape()!!.parameters.mapNotNull { p -> p.getDefaultKeyableUserParameterValue()?.let { p.name to it } }.toMap()) else LiveShapeRef.NONE,
            fillKeyable = keyable(Color.rgb(random.nextInt(200) + 55, random.nextInt(200) + 55, random.nextInt(200) + 55).let {
                SolidColor(Color.red(it) / 255f, Color.green(it) / 255f, Color.blue(it) / 255f, Color.alpha(it) / 255f)
            }),
            strokeKeyable = if (freeformShape) KeyableEdgeDecoration.NO_STROKE.copy(
                    size = keyable(20f),
                    color = keyable(Color.rgb(random.nextInt(200) + 55, random.nextInt(200) + 55, random.nextInt(200) + 55).let {
                        SolidColor(Color.red(it) / 255f, Color.green(it) / 255f, Color.blue(it) / 255f, Color.alpha(it) / 255f)
                    }),
                    enabled = true
            ) else KeyableEdgeDecoration.NO_STROKE,
            fillType = if (freeformShape) FillType.NONE else FillType.COLOR,
            label = h.scene.makeNumberedLabel(shape.getShape()?.name?.let { it.resolveLocalizedString(activity) } ?: activity.getString(R.string.layer_default_name_shape))
    )

    val nel = h.add(el)

    selectElementIfSupported(activity, nel)
}

/**
 * Inserts an image as a media-filled rectangle, with the same rotation rules as video. Any
 * rotation other than 0, 90, 180 or 270 throws IllegalStateException.
 */
fun addImageLayer(activity: Activity, mediaUri: Uri, fileSize: Long, title: String, imageWidth: Int, imageHeight: Int, mediaType: String, rotation: Int, select: Boolean, duration: Int) {

    val h = getSceneHolder(activity) ?: return
    val swapXY = when(rotation) {
        0, 180 -> false
        90, 270 -> true
        else -> throw IllegalStateException()
    }

    FirebaseAnalytics.getInstance(activity).logEvent(TextCipher.decipher(-1, ""), Bundle().apply {
        putInt(TextCipher.decipher(109, ""), rotation)
        putLong(TextCipher.decipher(6, ""), fileSize)
        putString(TextCipher.decipher(63, ""), mediaType)
        putInt(TextCipher.decipher(146, ""), imageWidth)
        putInt(TextCipher.decipher(5, ""), imageHeight)
    })
    // The same exchange-then-swap as for video keeps the rectangle unrotated, while rotatedBy
    // applies the rotation.
    val scaleRaw = if (swapXY) {
        fitInsideIntFallback(imageHeight, imageWidth, h.scene.width, h.scene.height).swap()
    } else {
        fitInsideIntFallback(imageWidth, imageHeight, h.scene.width, h.scene.height)
    }

    val scale = scaleRaw.first to scaleRaw.second

    val el = ShapeElement(
            initialTransform = getPreviewTransform(activity).rotatedBy(rotation),
            startTime = getStartTime(activity),
            endTime = getCurrentTime(activity) + duration,
            shapeAndParams = LiveShapeRef(TextCipher.decipher(225, ""), mapOf(TextCipher.decipher(4, "") to KeyableUserParameterValue(Vector2D(scale.first / 2f, scale.second / 2f)))),
            imageUri = mediaUri,
            pathData = BSplineFactory.rectangle(-scale.first/2f, -scale.second/2f, scale.first/2f, scale.second/2f).toCompound(),
            label = title,
            fillType = FillType.MEDIA
    )
    val nel = h.add(el)
    selectElementIfSupported(activity, nel, select)

}

/**
 * Forwards the decoded bounds and mime type from BitmapFactory options to addImageLayer, using a
 * fixed fallback type when the options carry none.
 */
fun addImageMedia(
    activity: Activity,
    mediaUri: Uri,
    fileSize: Long,
    title: String,
    bfo: BitmapFactory.Options,
    rotation: Int,
    select: Boolean,
    duration: Int
) {

    return addImageLayer(activity, mediaUri, fileSize, title,
            bfo.outWidth, bfo.outHeight, bfo.outMimeType ?: TextCipher.decipher(50, ""), rotation, select, duration)
}

/**
 * Creates a camera centred on the scene and pulled back along z by the zoom computed for the
 * default field of view.
 */
fun addCameraLayer(activity: Activity) {
    val h = getSceneHolder(activity) ?: return
    val fov = CameraProperties.DEFAULT.fov.valueAtTime(0f)

    val enterCam = CameraProperties.DEFAULT
    val zDepth = h.scene.calcCameraZoom(fov)
    val start = getStartTime(activity)
    // The camera ends at the root scene's total time when that is nonzero; otherwise it ends the
    // default duration after the current time.
    val end = if (h.rootScene.totalTime != 0) h.rootScene.totalTime else PersistSettings.defaultLayerDuration + getCurrentTime(activity)
    val el = CameraElement(
            initialTransform = KeyableTransform(location = keyable(Vector3D(h.scene.width/2f, h.scene.height/2f, -zDepth))),
            startTime = start.coerceAtMost(end - 1),
            cameraProperties = enterCam.copy(
                    fov = keyable(fov),
                    focusDistance = keyable(zDepth * 2f)
            ),
            endTime = end,
            label = h.scene.makeNumberedLabel(activity.resources.getString(R.string.layer_default_name_camera))
    )

    val nel = h.add(el)
    selectElementIfSupported(activity, nel)
}

/**
 * Yields null when the activity is not a PlayerController, when it has no current holder, or when
 * currentSceneHolder throws ArrayOutOfBoundsException.
 */
private fun getSceneHolder(activity: Activity): SceneHolder? {
    return try {
        activity.let { it as? PlayerController }?.currentSceneHolder()
    } catch (err: ArrayOutOfBoundsException) {
        null
    }
}
/**
 * Selection happens only when the activity implements ElementSelectionListener. The select flag is
 * passed through unchanged, and exceptions of this type are ignored.
 */
private fun selectElementIfSupported(activity: Activity, el: SceneElement, select: Boolean = true){
     try {
        (activity as? ElementSelectionListener)?.selectElement(el, select)
    } catch (err: ArrayOutOfBoundsException) {
    }
}

/**
 * Unlike the adders, this throws NullPointerException when there is no holder, or when camera
 * preview mode has no active camera at the root time.
 */
fun getPreviewTransform(activity: Activity): KeyableTransform {
    val h = getSceneHolder(activity)!!

    val returnTransform = if (h.userPreviewMode.isCameraPreview()) {
        cameraViewTransformOrNull(activity, h.scene, h.scene.getActiveCameraAtTime(getRootTimeActivity(activity)))!!
    } else {
        // Outside camera preview, the layer starts at the scene centre, shifted by the negated
        // preview offset and scaled by the reciprocal of the preview scale. For example, a preview
        // scale of 2 gives 0.5.
        KeyableTransform(location = keyable(Vector3D((h.scene.width / 2f), h.scene.height / 2f)))
                .translatedBy(PreviewTransforms.getOffset(h.userPreviewMode).let { Vector2D(-it.x, -it.y) })
                .scaledBy(Vector2D(1f / PreviewTransforms.getScale(h.userPreviewMode), 1f / PreviewTransforms.getScale(h.userPreviewMode)))

    }
    return returnTransform
}

// View projection happens when adding an element while in a camera preview mode.
fun cameraViewTransform(
        scene: Scene,
        camera: SceneElement,
        currentTime: Int = 0
): KeyableTransform {
    // The camera is sampled at its own fractional time for the given time, so the transform and
    // field of view match what it shows then.
    val timeableFL = camera.fractionalTime(currentTime)
    val at = camera.transform.valueAtTime(timeableFL)
    val fov = camera.cameraProperties.fov.valueAtTime(timeableFL)
    val zDepth = at.location.z
    // The camera's z is negated before computing the visible area. For a camera placed at negative
    // z, as addCameraLayer does, this depth is positive.
    val dims = scene.calcCameraDimensions(fov, -zDepth)
    val sceneDims = scene.size
    // Visible size is divided by scene size on each axis, and the two ratios are averaged into one
    // uniform scale. For example, 1920×1080 seen on a 960×540 scene gives 2 and 2, so the scale is
    // 2.
    val fov2D = Vector2D(dims.x/sceneDims.x, dims.y/sceneDims.y)
    val fovScale = (fov2D.x + fov2D.y)/2f

    // The result keeps the camera's x, y and rotation but sets z to 0.
    return KeyableTransform(
            location = keyable(Vector3D(at.location.x, at.location.y, 0f)),
            scale = keyable(Vector2D(fovScale, fovScale)),
            rotation = keyable(at.rotation)
    )
}

/**
 * Returns null when no camera is given or when the projection throws ArrayOutOfBoundsException.
 * The projection is evaluated at the activity's root time.
 */
fun cameraViewTransformOrNull(
        activity: Activity,
        scene: Scene,
        camera: SceneElement?
): KeyableTransform? {
    return try {
        cameraViewTransform(scene, camera ?: return null, getRootTimeActivity(activity))
    } catch (err: ArrayOutOfBoundsException) {
        null
    }
}
}
