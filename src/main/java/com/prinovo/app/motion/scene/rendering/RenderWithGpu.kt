package com.prinovo.app.motion.scene.rendering

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.opengl.GLES20
import android.opengl.GLUtils
import app.timeline2.PreviewState
import com.prinovo.app.motion.scene.EditEnv
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.max

/**
 * Stand-in for the GPU scene renderer, which is not rebuilt here.
 *
 * Draws the scene's frame [absFrameIndexForTime] flat with the platform canvas, as
 * [SceneThumbnailMaker] draws it (layers in their fill colours, media as grey, no effects), at the
 * size of the current GL viewport (else the export size, else the scene's), and puts that picture
 * into the GL frame buffer that is bound, where the caller reads it back or shows it. The
 * parameters are those the callers pass; the ones the picture does not depend on are taken and
 * left alone.
 */
@Suppress("UNUSED_PARAMETER")
fun Scene.renderWithGpu(
    contentResolver: Any?,
    absFrameIndexForTime: Int,
    h: Int,
    bytesPerRow: Int,
    pixelHeight: Int,
    bytesPerPixel: Int,
    format: Any?,
    textureCache: Any?,
    extraBitmaps: Map<Long, Any?>,
    mode: RenderMode,
    selection: SceneSelection,
    selectionStamp: Any?,
    editEnv: EditEnv,
    opaqueBackground: Boolean,
    isTopLevel: Boolean = true,
    viewport: Rectangle? = null,
    layer: Int = 0,
    targetOverride: Any? = null,
    displayFlags: Any? = null,
    preview: Boolean = false,
    previewState: PreviewState = PreviewState.DEFAULT,
    finalRender: Boolean = false,
    exporting: Boolean = false,
    clipRect: Rectangle? = null,
    renderBounds: Rectangle? = null,
    exportParams: ExportParams? = null,
    overlay: Any? = null,
    watermarkOptions: Any? = null,
    renderOptions: Any? = null,
) {
    val vp = IntArray(4)
    GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, vp, 0)
    val width = vp[2].takeIf { it > 0 } ?: exportParams?.width ?: width
    val height = vp[3].takeIf { it > 0 } ?: exportParams?.height ?: height
    val timeMillis = (absFrameIndexForTime.toLong() * 100000L / max(1, framesPerHundredSeconds)).toInt()
    val frame = Bitmap.createBitmap(max(1, width), max(1, height), Bitmap.Config.ARGB_8888)
    SceneThumbnailMaker(max(width, height)).makeThumbnail(this, timeMillis).let {
        Canvas(frame).drawBitmap(it, null, Rect(0, 0, frame.width, frame.height), null)
    }
    drawToFrameBuffer(frame)
}

private const val VERTEX_SHADER = "attribute vec2 p; varying vec2 t; void main() { t = vec2(p.x + 1.0, 1.0 - p.y) * 0.5; gl_Position = vec4(p, 0.0, 1.0); }"
private const val FRAGMENT_SHADER = "precision mediump float; varying vec2 t; uniform sampler2D s; void main() { gl_FragColor = texture2D(s, t); }"

/** Draws [bitmap] over the whole bound frame buffer as one textured quad; rows are flipped as GL reads them back. */
private fun drawToFrameBuffer(bitmap: Bitmap) {
    val tex = IntArray(1)
    GLES20.glGenTextures(1, tex, 0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0])
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    val program = GLES20.glCreateProgram()
    val shaders = listOf(GLES20.GL_VERTEX_SHADER to VERTEX_SHADER, GLES20.GL_FRAGMENT_SHADER to FRAGMENT_SHADER).map { (type, src) ->
        GLES20.glCreateShader(type).also {
            GLES20.glShaderSource(it, src)
            GLES20.glCompileShader(it)
            GLES20.glAttachShader(program, it)
        }
    }
    GLES20.glLinkProgram(program)
    GLES20.glUseProgram(program)
    val quad = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
    quad.put(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)).position(0)
    val p = GLES20.glGetAttribLocation(program, "p")
    GLES20.glEnableVertexAttribArray(p)
    GLES20.glVertexAttribPointer(p, 2, GLES20.GL_FLOAT, false, 0, quad)
    GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "s"), 0)
    GLES20.glDisable(GLES20.GL_BLEND)
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    GLES20.glDisableVertexAttribArray(p)
    GLES20.glUseProgram(0)
    shaders.forEach { GLES20.glDeleteShader(it) }
    GLES20.glDeleteProgram(program)
    GLES20.glDeleteTextures(1, tex, 0)
}
