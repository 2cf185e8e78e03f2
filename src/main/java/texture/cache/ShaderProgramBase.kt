/*
 * Ties GradientShader3 to the given shader source loader and a fixed decoded shader name.
 */
package texture.cache

import com.prinovo.gl.ShaderSourceLoader
import util.StringDecoder

class ShaderProgramBase(
    shaderSourceLoader: ShaderSourceLoader
) : GradientShader3(
    shaderSourceLoader,
    StringDecoder.decode(4, "")
)
