package com.prinovo.app.motion.scene;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;

/** The host's EGL with the two calls it lacks: a surface and a context can be destroyed. */
@Implements(EGL14.class)
public class HostEgl14 extends ShadowEGL14 {
    @Implementation
    protected static boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Implementation
    protected static boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }
}
