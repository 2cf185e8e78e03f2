/*
 * Holds a vertex buffer, an optional index buffer and a primitive mode, and draws them through one
 * vertex attribute. draw enables the attribute, points it at the vertices, issues an indexed draw
 * when an index list exists or an array draw otherwise, then disables it again. The companion
 * builds quads, including one shared quad spanning clip space from -1 to 1.
 */
package texture.cache

import android.opengl.GLES20.*

open class Mesh(val mode: DrawMode,
           val vertices: FloatVertexBuffer,
           val drawList: ShortIndexBuffer?)
{
    companion object {
        val fullScreenQuad = createQuad(-1.0f, -1.0f, 1.0f, 1.0f).apply {
            vertices.markDirty()
        }

        /**
         * Corners go top-left, bottom-left, bottom-right, top-right; triangles 0-1-2 and 0-2-3
         * cover the rectangle.
         */
        fun createQuad(left: Float, top: Float, right: Float, bottom: Float): Mesh {
            val vertices = FloatVertexBuffer.ofVec3(
                    left, top, 0.0f,
                    left, bottom, 0.0f,
                    right, bottom, 0.0f,
                    right, top, 0.0f)

            val drawList = ShortIndexBuffer.of(
                    0, 1, 2,
                    0, 2, 3)

            return Mesh(DrawMode.TRIANGLES, vertices, drawList)
        }
    }

    fun draw(attributeHandle: Int)
    {

        glEnableVertexAttribArray(attributeHandle)
        checkError()

        vertices.apply {
            glVertexAttribPointer(attributeHandle, componentCount, type, false, stride, buffer)
            checkError()
        }

        if(drawList != null)
        {
            // The index count is the buffer capacity, 6 for a quad.
            glDrawElements(mode.glValue(), drawList.capacity, GL_UNSIGNED_SHORT, drawList.buffer)
            checkError()
        }
        else
        {
            glDrawArrays(mode.glValue(), 0, vertices.vertexCount)
            checkError()
        }
        glDisableVertexAttribArray(attributeHandle)
        checkError()
    }
}
