/*
 * A GradientShader2 built from the given loader and one fixed StringTable entry.
 */
package texture.cache

import com.prinovo.gl.ShaderSourceLoader
import text.StringTable

class ShaderSourceProgram(sourceLoader: ShaderSourceLoader): GradientShader2(sourceLoader, StringTable.decode("", 48))
