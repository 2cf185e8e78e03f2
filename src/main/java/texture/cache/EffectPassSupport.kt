package texture.cache

import android.graphics.Matrix
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.matrix
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.gl.ShaderSourceLoader

/** Vertex shader of pass group [groupId] of [effect]: "<effect id>/<group>.vsh" of the loader. */
fun buildVertexShader(effect: VisualEffect, sourceLoader: ShaderSourceLoader, groupId: Int): String =
    sourceLoader.getSource("${effect.id}/$groupId.vsh")

/** Fragment shader of pass group [groupId] of [effect]: "<effect id>/<group>.fsh" of the loader. */
fun buildFragmentShader(effect: VisualEffect, sourceLoader: ShaderSourceLoader, groupId: Int): String =
    sourceLoader.getSource("${effect.id}/$groupId.fsh")

/** A 2D matrix as a column-major GL mat3. */
fun toGLMat3(m: Matrix): FloatArray {
    val v = FloatArray(9).also { m.getValues(it) }
    return floatArrayOf(v[0], v[3], v[6], v[1], v[4], v[7], v[2], v[5], v[8])
}

/** A row-major 4x4 matrix; [transpose] gives the column-major form that GL takes. */
class LayerMatrix(private val rows: FloatArray) {
    fun transpose(): FloatArray = FloatArray(16) { i -> rows[(i % 4) * 4 + i / 4] }
}

/**
 * From the layer's own space (pixels) to the view's clip space: the layer transform, then the scene
 * (y downwards, [sceneSize] pixels) onto -1..1, scaled by the share of [viewportSize] that [viewSize]
 * takes; [flipY] for targets whose rows run bottom-up (textures).
 */
fun buildTransformMatrix(
    transform: Transform, sceneSize: Vector2D, layerBounds: Rectangle,
    viewSize: Vector2D, viewportSize: Vector2D, flipY: Boolean,
): LayerMatrix = LayerMatrix(toClip(transform.matrix, sceneSize, viewSize, viewportSize, flipY))

/**
 * From the layer's texture coordinates (0..1 over [layerBounds]) to the view's clip space, as
 * [buildTransformMatrix] after placing the unit square on the layer's bounds.
 */
fun buildLayerMatrix(
    transform: Transform, sceneSize: Vector2D, layerBounds: Rectangle,
    viewSize: Vector2D, viewportSize: Vector2D, flipY: Boolean,
): LayerMatrix {
    val m = Matrix().apply {
        setScale(layerBounds.width, layerBounds.height)
        postTranslate(layerBounds.left, layerBounds.top)
        postConcat(transform.matrix)
    }
    return LayerMatrix(toClip(m, sceneSize, viewSize, viewportSize, flipY))
}

private fun toClip(layer: Matrix, sceneSize: Vector2D, viewSize: Vector2D, viewportSize: Vector2D, flipY: Boolean): FloatArray {
    val sx = 2f / sceneSize.x * (viewSize.x / viewportSize.x)
    val sy = (if (flipY) 2f else -2f) / sceneSize.y * (viewSize.y / viewportSize.y)
    val m = Matrix(layer).apply {
        postScale(sx, sy)
        postTranslate(-viewSize.x / viewportSize.x, (if (flipY) -1f else 1f) * viewSize.y / viewportSize.y)
    }
    val v = FloatArray(9).also { m.getValues(it) }
    return floatArrayOf(
        v[0], v[1], 0f, v[2],
        v[3], v[4], 0f, v[5],
        0f, 0f, 1f, 0f,
        v[6], v[7], 0f, v[8],
    )
}
