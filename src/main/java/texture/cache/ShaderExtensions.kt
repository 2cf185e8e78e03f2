/*
 * Adds Renderer shortcuts that each fetch one shader program by passing its class to getShader.
 */
package texture.cache

fun Renderer.getCheckerShader() = getShader(CheckerboardProgram::class)
fun Renderer.getGridShader() = getShader(GridShader::class)
fun Renderer.getTex2DExtShader() = getShader(TextureGeometryRenderer::class)
fun Renderer.getTex2DShader() = getShader(TexturePass::class)
