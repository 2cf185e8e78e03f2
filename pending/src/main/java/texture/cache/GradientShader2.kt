package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.gl.ShaderSourceLoader
import util.StringDecoder

abstract class GradientShader2(sourceLoader: ShaderSourceLoader, fragmentTag: String): ShaderProgram(sourceLoader, StringDecoder.decode("", 5), fragmentTag) {

	fun render(geometry: TexturedMesh, start: Vector2D, end: Vector2D, color_start: SolidColor, color_end: SolidColor) {
		useProgram()
		GLErrors.check()
		GLES20.glUniform4f(uniform(StringDecoder.decode("", -17)), color_start.r, color_start.g, color_start.b, color_start.a)
		GLErrors.check()
		GLES20.glUniform4f(uniform(StringDecoder.decode("", 5)), color_end.r, color_end.g, color_end.b, color_end.a)
		GLErrors.check()
		GLES20.glUniform2f(uniform(StringDecoder.decode("", 77)), start.x, start.y)
		GLErrors.check()
		GLES20.glUniform2f(uniform(StringDecoder.decode("", 10)), end.x, end.y)
		GLErrors.check()

		geometry.draw(attrib(StringDecoder.decode("", 93)), attrib(StringDecoder.decode("", 67)))

		GLErrors.check()
	}
}
