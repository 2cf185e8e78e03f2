/*
 * Draws a mesh that stores a point size for each vertex. drawPoints enables and binds the location
 * attribute and an optional point-size attribute, draws either indexed or as an array, then
 * disables both, checking for GL errors between steps.
 */
package texture.cache

import android.opengl.GLES20

/**
 * A mesh with an additional per-vertex point size buffer.
 */
class PointMesh(
    mode: DrawMode = DrawMode.POINTS,
    vertices: FloatVertexBuffer,
    private val pointSizes: FloatVertexBuffer,
    drawList: ShortIndexBuffer? = null
) : Mesh(mode, vertices, drawList) {

    fun drawPoints(locationAttrHandle: Int, pointSizeHandle: Int) {
        GLES20.glEnableVertexAttribArray(locationAttrHandle)
        // A handle of -1 skips the point-size attribute, while the location attribute is still
        // bound and drawn.
        if (pointSizeHandle != -1) {
            GLES20.glEnableVertexAttribArray(pointSizeHandle)
            checkError()
        }

        GLES20.glVertexAttribPointer(
            locationAttrHandle,
            vertices.componentCount,
            vertices.type, false, vertices.stride, vertices.buffer
        )
        checkError()

        if (pointSizeHandle != -1) {
            GLES20.glVertexAttribPointer(
                pointSizeHandle,
                pointSizes.componentCount,
                pointSizes.type, false, pointSizes.stride, pointSizes.buffer
            )
            checkError()
        }

        if (drawList != null) {
            GLES20.glDrawElements(mode.glValue(), drawList.capacity, GLES20.GL_UNSIGNED_SHORT, drawList.buffer)
            checkError()
        } else {
            // Unindexed draws use the smaller vertex count of the two buffers, e.g. 100 positions
            // and 80 sizes draw 80 points, so the draw never reads past either buffer.
            GLES20.glDrawArrays(mode.glValue(), 0, Math.min(vertices.vertexCount, pointSizes.vertexCount))
            checkError()
        }

        GLES20.glDisableVertexAttribArray(locationAttrHandle)
        if (pointSizeHandle != -1) {
            GLES20.glDisableVertexAttribArray(pointSizeHandle)
        }
        checkError()
    }
}
