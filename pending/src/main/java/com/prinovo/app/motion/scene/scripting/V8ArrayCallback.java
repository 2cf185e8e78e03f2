/*
 * J2V8 callback that keeps the V8 runtime given at construction and, on each script call, passes
 * it with the receiver and arguments to ScriptExecutorKt.invokeV8ArrayCallback, returning that
 * result to the script.
 */
package com.prinovo.app.motion.scene.scripting;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

public final class V8ArrayCallback implements JavaCallback { public final V8 runtime;

public V8ArrayCallback(V8 runtime) { this.runtime = runtime;
}
@Override public final Object invoke(V8Object receiver, V8Array parameters) {
        return ScriptExecutorKt.invokeV8ArrayCallback(runtime, receiver, parameters);
    }
}
