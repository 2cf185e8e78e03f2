/*
 * Allocates native-ordered direct memory for vertex data and tracks dirty state. Capacity is
 * vertexCount × componentCount × bytesPerComponent; for example, 4×2×4 gives 32 bytes.
 */
package texture.cache

import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class VertexBuffer(
    val vertexCount: Int,
    val componentCount: Int,
    val type: Int,
    private val bytesPerComponent: Int) {

    val buffer: ByteBuffer = run {
        val capacity = vertexCount * componentCount * bytesPerComponent
        ByteBuffer.allocateDirect(capacity).apply { order(ByteOrder.nativeOrder()) }
    }

    /**
     * Bytes per vertex; for example, two 4-byte components give a stride of 8.
     */
    val stride: Int = (componentCount * bytesPerComponent)

    var isReleased = false
        private set

    private var dirty = false

    val isDirty: Boolean get() = dirty

    fun markDirty() {
        dirty = true
    }
}
