/*
 * Creates an offscreen EGL pbuffer surface with an OpenGL ES 2 context. initialize runs the steps
 * in order: initEGLSurface opens the display, picks a config, creates the pbuffer and builds the
 * pixel transform, then initEGLContext creates and registers the context, and the pair is made
 * current. The display, config, surface and context fields are shared by all these methods and by
 * destroy. destroy tears everything down and resets the handles, so initialize can run again
 * afterwards.
 */
package com.prinovo.gl

import android.graphics.Matrix
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import app.logging2.TaggedLog
import cipher.StringCipher
import util.StringDecoder
import texture.cache.GlContextStats

/**
 * contextTag only names the context when it is registered with GlContextStats.
 */
class GLPBufferContext(private val contextTag: String) {
    /**
     * Thrown when neither attribute variant yields a matching config.
     */
    class EGLException(message: String? = null) : Exception(message)

    /**
     * Width and height are read back from EGL after creation, so they can differ from the
     * requested size.
     */
    private var width = 0
    private var height = 0
    private var depthSize = 0
    private var redSize = 0
    private var initialized = false
    private var config: EGLConfig? = null
    /**
     * Handles start at the EGL "no" values; makeCurrent and destroy treat EGL_NO_DISPLAY as "not
     * set up".
     */
    private var display: EGLDisplay? = EGL14.EGL_NO_DISPLAY
    private var surface: EGLSurface? = EGL14.EGL_NO_SURFACE
    private var context = EGL14.EGL_NO_CONTEXT
    private val transform = Matrix()

    // Intentionally empty.
    private fun prepare() {
    }

    class IOException : RuntimeException()

