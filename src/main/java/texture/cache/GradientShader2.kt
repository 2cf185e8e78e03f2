/*
 * Draws a mesh with a linear two-colour gradient whose vertex shader is fixed by the base
 * constructor, while subclasses pick the fragment shader. render binds the program, uploads the
 * start and end colours as vec4 uniforms and the two endpoints as vec2 uniforms, then draws with
 * two attribute locations, checking GL errors after every step.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.gl.ShaderSourceLoader
import util.StringDecoder

abstract class GradientShader2(sourceLoader: ShaderSourceLoader, fragmentTag: String): ShaderProgram(sourceLoader, StringDecoder.decode("", 5), fragmentTag) {

	fun render(geometry: TexturedMesh, start: Vector2D, end: Vector2D, color_start: SolidColor, color_end: SolidColor) {
		// glUniform calls apply to the current program, so this must come before the uniforms are
		// set.
		useProgram()
		checkError()
		GLES20.glUniform4f(uniform(StringDecoder.decode("", -17)), color_start.r, color_start.g, color_start.b, color_start.a)
		checkError()
		GLES20.glUniform4f(uniform(StringDecoder.decode("", 5)), color_end.r, color_end.g, color_end.b, color_end.a)
		checkError()
		GLES20.glUniform2f(uniform(StringDecoder.decode("", 77)), start.x, start.y)
		checkError()
		GLES20.glUniform2f(uniform(StringDecoder.decode("", 10)), end.x, end.y)
		checkError()

		geometry.draw(attrib(StringDecoder.decode("", 93)), attrib(StringDecoder.decode("", 67)))

		checkError()
	}
}
