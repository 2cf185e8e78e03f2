// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

/** A script array: read by index and pushed onto from Java. */
public class V8Array extends V8Object {

    protected V8Array() {
    }

    public V8Array(V8 runtime) {
        this(runtime, new Object[0]);
    }

    V8Array(V8 runtime, Object[] elements) {
        Context cx = runtime.enter();
        try {
            attach(runtime, cx.newArray(runtime.scope, elements));
        } finally {
            Context.exit();
        }
    }

    public int length() {
        checkReleased();
        Object length = ScriptableObject.getProperty(scriptable, "length");
        return (int) Context.toNumber(length);
    }

    public Object get(int index) {
        checkReleased();
        return v8.toJava(ScriptableObject.getProperty(scriptable, index));
    }

    public int getType(int index) {
        checkReleased();
        return V8.typeOf(ScriptableObject.getProperty(scriptable, index));
    }

    public String getString(int index) {
        return V8.asString(get(index));
    }

    public double getDouble(int index) {
        return V8.asDouble(get(index));
    }

    public int getInteger(int index) {
        return (int) V8.asDouble(get(index));
    }

    public boolean getBoolean(int index) {
        return V8.asBoolean(get(index));
    }

    public V8Object getObject(int index) {
        return V8.asObject(get(index));
    }

    public V8Array push(int value) {
        return append((double) value);
    }

    public V8Array push(double value) {
        return append(value);
    }

    public V8Array push(boolean value) {
        return append(value);
    }

    public V8Array push(String value) {
        return append(value);
    }

    public V8Array push(V8Value value) {
        return append(value);
    }

    /** Pushes a boxed number, boolean, string, handle or null. */
    public V8Array push(Object value) {
        return append(value);
    }

    public V8Array pushNull() {
        return append(null);
    }

    private V8Array append(Object value) {
        checkReleased();
        ScriptableObject.putProperty(scriptable, length(), V8.toScript(value));
        return this;
    }
}
