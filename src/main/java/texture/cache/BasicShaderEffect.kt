/*
 * Fixes GradientShader2's second constructor argument to one TextCodec-decoded string.
 */
package texture.cache

import com.prinovo.gl.ShaderSourceLoader
import codec.TextCodec

class BasicShaderEffect(sourceLoader: ShaderSourceLoader) : GradientShader2(sourceLoader, TextCodec.decode("", 145))
