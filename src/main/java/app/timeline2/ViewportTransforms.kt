/*
 * Converts points between a preview view and its scene, and reads or updates the pan and zoom held
 * in PreviewState. The two mapping functions pad the scene to the view's aspect ratio with equal
 * margins on each side. They then rescale those bounds by the inverse of the active scale, shift
 * them by the negated pan, and map the point's fraction of the view size into the result. The
 * PreviewState helpers pick the camera-preview or normal fields from cameraPreview and return
 * copies. resetOffset saves the active pair so that a later resetTransform can restore it.
 */
package app.timeline2

import android.view.View
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.offset
import com.prinovo.app.motion.scene.scaleAroundCenter

/**
 * Kept in ascending order, because minZoom and maxZoom take the first and last entries as the
 * bounds.
 */
val zoomLevels = floatArrayOf(
    0.01f,
    0.05f,
    0.1f,
    0.25f,
    0.5f,
    1.0f,
    1.5f,
    2.0f,
    3.0f,
    4.0f,
    8.0f,
    16.0f,
    32.0f,
    64.0f
)

val minZoom = zoomLevels.first()
val maxZoom = zoomLevels.last()

/**
 * Maps a point of the preview view to the scene, taking letterboxing, the user's zoom and pan into account.
 */
fun SceneHolder.viewToScene(x: Float, y: Float, previewView: View): Vector2D {
    val viewWidth = previewView.width.toFloat()
    val viewHeight = previewView.height.toFloat()
    val contentWidth = scene.width.toFloat()
    val contentHeight = scene.height.toFloat()
    // A view with zero height, such as one not yet laid out, gives a non-finite ratio that carries
    // through every later value.
    val fitRatio = viewWidth / viewHeight
    val contentRatio = contentWidth / contentHeight
    // Size of the scene area after padding it to the view's aspect ratio
    val paddedWidth =
        if (fitRatio > contentRatio) {
            // Example: a 1000x500 view (ratio 2) and an 800x800 scene (ratio 1) give padded
            // 1600x800, dx 800, dy 0, so the bounds below are (-400, 0, 1200, 800).
            contentHeight * fitRatio
        } else {
            contentWidth
        }
    val paddedHeight =
        if (fitRatio > contentRatio) {
            contentHeight
        } else {
            contentWidth / fitRatio
        }
    val dx = paddedWidth - contentWidth
    val dy = paddedHeight - contentHeight
    val paddedBounds = Rectangle(
        -0.5f * dx,
        -0.5f * dy,
        contentWidth + 0.5f * dx,
        contentHeight + 0.5f * dy
    )
    // Dividing by the user scale means a larger zoom makes the visible scene rectangle smaller.
    val viewToScene = scaleAroundCenter(paddedBounds, 1f / userPreviewMode.getScale())
    // The pan is negated before offsetting, so the visible rectangle moves opposite to the stored
    // pan.
    val dPan = Vector2D(-userPreviewMode.getPan().x, -userPreviewMode.getPan().y)
    val viewToSceneDPan = viewToScene.offset(dPan)
    // Maps the point's fraction of the view width and height linearly onto the panned and scaled
    // rectangle.
    val viewToSceneDPanPResized = Vector2D(
        x / previewView.width * viewToSceneDPan.width + viewToSceneDPan.left,
        y / previewView.height * viewToSceneDPan.height + viewToSceneDPan.top
    )
    return viewToSceneDPanPResized
}

fun SceneHolder.sceneToView(
    x: Float,
    y: Float,
    viewWidth: Float,
    viewHeight: Float
): Vector2D {
    val contentWidth = scene.width.toFloat()
    val contentHeight = scene.height.toFloat()
    val fitRatio = viewWidth / viewHeight
    val contentRatio = contentWidth / contentHeight
    // Size of the scene area after padding it to the view's aspect ratio
    val paddedWidth =
        if (fitRatio > contentRatio) {
            contentHeight * fitRatio
        } else {
            contentWidth
        }
    val paddedHeight =
        if (fitRatio > contentRatio) {
            contentHeight
        } else {
            contentWidth / fitRatio
        }
    val dx = paddedWidth - contentWidth
    val dy = paddedHeight - contentHeight
    val paddedBounds = Rectangle(
        -0.5f * dx,
        -0.5f * dy,
        contentWidth + 0.5f * dx,
        contentHeight + 0.5f * dy
    )
    // Uses the same steps as viewToScene, but takes the view size as arguments instead of reading
    // it from a View.
    val sceneToView = scaleAroundCenter(paddedBounds, 1f / userPreviewMode.getScale())
    val dPan = Vector2D(-userPreviewMode.getPan().x, -userPreviewMode.getPan().y)
    val sceneToViewDPan = sceneToView.offset(dPan)
    val sceneToViewDPanPResized = Vector2D(
        x / viewWidth * sceneToViewDPan.width + sceneToViewDPan.left,
        y / viewHeight * sceneToViewDPan.height + sceneToViewDPan.top
    )
    return sceneToViewDPanPResized
}

/**
 * Reads the field pair chosen by cameraPreview, so the camera and normal previews keep separate
 * zoom and pan.
 */
fun PreviewState.getScale(): Float =
    if (cameraPreview) {
        cameraPreviewScale
    } else {
        previewScale
    }

fun PreviewState.getPan(): Vector2D =
    if (cameraPreview) {
        cameraPreviewPan
    } else {
        previewPan
    }

fun PreviewState.withPan(
    value: Vector2D
): PreviewState =
    if (cameraPreview) {
        // Only the active mode's field changes; the other mode's values are copied unchanged.
        copy(cameraPreviewPan = value)
    } else {
        copy(previewPan = value)
    }

fun PreviewState.withScale(
    value: Float
): PreviewState =
    if (cameraPreview) {
        copy(cameraPreviewScale = value)
    } else {
        copy(previewScale = value)
    }

fun PreviewState.applyPanAndScale(
    pan: Vector2D,
    scale: Float
): PreviewState =
    if (cameraPreview) {
        // Sets pan and scale in one copy, so both stay in the same mode.
        copy(cameraPreviewPan = pan, cameraPreviewScale = scale)
    } else {
        copy(previewPan = pan, previewScale = scale)
    }

/**
 * Stores the current pan and scale as the previous ones.
 */
fun PreviewState.resetOffset(): PreviewState =
    if (cameraPreview) {
        // Saves the current values as the previous ones, to be restored by resetTransform.
        copy(
            prevCameraPreviewPan = cameraPreviewPan,
            prevCameraPreviewScale = cameraPreviewScale
        )
    } else {
        copy(
            prevPreviewPan = previewPan,
            prevPreviewScale = previewScale
        )
    }

/**
 * Restores the previously stored pan and scale.
 */
fun PreviewState.resetTransform(): PreviewState =
    if (cameraPreview) {
        // Returns the values saved by the last resetOffset for this mode.
        copy(
            cameraPreviewPan = prevCameraPreviewPan,
            cameraPreviewScale = prevCameraPreviewScale
        )
    } else {
        copy(
            previewPan = prevPreviewPan,
            previewScale = prevPreviewScale
        )
    }
