/*
 * Specializes GradientShader3 by passing the loader and one fixed decoded string.
 */
package texture.cache

import com.prinovo.gl.ShaderSourceLoader
import util.StringDecoder

class PassthroughShader(sourceLoader: ShaderSourceLoader) : GradientShader3(
    sourceLoader,
    StringDecoder.decode("", 16)
)
