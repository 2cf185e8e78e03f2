/*
 * Holds the preview's view settings as one immutable value with a default for every field, so
 * callers change it through copy().
 */
package app.timeline2

import com.prinovo.app.motion.scene.Vector2D

/**
 * The main preview and the camera preview each keep a scale and pan plus a prev pair, defaulting
 * to scale 1 and zero pan.
 */
data class PreviewState(
    val previewScale: Float = 1f,
    val previewPan: Vector2D = Vector2D.ZERO,
    val prevPreviewScale: Float = 1f,
    val prevPreviewPan: Vector2D = Vector2D.ZERO,
    val panAndZoomMode: Boolean = false,
    val showGrid: Boolean = false,
    val showPixels: Boolean = false,
    val gridSpacing: Float = 40f,
    val cameraPreviewScale: Float = 1f,
    val cameraPreviewPan: Vector2D = Vector2D.ZERO,
    val prevCameraPreviewScale: Float = 1f,
    val prevCameraPreviewPan: Vector2D = Vector2D.ZERO,
    val cameraPreview: Boolean = false,
    val hideEffects: Boolean = false,
    val selectedLayerMode: PreviewMode = PreviewMode.DEFAULT,
    val forExport: Boolean = false,
) {
  companion object {
    /**
     * A single shared instance equal to PreviewState().
     */
    val DEFAULT = PreviewState()
  }
}