    /**
     * initialize passes no arguments, so it requests a 1x1 pbuffer.
     */
    private fun initEGLSurface(surfaceWidth: Int = 1, surfaceHeight: Int = 1) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)

        val version = IntArray(2)
        /**
         * The major version goes into index 0 and the minor version into index 1 of the same
         * array.
         */
        EGL14.eglInitialize(display, version, 0, version, 1)

        // Preferred attributes first, then a fallback with a smaller depth buffer.
        val attributeVariants = arrayOf(
            mapOf(
                EGL14.EGL_RENDERABLE_TYPE to EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE to EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_BLUE_SIZE to 8,
                EGL14.EGL_GREEN_SIZE to 8,
                EGL14.EGL_RED_SIZE to 8,
                EGL14.EGL_DEPTH_SIZE to 24,
                EGL14.EGL_STENCIL_SIZE to 8
            ),
            mapOf(
                EGL14.EGL_RENDERABLE_TYPE to EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE to EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_BLUE_SIZE to 8,
                EGL14.EGL_GREEN_SIZE to 8,
                EGL14.EGL_RED_SIZE to 8,
                EGL14.EGL_DEPTH_SIZE to 16,
                EGL14.EGL_STENCIL_SIZE to 8
            )
        )

        val configsCount = IntArray(1)
        /**
         * At most one config is requested; configsCount receives how many matched, from 0 to 1.
         */
        val configs = arrayOfNulls<EGLConfig>(1)
        for (attributeMap in attributeVariants) {
            val attributes = attributeMap.toAttributeArray()
            EGL14.eglChooseConfig(display, attributes, 0,
                configs, 0, 1, configsCount, 0)
            if (configsCount[0] < 1) {
                continue
            }
            // The sizes are taken from the requested attribute map, not queried from the chosen
            // config. Both maps contain these keys, so the !! lookups succeed.
            redSize = attributeMap[EGL14.EGL_BLUE_SIZE]!!
            depthSize = attributeMap[EGL14.EGL_DEPTH_SIZE]!!
            break
        }

        /**
         * After the loop, configsCount holds the last variant's result, so zero here means no
         * variant matched.
         */
        if (configsCount[0] < 1) {
            throw EGLException()
        }

        config = configs[0]
        TaggedLog.logDebugObject(this) { "${StringDecoder.decode("", 46)}$config" }

        val buffer = mapOf(
            EGL14.EGL_WIDTH to surfaceWidth,
            EGL14.EGL_HEIGHT to surfaceHeight)
            .toAttributeArray()

        surface = EGL14.eglCreatePbufferSurface(display,
            config, buffer, 0)

        TaggedLog.logDebugObject(this) { "${StringDecoder.decode("", 104)}$surface" }
        val tempValue = IntArray(2)
        EGL14.eglQuerySurface(display, surface, EGL14.EGL_WIDTH, tempValue, 0)
        EGL14.eglQuerySurface(display, surface, EGL14.EGL_HEIGHT, tempValue, 1)

        this.width = tempValue[0]
        this.height = tempValue[1]

        // Maps pixel coordinates to normalized device coordinates with a flipped y axis.
        transform.reset()
        /**
         * For a 1x1 surface the scale is (2, -2) and the translation is (-1, 1). Pixel x 0 maps to
         * -1 and x 1 maps to 1, while y 0 maps to 1 and y 1 maps to -1.
         */
        transform.postScale(2.0f / width, -2.0f / height)
        transform.postTranslate(-1.0f, 1.0f)
    }

    /**
     * Flattens the map into the key-value list that EGL expects, ending with EGL_NONE. mapOf keeps
     * insertion order, so width 1 and height 1 become [EGL_WIDTH, 1, EGL_HEIGHT, 1, EGL_NONE].
     */
    private fun Map<Int, Int>.toAttributeArray(): IntArray {
        val tempList = ArrayList<Int>()
        with (iterator()) {
            forEach { entry ->
                tempList.add(entry.key)
                tempList.add(entry.value)
            }
        }
        tempList.add(EGL14.EGL_NONE)
        return tempList.toIntArray()
    }

    /**
     * Needs the display and config that initEGLSurface sets, so it must run after it. Client
     * version 2 matches the ES2 renderable bit, and the context shares with no other context.
     */
    private fun initEGLContext() {
        val attributes = mapOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION to 2
        ).toAttributeArray()

        TaggedLog.logDebugObject(this) { "${StringCipher.decode(89, "")}$display${StringCipher.decode(111, "")}$config" }
        context = EGL14.eglCreateContext(display, config,
            EGL14.EGL_NO_CONTEXT, attributes, 0)

        // destroy unregisters the context before destroying it.
        GlContextStats.registerContext(contextTag, context)
    }

    fun initialize() {
        // Throws IllegalStateException when called a second time without release or destroy in
        // between.
        check(!initialized) { StringCipher.decode(32, "") }
        initEGLSurface()
        initEGLContext()
        prepare()
        // The status code that makeCurrent returns is ignored here.
        makeCurrent()
        initialized = true
    }

    fun release() {
        try {
            // When not initialized, release does nothing, so repeated calls are harmless.
            if (!initialized)
                return
            destroy()
            initialized = false
        } catch (ex: IOException) {
        }
    }

    /**
     * Binds the pbuffer as both the draw and read surface. Returns EGL_NOT_INITIALIZED before
     * setup, EGL_SUCCESS on success, and otherwise the current EGL error code.
     */
    fun makeCurrent(): Int {
        if (display == EGL14.EGL_NO_DISPLAY)
            return EGL14.EGL_NOT_INITIALIZED

        if (EGL14.eglMakeCurrent(display, surface,
            surface, context))
            return EGL14.EGL_SUCCESS

        return EGL14.eglGetError()
    }

    fun destroy() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // Unbinds the current context and surface first, because EGL defers destroying
            // resources that are still current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            context?.let {
                GlContextStats.unregisterContext(it)
                EGL14.eglDestroyContext(display, it)
            }
            if (surface != EGL14.EGL_NO_SURFACE)
                EGL14.eglDestroySurface(display, surface)
            EGL14.eglTerminate(display)
        }
        // The handles are reset even when the display was never set, leaving the object in its
        // uninitialized state.
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        surface = EGL14.EGL_NO_SURFACE
        initialized = false
    }
}
