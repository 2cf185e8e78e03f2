package texture.cache

import com.prinovo.gl.ShaderSourceLoader

/** The program of the "hue" shader pair; callers set its uniforms through [ShaderProgram]. */
class HueShader(sourceLoader: ShaderSourceLoader) : ShaderProgram(sourceLoader, "hue")
