package texture.cache

import com.prinovo.gl.ShaderSourceLoader

/** The program of the "grid" shader pair; callers set its uniforms through [ShaderProgram]. */
class GridShader(sourceLoader: ShaderSourceLoader) : ShaderProgram(sourceLoader, "grid")
