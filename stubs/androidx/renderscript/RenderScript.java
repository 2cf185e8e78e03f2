// Stand-in for the RenderScript support library (androidx.renderscript, shipped with the build
// tools and not served here). Only the blur path the code uses is kept, computed on the CPU:
// RenderScript, Element, Type, Allocation and ScriptIntrinsicBlur in this folder.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private boolean destroyed;

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
        destroyed = true;
    }

    void checkAlive() {
        if (destroyed) {
            throw new IllegalStateException("RenderScript context was destroyed");
        }
    }
}
