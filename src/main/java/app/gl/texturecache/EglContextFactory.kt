/*
 * Builds an offscreen EGL rendering context for texture work and returns it as a Surface2. create
 * picks the first matching config from an ordered list and creates an ES 2 context with a 1x1
 * pbuffer. It then briefly binds that context to build a GlTextureRenderer, and restores whatever
 * context was current before. Smaller helpers drain and log GL errors and query pbuffer size, and
 * EglContextFactory wraps create for callers, including a closeable session.
 */
package app.gl.texturecache

import resources.strings.EncodedStrings
import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.GLUtils
import com.prinovo.gl.egl.EGLException
import com.prinovo.gl.internal.OpenGLContextImplKt.NullPointerException
import com.prinovo.nanovg.NanoVGCanvas
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.gl.EglContextHandle
import app.gl.EglDriver
import app.gl.EglSurfaceHandle
import app.gl.egl.EglDisplayCache
import texture.cache.AssetShaderSourceLoader
import texture.cache.GlContextStats
import texture.cache.Surface2
import util.StringDecoder
import text.StringTable

fun create(
    context: Context,
    tag: String,
    recordable: Boolean = false,
    shadersAssetPath: String = StringTable.decode("", 65)
): Surface2 {
    val ns: EglDriver = EglDriver.create(EglDisplayCache())

    // Extra config attributes that are merged into every candidate set below; a non-recordable
    // context adds none.
    val attrs: Map<Int, Int> = if (recordable) {
        mapOf(
            RECORDABLE_FLAG to 1
        )
    } else {
        emptyMap()
    }

    val configList: EGLConfig
    var c: EGLConfig?
    val configAttribSetsIterator = configAttribSets.iterator()
    // Tries configAttribSets in list order, so a 24-bit depth config is preferred and a 16-bit
    // depth one is the fallback; the loop ends at the first set whose chooseConfigs result has an
    // element, or throws once every set has failed.
    while (true) {
        c = if (!configAttribSetsIterator.hasNext()) {
            throw NoSuchElementException(StringDecoder.decode(182, ""))
        } else {
            val attrs1: Map<Int, Int> = configAttribSetsIterator.next()
            // In `attrs1 + attrs` the right-hand map wins on a duplicate key, so the recordable
            // flag overrides any value the base set gives it.
            ns.chooseConfigs(attrs1 + attrs)?.firstOrNull()
        }
        if (c != null) {
            configList = c
            break
        }
    }


    // The same config serves both the context and the pbuffer, which keeps them compatible for
    // makeCurrent.
    val ctx = ns.createContext(configList, null, contextClientVersionAttribs)
    GlContextStats.registerContext(tag, ctx)

    val ss = ns.createPbufferSurface(configList, pbufferSizeAttribs)

    run {
        val assets = context.applicationContext.assets
        val shaderSourceLoader = AssetShaderSourceLoader(assets, shadersAssetPath)
        // The single pbuffer is used as both draw and read surface.
        val rc = EglDriver.EglContextAndSurfaces(EglSurfaceHandle(ss), EglSurfaceHandle(ss), EglContextHandle(ctx))

        // The caller's current EGL state is captured before binding, so it can be put back on both
        // the success and the failure path.
        val oldDisplay = EGL14.eglGetCurrentDisplay()
        val oldContext = EGL14.eglGetCurrentContext()
        val oldDraw: EGLSurface? = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)
        val oldRead: EGLSurface? = EGL14.eglGetCurrentSurface(EGL14.EGL_READ)

        val r: GlTextureRenderer
        // GL queries and renderer construction below need this context to be current on the
        // calling thread.
        ns.makeCurrent(rc)
        try {
            val nvgCanvas =
                com.prinovo.nanovg.NanoVGCanvas()
            val ir1 = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, ir1, 0)
            // Example: a reported GL_MAX_TEXTURE_SIZE of 4096 gives 4096, while a reported 0 or
            // 512 gives 1024, so the value is never below 1024.
            val maxSubTextures = Math.max(1024, ir1[0])

            // A null extension string gives an empty set, so the flag below becomes false.
            val ext =
                GLES20.glGetString(GLES20.GL_EXTENSIONS)
                    ?.split(" ")
                    ?.toSet() ?: emptySet()
            val extIntelAdrenoBlockWorkaround = ext.contains(StringDecoder.decode(3, ""))

            r = GlTextureRenderer(
                maxSubTextures,
                nvgCanvas,
                shaderSourceLoader,
                extIntelAdrenoBlockWorkaround
            )

        } catch (e: Throwable) {
            // restore the previously current context before rethrowing
            if (oldDisplay != EGL14.EGL_NO_DISPLAY) {
                // Failing to restore raises an EGLException, which replaces the original error.
                if (!EGL14.eglMakeCurrent(
                        oldDisplay,
                        oldDraw,
                        oldRead,
                        oldContext
                    )
                ) {
                    throw EGLException(
                        EGL14.eglGetError(),
                        StringDecoder.decode(4, "")
                    )
                }
            } else {
                // With no display current before, the thread is left with no context bound.
                ns.makeCurrent(null)
            }
            throw e
        }
        // Same restore as in the catch block, run after the renderer has been built.
        if (oldDisplay == EGL14.EGL_NO_DISPLAY) {
            ns.makeCurrent(null)
        } else if (!EGL14.eglMakeCurrent(
                oldDisplay,
                oldDraw,
                oldRead,
                oldContext
            )
        ) {
            throw EGLException(
                EGL14.eglGetError(),
                StringDecoder.decode(76, EncodedStrings.RESTORE_FAILED_MESSAGE)
            )
        }
        return EglRenderingContext(
            ns,
            configList,
            ctx,
            ss,
            r
        )
    }
}

