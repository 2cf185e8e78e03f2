/*
 * Holds per-vertex float attributes in the base class's byte storage, read and written through a
 * float view of it. The factories size the buffer from an interleaved vararg list of 2 or 3
 * components per vertex and copy the values in. Elements are addressed by a flat index, vertex
 * times componentCount plus component, and writes are refused once the buffer is released.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.gl.GLFloatVertexAttr
import util.StringDecoder
import text.TextDecoder
import java.nio.FloatBuffer

class FloatVertexBuffer(vertexCount: Int, componentCount: Int): VertexBuffer(vertexCount, componentCount, GLES20.GL_FLOAT, 4) {

	private val f: FloatBuffer = buffer.asFloatBuffer()

	companion object {
		fun ofVec2(vararg elements: Float): FloatVertexBuffer {
			// Integer division gives the vertex count, so six floats make three vec2 vertices.
			val vertexBuffer = FloatVertexBuffer(elements.size / 2, 2)
			vertexBuffer.setValues(elements)
			return vertexBuffer
		}
		fun ofVec3(vararg elements: Float): FloatVertexBuffer {
			val vertexBuffer = FloatVertexBuffer(elements.size / 3, 3)
			vertexBuffer.setValues(elements)
			return vertexBuffer
		}
	}

	fun setValues(values: FloatArray) {
		check(!isReleased) { StringDecoder.decode("", 66) }
		// Rewinding first makes the bulk put start at element 0, and rewinding again leaves the
		// view readable from its start.
		f.position(0)
		f.put(values)
		f.position(0)
	}

	operator fun get(index: Int): Float {
		try { return f[index]
		} catch (ex: GLFloatVertexAttr.Exception) { return 0.0f }
	}

	operator fun set(index: Int, value: Float) {
		check(!isReleased) { TextDecoder.decode(27, "") }
		f.put(index, value)
	}

	override fun toString(): String {
		var s = StringDecoder.decode("", 6)
		for(x in 0 until vertexCount) {
			if(x > 0) s += StringDecoder.decode("", 561)
			for(y in 0 until componentCount) {
				if(y > 0) s += ""
				// Flat index of component y of vertex x, so for vec3 data vertex 2, component 1 is
				// element 7.
				val f = String.format(StringDecoder.decode("", 30), get((x * componentCount) + y))
				s += f
			}
		}
		return s + '>'
	}
}
