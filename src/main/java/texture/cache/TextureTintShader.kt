/*
 * Draws a textured mesh with a program built from two decoded source strings. Each render binds
 * the frame's texture to unit 0, sets the sampler, alpha and tint-color uniforms, and then hands
 * the position and texture-coordinate attribute locations to the mesh, which issues the draw.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.gl.ShaderSourceLoader
import cipher.StringCipher
import util.StringDecoder

/**
 * Shader for rendering cached textures with color tinting and alpha modulation
 */
class TextureTintShader(sourceLoader: ShaderSourceLoader) : ShaderProgram(
    sourceLoader,
    StringDecoder.decode("", 1189),
    StringDecoder.decode("", 72)
) {
    
    /**
     * Render textured geometry with tint and alpha
     */
    fun render(
        geometry: TexturedMesh,
        texture: CachedFrame,
        alpha: Float = 1f,
        color: SolidColor = SolidColor.TRANSPARENT
    ) {
        checkError()
        // The program must be current before the glUniform calls below, since uniforms apply to
        // the program in use.
        useProgram()
        
        // Bind texture
        checkError()
        val textureUnit = GLES20.GL_TEXTURE0
        GLES20.glActiveTexture(textureUnit)
        checkError()
        // The CachedFrame's frameCount value is used as the GL texture name.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.frameCount)
        checkError()
        // The sampler takes a unit index, not the enum: GL_TEXTURE0 minus GL_TEXTURE0 gives 0.
        GLES20.glUniform1i(uniform(StringCipher.decode(190, "")), textureUnit - GLES20.GL_TEXTURE0)
        checkError()
        
        // Set uniforms
        GLES20.glUniform1f(uniform(StringCipher.decode(3, "")), alpha)
        checkError()
        // With the default TRANSPARENT tint, the shader receives that color's four components
        // unchanged.
        GLES20.glUniform4f(uniform(StringCipher.decode(57, "")), color.r, color.g, color.b, color.a)
        checkError()
        
        // Bind vertex attributes
        val positionLocation = attrib(StringCipher.decode(4, ""))
        val texCoordLocation = attrib(StringCipher.decode(-42, ""))
        
        // The mesh binds its own buffers to these locations and draws while this program stays in
        // use.
        geometry.draw(positionLocation, texCoordLocation)
        checkError()
    }
}
