package texture.cache

import android.opengl.Matrix
import kotlin.math.abs

/** Builds the textured quads that layers are drawn with, and holds the shared GL settings they use. */
object QuadFactory {
    /** 4x4 identity, for draws that need no transform. */
    val identityMatrix: FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** Set once a shader had to be compiled in compatibility mode. */
    var enabled = false

    /** A quad over (l, t)-(r, b) showing the whole texture, stretched to fit. */
    fun createQuad(l: Float, t: Float, r: Float, b: Float): TexturedMesh =
        quad(l, t, r, b, 0f, 0f, 1f, 1f)

    /** The largest quad inside (l, t)-(r, b) with the texture's aspect ratio, centred; the whole texture shows. */
    fun createFitQuad(l: Float, t: Float, r: Float, b: Float, textureAspectRatio: Float): TexturedMesh {
        val w = r - l
        val h = b - t
        val boxAspect = abs(w / h)
        return if (textureAspectRatio > boxAspect) {
            val inset = (h - h * boxAspect / textureAspectRatio) / 2f
            quad(l, t + inset, r, b - inset, 0f, 0f, 1f, 1f)
        } else {
            val inset = (w - w * textureAspectRatio / boxAspect) / 2f
            quad(l + inset, t, r - inset, b, 0f, 0f, 1f, 1f)
        }
    }

    /** A quad filling (l, t)-(r, b), showing the centre of the texture cropped to the quad's aspect ratio. */
    fun createCropQuad(l: Float, t: Float, r: Float, b: Float, textureAspectRatio: Float): TexturedMesh {
        val boxAspect = abs((r - l) / (b - t))
        return if (textureAspectRatio > boxAspect) {
            val inset = (1f - boxAspect / textureAspectRatio) / 2f
            quad(l, t, r, b, inset, 0f, 1f - inset, 1f)
        } else {
            val inset = (1f - textureAspectRatio / boxAspect) / 2f
            quad(l, t, r, b, 0f, inset, 1f, 1f - inset)
        }
    }

    private fun quad(l: Float, t: Float, r: Float, b: Float, u0: Float, v0: Float, u1: Float, v1: Float) = TexturedMesh(
        DrawMode.TRIANGLES,
        FloatVertexBuffer.ofVec3(l, t, 0f, l, b, 0f, r, b, 0f, r, t, 0f),
        FloatVertexBuffer.ofVec2(u0, v0, u0, v1, u1, v1, u1, v0),
        ShortIndexBuffer.of(0, 1, 2, 0, 2, 3)
    )
}
