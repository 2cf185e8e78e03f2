/*
 * Lists the kinds of layer, each with fixed flags that say whether it has a transform, a nested
 * scene, an image or video fill, and whether it is drawn. The supportsIntrinsicFill extension adds
 * which kinds can use their own content as fill.
 */
package com.prinovo.app.motion.scene

/**
 * The kinds of layer a scene holds, with what each carries.
 */
enum class SceneElementType(
    val hasTransform: Boolean,
    val hasNestedScene: Boolean,
    val hasFillImage: Boolean,
    val hasFillVideo: Boolean,
    val isRenderable: Boolean,
) {
    Shape(hasTransform = true, hasNestedScene = false, hasFillImage = true, hasFillVideo = true, isRenderable = true),
    Text(hasTransform = true, hasNestedScene = false, hasFillImage = true, hasFillVideo = true, isRenderable = true),
    Drawing(hasTransform = true, hasNestedScene = false, hasFillImage = true, hasFillVideo = true, isRenderable = true),
    /**
     * Audio is the only kind without a transform, and it has no fill and is not drawn.
     */
    Audio(hasTransform = false, hasNestedScene = false, hasFillImage = false, hasFillVideo = false, isRenderable = false),
    Scene(hasTransform = true, hasNestedScene = true, hasFillImage = false, hasFillVideo = false, isRenderable = true),
    /**
     * Camera and NullObject have a transform but are not drawn, so drawScene skips them.
     */
    Camera(hasTransform = true, hasNestedScene = false, hasFillImage = false, hasFillVideo = false, isRenderable = false),
    NullObject(hasTransform = true, hasNestedScene = false, hasFillImage = false, hasFillVideo = false, isRenderable = false);
}

/** Types whose own content (glyphs, strokes, nested layers) can serve as their fill. */
val SceneElementType.supportsIntrinsicFill: Boolean
    get() = this == SceneElementType.Text || this == SceneElementType.Drawing || this == SceneElementType.Scene
