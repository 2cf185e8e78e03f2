/*
 * Void J2V8 callback bound to one string fixed at construction; each script call passes that
 * string, the receiver and the arguments to ScriptExecutorKt.invokeScriptVoidCallback, and nothing
 * goes back to the script.
 */
package com.prinovo.app.motion.scene.scripting;

import com.eclipsesource.v8.JavaVoidCallback;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

public final class ScriptVoidCallback implements JavaVoidCallback { public final String value; public ScriptVoidCallback(String value) { this.value = value;
}
@Override public final void invoke(V8Object receiver, V8Array parameters) {
        ScriptExecutorKt.invokeScriptVoidCallback(value, receiver, parameters);
    }
}
