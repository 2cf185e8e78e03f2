/*
 * Declares the drawing-surface contract that scene rendering code calls. It covers a save/restore
 * state stack with matrix concatenation and clipping, and primitive draws for paths, circles,
 * rects, lines and stroke points. It also covers bitmap, texture and gradient fills, effect layers
 * with blending, and keyed cached rendering through a callback. Implementations also expose size,
 * stroke width, layer and save counts, the current matrix and a render environment.
 */
package app.path

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.prinovo.app.motion.scene.Rectangle
import texture.cache.MediaInfo
import texture.cache.Renderer

interface RenderTarget {
    val width: Int
    val height: Int
    val strokeWidth: Float

    fun save()
    fun restore()
    fun reset()
    fun concatMatrix(transMatrix: Matrix)
    fun clipPath(path: app.path.StrokeShape)
    fun clipViewport(viewport: com.prinovo.app.motion.scene.Rectangle)
    fun drawPath(path: app.path.StrokeShape, paint: Paint2)
    fun drawCircle(x: Float, y: Float, r: Float, paint: Paint2)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint2)
    /**
     * Every parameter has a default, so callers pass only what differs. The defaults are: empty
     * bounds, identity current and previous transforms, no effects, NORMAL blending, full alpha,
     * no edge decorations and unit overdraw scale.
     */
    fun drawEffectLayer(
        layerBounds: com.prinovo.app.motion.scene.Rectangle = com.prinovo.app.motion.scene.Rectangle.EMPTY,
        layerTransform: com.prinovo.app.motion.scene.Transform = com.prinovo.app.motion.scene.Transform.IDENTITY,
        layerPrevTransform: com.prinovo.app.motion.scene.Transform = com.prinovo.app.motion.scene.Transform.IDENTITY,
        layerEffects: List<com.prinovo.app.motion.scene.visualeffect.VisualEffectRef> = emptyList(),
        blendingMode: com.prinovo.app.motion.scene.BlendingMode = com.prinovo.app.motion.scene.BlendingMode.NORMAL,
        alpha: Float = 1f,
        edgeDecorations: List<com.prinovo.app.motion.scene.EdgeDecoration> = emptyList(),
        overdrawScale: com.prinovo.app.motion.scene.Vector2D = com.prinovo.app.motion.scene.Vector2D.ONE
    )
    /**
     * Defaults to the shared identity matrix from SceneOverlayPainter, full alpha, no paint, no
     * gradient and STRETCH crop mode.
     */
    fun drawBitmap(
        bitmap: Bitmap,
        bounds: RectF,
        matrix: Matrix = SceneOverlayPainter.identityMatrix,
        alpha: Float = 1f,
        paint: Paint2? = null,
        gradientFill: com.prinovo.app.motion.scene.GradientFill? = null,
        textureFillMode: com.prinovo.app.motion.scene.rendering.TextureCropMode = com.prinovo.app.motion.scene.rendering.TextureCropMode.STRETCH
    )
    /**
     * Unlike drawBitmap, it has no defaults, so matrix, alpha and fill mode must always be
     * supplied.
     */
    fun drawTexture(
        texture: MediaInfo,
        bounds: RectF,
        matrix: Matrix,
        alpha: Float,
        textureFillMode: com.prinovo.app.motion.scene.rendering.TextureCropMode
    )
    fun drawLine(x1: Float, y1: Float, x2: Float, y2: Float, paint: Paint2)
    fun drawGradient(
        gradientFill: com.prinovo.app.motion.scene.GradientFill,
        bounds: RectF,
        matrix: Matrix,
        alpha: Float
    )
    val layerCount: Int
    val saveCount: Int
    fun setAntialiasEnabled(enabled: Boolean)
    fun setFilterEnabled(enabled: Boolean)
    fun getMatrix(): Matrix
    fun flush()
    fun endLayer()
    fun drawStrokePoints(points: List<com.prinovo.app.motion.scene.StrokePoint>, matrix: Matrix, paint: Paint2)
    fun drawFilledPoints(points: List<com.prinovo.app.motion.scene.StrokePoint>, matrix: Matrix, paint: Paint2)
    val blendState: Renderer
    val environment: com.prinovo.app.motion.scene.rendering.RenderEnvironment

    /**
     * Takes an identity key, target bounds, matrix, alpha and layer kind together with a renderer
     * callback that produces the content to draw.
     */
    fun renderCached(
        key: Any,
        bounds: Rectangle,
        matrix: Matrix,
        alpha: Float,
        mode: LayerKind,
        renderer: () -> Unit
    )
}
