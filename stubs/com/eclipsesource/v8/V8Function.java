// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

import org.mozilla.javascript.Function;

/** A script function, called from Java. */
public class V8Function extends V8Object {

    V8Function() {
    }

    /** Calls the function with the given receiver (the global object when null). */
    public Object call(V8Object receiver, V8Array parameters) {
        checkReleased();
        return v8.call((Function) scriptable, receiver == null ? v8.scope : receiver.scriptable, parameters);
    }
}
