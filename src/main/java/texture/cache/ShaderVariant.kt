/*
 * Specializes GradientShader2 by passing the loader and one fixed decoded string.
 */
package texture.cache

import com.prinovo.gl.ShaderSourceLoader
import cipher.StringCipher

class ShaderVariant(sourceLoader: ShaderSourceLoader) : GradientShader2(
    sourceLoader,
    StringCipher.decode(35, "")
)