// EGL_RECORDABLE_ANDROID
private val RECORDABLE_FLAG = 0x3142

private val contextClientVersionAttribs = mapOf(
    EGL14.EGL_CONTEXT_CLIENT_VERSION to 2
)

private val configAttribSets = listOf(
    mapOf(
        EGL14.EGL_RED_SIZE to 8,
        EGL14.EGL_BLUE_SIZE to 8,
        EGL14.EGL_GREEN_SIZE to 8,
        EGL14.EGL_ALPHA_SIZE to 8,
        EGL14.EGL_DEPTH_SIZE to 24,
        EGL14.EGL_STENCIL_SIZE to 8,
        EGL14.EGL_RENDERABLE_TYPE to EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_SURFACE_TYPE to (EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT)
    ),
    mapOf(
        EGL14.EGL_RED_SIZE to 8,
        EGL14.EGL_BLUE_SIZE to 8,
        EGL14.EGL_GREEN_SIZE to 8,
        EGL14.EGL_ALPHA_SIZE to 8,
        EGL14.EGL_DEPTH_SIZE to 16,
        EGL14.EGL_STENCIL_SIZE to 8,
        EGL14.EGL_RENDERABLE_TYPE to EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_SURFACE_TYPE to (EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT)
    )
)

private val pbufferSizeAttribs = mapOf(
    EGL14.EGL_WIDTH to 1,
    EGL14.EGL_HEIGHT to 1
)

/**
 * The width is kept nullable, while the height is typed as a plain Int.
 */
private fun queryPbufferSize(ns: EglDriver, surface: EGLSurface): Pair<Int?, Int> {
    val w = ns.querySurface(surface, EGL14.EGL_WIDTH)
    val h = ns.querySurface(surface, EGL14.EGL_HEIGHT)
    return Pair(w, h)
}

private fun logGlErrors(crashLogger: FirebaseCrashlytics) {
    // glGetError reports one queued error per call, so the loop keeps reading until GL_NO_ERROR
    // and logs a code and its string for each error.
    var glError = GLES20.glGetError()
    if (glError != GLES20.GL_NO_ERROR) {
        do {
            val eglErrorMsg = GLUtils.getEGLErrorString(glError)
            crashLogger.log(StringTable.decode("", 38) + glError)
            crashLogger.log(StringTable.decode("", 29) + eglErrorMsg)
            glError = GLES20.glGetError()
        } while (glError != GLES20.GL_NO_ERROR)
    }
}

fun logErrors(crashlytics: FirebaseCrashlytics) = logGlErrors(crashlytics)

/**
 * Returns null when queryPbufferSize throws the NullPointerException type imported above.
 */
fun queryPbufferSizeOrNull(ns: EglDriver, surface: EGLSurface): Pair<Int?, Int>? {
    return try {
        queryPbufferSize(ns, surface)
    } catch (e: NullPointerException) {
        null
    }
}

/** [create] under the name most of its callers use. */
object EglContextFactory {
    /**
     * Passes no shader path, so the top-level create's default path is used.
     */
    fun create(context: Context, tag: String, recordable: Boolean = false): Surface2 = app.gl.texturecache.create(context, tag, recordable)

    /** A context of its own, released when the block that uses it ends. */
    fun createSession(context: Context, tag: String): EglSession = EglSession(create(context, tag))

    /**
     * Every Surface2 member is delegated to the wrapped surface, and close releases it, so a
     * session can be used inside a `use` block.
     */
    class EglSession(private val surface: Surface2) : Surface2 by surface, AutoCloseable {
        override fun close() = surface.release()
    }
}
