/*
 * Adapts a J2V8 JavaCallback so that each script call reaches
 * ScriptExecutorKt.invokeScriptCallback with the same receiver and arguments, and returns its
 * result to the script.
 */
package com.prinovo.app.motion.scene.scripting;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

public final class ScriptCallback implements JavaCallback { public ScriptCallback() {
}
@Override public final Object invoke(V8Object receiver, V8Array parameters) {
        return ScriptExecutorKt.invokeScriptCallback(receiver, parameters);
    }
}
