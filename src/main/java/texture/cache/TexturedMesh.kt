package texture.cache

import android.opengl.GLES20
import cipher.StringCipher
import codec.StringCodec
import com.prinovo.app.motion.scene.Rectangle

/**
 * A [Mesh] with an additional texture coordinate buffer, drawn either from an
 * optional index list or directly from its vertices.
 */
class TexturedMesh(
    mode: DrawMode,
    vertices: FloatVertexBuffer,
    val texCoords: FloatVertexBuffer,
    drawList: ShortIndexBuffer?,
) : Mesh(mode, vertices, drawList) {

    fun draw(locationAttrHandle: Int, texcoordAttrHandle: Int, debugTag: String = "") {
        checkError()

        // Enable the vertex attribute arrays
        GLES20.glEnableVertexAttribArray(locationAttrHandle)
        checkErrorWith { StringCodec.decode(6, "") + locationAttrHandle + StringCodec.decode(-22, "") + debugTag + ")" }

        if (texcoordAttrHandle != -1) {
            GLES20.glEnableVertexAttribArray(texcoordAttrHandle)
            checkErrorWith { StringCipher.decode("", 3) + texcoordAttrHandle + StringCipher.decode("", -9) + debugTag + ")" }
        }

        GLES20.glVertexAttribPointer(
            locationAttrHandle,
            vertices.componentCount,
            vertices.type, false, vertices.stride, vertices.buffer
        )
        checkErrorWith { StringCodec.decode(45, "") + locationAttrHandle }

        if (texcoordAttrHandle != -1) {
            GLES20.glVertexAttribPointer(
                texcoordAttrHandle,
                texCoords.componentCount,
                texCoords.type, false, texCoords.stride, texCoords.buffer
            )
            checkError()
        }

        if (drawList != null) {
            GLES20.glDrawElements(mode.glValue(), drawList.capacity, GLES20.GL_UNSIGNED_SHORT, drawList.buffer)
            checkError()
        } else {
            // Draw the vertices to be rendered
            GLES20.glDrawArrays(mode.glValue(), 0, vertices.vertexCount)
            checkError()
        }

        // Disable the vertex attribute arrays again
        GLES20.glDisableVertexAttribArray(locationAttrHandle)
        if (texcoordAttrHandle != -1) {
            GLES20.glDisableVertexAttribArray(texcoordAttrHandle)
        }
        checkError()
    }

    companion object {
        // Shared quad from (-1, -1) to (1, 1)
        val unit = createStretched(-1f, -1f, 1f, 1f).also {
            it.vertices.markDirty()
            it.texCoords.markDirty()
        }

        /**
         * Create a stretched quad mesh (no aspect ratio preservation)
         */
        fun createStretched(l: Float, t: Float, r: Float, b: Float): TexturedMesh {
            return QuadFactory.createQuad(l, t, r, b)
        }
        
        /**
         * Create a quad mesh whose texture is placed according to [cropMode]
         * @param l left edge
         * @param t top edge
         * @param r right edge
         * @param b bottom edge
         * @param cropMode how the texture is fitted into the quad
         * @param textureAspectRatio aspect ratio of the source texture
         */
        fun createCropped(
            l: Float, t: Float, r: Float, b: Float, 
            cropMode: com.prinovo.app.motion.scene.rendering.TextureCropMode,
            textureAspectRatio: Float
        ): TexturedMesh {
            return when (cropMode) {
                com.prinovo.app.motion.scene.rendering.TextureCropMode.STRETCH -> 
                    QuadFactory.createQuad(l, t, r, b)
                com.prinovo.app.motion.scene.rendering.TextureCropMode.FIT -> 
                    QuadFactory.createFitQuad(l, t, r, b, textureAspectRatio)
                com.prinovo.app.motion.scene.rendering.TextureCropMode.FILL -> 
                    QuadFactory.createCropQuad(l, t, r, b, textureAspectRatio)
            }
        }

        fun fromRects(bounds: Rectangle, texCoords: Rectangle): TexturedMesh {
            val z = 0f
            val v = floatArrayOf(
                bounds.left, bounds.top, z,
                bounds.left, bounds.bottom, z,
                bounds.right, bounds.bottom, z,
                bounds.right, bounds.top, z
            )

            val uv = floatArrayOf(
                texCoords.left, texCoords.bottom,
                texCoords.left, texCoords.top,
                texCoords.right, texCoords.top,
                texCoords.right, texCoords.bottom
            )

            val indices = shortArrayOf(
                0, 1, 2,
                0, 2, 3
            )
            return TexturedMesh(
                DrawMode.TRIANGLES,
                FloatVertexBuffer.ofVec3(*v),
                FloatVertexBuffer.ofVec2(*uv),
                ShortIndexBuffer.of(*indices)
            )
        }
    }

}
