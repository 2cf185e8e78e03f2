package app.timeline2

/** The pan and zoom of the editor's preview, as a new layer is placed at the middle of what the preview shows. */
object PreviewTransforms {
    fun getOffset(state: PreviewState) = state.getPan()

    fun getScale(state: PreviewState) = state.getScale()
}

/** Whether the preview looks through the scene's camera. */
fun PreviewState.isCameraPreview(): Boolean = cameraPreview
