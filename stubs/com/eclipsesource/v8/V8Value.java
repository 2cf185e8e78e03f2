// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

import org.mozilla.javascript.Scriptable;

/** A script-engine value held from Java: a Rhino object of one runtime. */
public abstract class V8Value implements Releasable {
    public static final int NULL = 0;
    public static final int UNKNOWN = 0;
    public static final int INTEGER = 1;
    public static final int DOUBLE = 2;
    public static final int BOOLEAN = 3;
    public static final int STRING = 4;
    public static final int V8_ARRAY = 5;
    public static final int V8_OBJECT = 6;
    public static final int V8_FUNCTION = 7;
    public static final int UNDEFINED = 99;

    protected V8 v8;
    Scriptable scriptable;
    private boolean released;

    protected V8Value() {
    }

    protected V8Value(V8 v8) {
        this.v8 = v8;
    }

    /** Takes a new handle on the given Rhino object; the runtime counts it until it is released. */
    void attach(V8 runtime, Scriptable value) {
        this.v8 = runtime;
        this.scriptable = value;
        if (runtime != null && runtime != this) {
            runtime.objectReferences++;
        }
    }

    public V8 getRuntime() {
        return v8;
    }

    public boolean isUndefined() {
        return false;
    }

    public boolean isReleased() {
        return released;
    }

    protected void checkReleased() {
        if (released) {
            throw new IllegalStateException("Object released");
        }
    }

    @Override
    public void release() {
        if (!released) {
            released = true;
            if (v8 != null && v8 != this) {
                v8.objectReferences--;
            }
        }
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof V8Value && scriptable != null && ((V8Value) other).scriptable == scriptable;
    }

    @Override
    public int hashCode() {
        return scriptable == null ? 0 : System.identityHashCode(scriptable);
    }
}
