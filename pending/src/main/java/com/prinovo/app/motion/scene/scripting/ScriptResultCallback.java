/*
 * J2V8 callback with no state of its own: each call from script passes the receiver and the
 * argument array to ScriptExecutorKt.invokeScriptResultCallback and hands back whatever that
 * returns.
 */
package com.prinovo.app.motion.scene.scripting;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

public final class ScriptResultCallback implements JavaCallback { public ScriptResultCallback() {
}
@Override public final Object invoke(V8Object receiver, V8Array parameters) {
        return ScriptExecutorKt.invokeScriptResultCallback(receiver, parameters);
    }
}
