/*
 * J2V8 callback that passes its V8 runtime, the receiver and the arguments to
 * ScriptExecutorKt.invokeV8ObjectCallback and returns the result to the script; the runtime field
 * is final, so one instance stays tied to one runtime.
 */
package com.prinovo.app.motion.scene.scripting;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

public final class V8ObjectCallback implements JavaCallback { public final V8 runtime;

public V8ObjectCallback(V8 runtime) { this.runtime = runtime;
}
@Override public final Object invoke(V8Object receiver, V8Array parameters) {
        return ScriptExecutorKt.invokeV8ObjectCallback(runtime, receiver, parameters);
    }
}
