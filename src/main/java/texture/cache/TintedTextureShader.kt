/*
 * Draws a textured mesh tinted by a solid color using a program built from two decoded source
 * strings. It follows the same order as the cached-frame variant: use the program, bind the
 * texture to unit 0, set the color and sampler uniforms, then let the mesh draw with the looked-up
 * attribute locations.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.gl.ShaderSourceLoader
import util.StringDecoder

/**
 * Shader for rendering textured geometry with color tinting
 */
class TintedTextureShader(sourceLoader: ShaderSourceLoader) : ShaderProgram(
    sourceLoader,
    StringDecoder.decode("", 215),
    StringDecoder.decode("", -116)
) {
    
    /**
     * Render textured geometry with color tinting
     */
    fun render(geometry: TexturedMesh, texture: BitmapTexture, color: SolidColor) {
        
        checkError()
        useProgram()
        
        // Bind texture
        checkError()
        val textureUnit = GLES20.GL_TEXTURE0
        GLES20.glActiveTexture(textureUnit)
        checkError()
        // The BitmapTexture's frameCount value is used as the GL texture name.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.frameCount)
        checkError()
        
        // Set tint color uniform
        GLES20.glUniform4f(uniform(StringDecoder.decode("", 4)), color.r, color.g, color.b, color.a)
        checkError()
        // The unit index passed here is 0, matching the GL_TEXTURE0 unit activated above.
        GLES20.glUniform1i(uniform(StringDecoder.decode("", 705)), textureUnit - GLES20.GL_TEXTURE0)
        checkError()
        
        // Bind vertex attributes
        val positionLocation = attrib(StringDecoder.decode("", 1375))
        val texCoordLocation = attrib(StringDecoder.decode("", 4))
        
        // The mesh binds its attributes to these locations and draws while this program is
        // current.
        geometry.draw(positionLocation, texCoordLocation)
        checkError()
    }
}
