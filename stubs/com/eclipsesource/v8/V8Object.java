// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.util.ArrayList;
import java.util.List;

/** A script object: its properties are read and set from Java. */
public class V8Object extends V8Value {

    protected V8Object() {
    }

    public V8Object(V8 runtime) {
        Context cx = runtime.enter();
        try {
            attach(runtime, cx.newObject(runtime.scope));
        } finally {
            Context.exit();
        }
    }

    public String[] getKeys() {
        checkReleased();
        List<String> keys = new ArrayList<>();
        for (Object id : scriptable.getIds()) {
            keys.add(String.valueOf(id));
        }
        return keys.toArray(new String[0]);
    }

    public boolean contains(String key) {
        checkReleased();
        return ScriptableObject.hasProperty(scriptable, key);
    }

    /** The value under key: a boxed number, boolean or string, a new handle, null or undefined. */
    public Object get(String key) {
        checkReleased();
        return v8.toJava(ScriptableObject.getProperty(scriptable, key));
    }

    public int getType(String key) {
        checkReleased();
        return V8.typeOf(ScriptableObject.getProperty(scriptable, key));
    }

    public String getString(String key) {
        return V8.asString(get(key));
    }

    public double getDouble(String key) {
        return V8.asDouble(get(key));
    }

    public int getInteger(String key) {
        return (int) V8.asDouble(get(key));
    }

    public boolean getBoolean(String key) {
        return V8.asBoolean(get(key));
    }

    public V8Object getObject(String key) {
        return V8.asObject(get(key));
    }

    public V8Array getArray(String key) {
        Object value = get(key);
        if (value instanceof V8Array) {
            return (V8Array) value;
        }
        throw new V8ResultUndefined("not an array: " + key);
    }

    public V8Object add(String key, int value) {
        return put(key, (double) value);
    }

    public V8Object add(String key, double value) {
        return put(key, value);
    }

    public V8Object add(String key, boolean value) {
        return put(key, value);
    }

    public V8Object add(String key, String value) {
        return put(key, value);
    }

    public V8Object add(String key, V8Value value) {
        return put(key, value);
    }

    public V8Object addNull(String key) {
        return put(key, null);
    }

    public V8Object addUndefined(String key) {
        checkReleased();
        ScriptableObject.putProperty(scriptable, key, Undefined.instance);
        return this;
    }

    private V8Object put(String key, Object value) {
        checkReleased();
        ScriptableObject.putProperty(scriptable, key, V8.toScript(value));
        return this;
    }

    /** Makes callback a function of this object that scripts call under the given name. */
    public V8Object registerJavaMethod(final JavaCallback callback, String name) {
        checkReleased();
        ScriptableObject.putProperty(scriptable, name, new JavaFunction(v8) {
            @Override
            Object invoke(V8Object receiver, V8Array parameters) {
                return callback.invoke(receiver, parameters);
            }
        });
        return this;
    }

    public V8Object registerJavaMethod(final JavaVoidCallback callback, String name) {
        checkReleased();
        ScriptableObject.putProperty(scriptable, name, new JavaFunction(v8) {
            @Override
            Object invoke(V8Object receiver, V8Array parameters) {
                callback.invoke(receiver, parameters);
                return Undefined.instance;
            }
        });
        return this;
    }

    /** Calls the function under name with this object as its receiver. */
    public Object executeFunction(String name, V8Array parameters) {
        checkReleased();
        Object function = ScriptableObject.getProperty(scriptable, name);
        if (!(function instanceof org.mozilla.javascript.Function)) {
            throw new V8ResultUndefined("not a function: " + name);
        }
        return v8.call((org.mozilla.javascript.Function) function, scriptable, parameters);
    }

    @Override
    public String toString() {
        if (isReleased() || scriptable == null) {
            return "[Object released]";
        }
        Context cx = v8.enter();
        try {
            return Context.toString(scriptable);
        } finally {
            Context.exit();
        }
    }

    /** A Rhino function that hands its receiver and arguments to Java as handles. */
    abstract static class JavaFunction extends BaseFunction {
        private final V8 runtime;

        JavaFunction(V8 runtime) {
            this.runtime = runtime;
        }

        abstract Object invoke(V8Object receiver, V8Array parameters);

        @Override
        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
            V8Object receiver = new V8Object();
            receiver.attach(runtime, thisObj);
            V8Array parameters = new V8Array(runtime, args);
            try {
                Object result = invoke(receiver, parameters);
                return result == null ? null : V8.toScript(result);
            } finally {
                receiver.release();
                parameters.release();
            }
        }
    }

    /** The undefined value, as a handle. */
    static class UndefinedValue extends V8Object {
        @Override
        public boolean isUndefined() {
            return true;
        }

        @Override
        public String[] getKeys() {
            return new String[0];
        }

        @Override
        public boolean contains(String key) {
            return false;
        }

        @Override
        public Object get(String key) {
            throw new IllegalStateException("undefined has no properties");
        }

        @Override
        public void release() {
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof V8Object && ((V8Object) other).isUndefined();
        }

        @Override
        public int hashCode() {
            return 919;
        }

        @Override
        public String toString() {
            return "undefined";
        }
    }
}
