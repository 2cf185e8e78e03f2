// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/** A script runtime: one Rhino global scope. The runtime is its own global object. */
public class V8 extends V8Object {
    private static final V8Object UNDEFINED_HANDLE = new V8Object.UndefinedValue();

    ScriptableObject scope;
    int objectReferences;

    private V8() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
            attach(this, scope);
        } finally {
            Context.exit();
        }
    }

    public static V8 createV8Runtime() {
        return new V8();
    }

    public static V8Object getUndefined() {
        return UNDEFINED_HANDLE;
    }

    /** Handles made from this runtime and not yet released. */
    public long getObjectReferenceCount() {
        return objectReferences;
    }

    public Object executeScript(String script) {
        return executeScript(script, "script", 0);
    }

    /**
     * No thread check is made here, so a script runs on whatever thread calls it, unlike J2V8,
     * which throws an Error when a runtime is used from a thread that does not hold its locker.
     */
    public Object executeScript(String script, String scriptName, int lineNumber) {
        checkReleased();
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope, script, scriptName, lineNumber + 1, null));
        } catch (RhinoException e) {
            throw scriptException(e);
        } finally {
            Context.exit();
        }
    }

    public void executeVoidScript(String script) {
        Object result = executeScript(script);
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }
    }

    public V8Object executeObjectScript(String script) {
        return asObject(executeScript(script));
    }

    public V8Array executeArrayScript(String script) {
        Object result = executeScript(script);
        if (result instanceof V8Array) {
            return (V8Array) result;
        }
        throw new V8ResultUndefined("not an array");
    }

    public String executeStringScript(String script) {
        return asString(executeScript(script));
    }

    public double executeDoubleScript(String script) {
        return asDouble(executeScript(script));
    }

    public int executeIntegerScript(String script) {
        return (int) asDouble(executeScript(script));
    }

    public boolean executeBooleanScript(String script) {
        return asBoolean(executeScript(script));
    }

    @Override
    public void release() {
        release(true);
    }

    /** Ends the runtime; with reportMemoryLeaks, handles still held are an error. */
    public void release(boolean reportMemoryLeaks) {
        if (isReleased()) {
            return;
        }
        super.release();
        if (reportMemoryLeaks && objectReferences > 0) {
            throw new IllegalStateException(objectReferences + " Object(s) still exist in runtime");
        }
    }

    /**
     * Scripts run in Rhino's interpreter at its ES6 language level, so code that V8 accepts but
     * Rhino cannot parse fails here with V8ScriptCompilationException.
     */
    Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    Object call(Function function, Scriptable receiver, V8Array parameters) {
        int count = parameters == null ? 0 : parameters.length();
        Object[] args = new Object[count];
        for (int i = 0; i < count; i++) {
            args[i] = ScriptableObject.getProperty(parameters.scriptable, i);
        }
        Context cx = enter();
        try {
            return toJava(function.call(cx, scope, receiver, args));
        } catch (RhinoException e) {
            throw scriptException(e);
        } finally {
            Context.exit();
        }
    }

    /** A script value as J2V8 hands it out: whole numbers that fit as Integer, others as Double. */
    Object toJava(Object value) {
        if (value == null) {
            return null;
        }
        if (value == Undefined.instance || value == Scriptable.NOT_FOUND) {
            return UNDEFINED_HANDLE;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE
                    && !(number == 0 && 1 / number < 0)) {
                return (int) number;
            }
            return number;
        }
        V8Object handle;
        if (value instanceof NativeArray) {
            handle = new V8Array();
        } else if (value instanceof Function) {
            handle = new V8Function();
        } else if (value instanceof Scriptable) {
            handle = new V8Object();
        } else {
            return value;
        }
        handle.attach(this, (Scriptable) value);
        return handle;
    }

    static Object toScript(Object value) {
        if (value instanceof V8Value) {
            V8Value handle = (V8Value) value;
            if (handle instanceof V8Object && ((V8Object) handle).isUndefined()) {
                return Undefined.instance;
            }
            handle.checkReleased();
            return handle.scriptable;
        }
        if (value instanceof Number && !(value instanceof Double)) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    static int typeOf(Object value) {
        if (value == null) {
            return NULL;
        }
        if (value == Undefined.instance || value == Scriptable.NOT_FOUND) {
            return UNDEFINED;
        }
        if (value instanceof CharSequence) {
            return STRING;
        }
        if (value instanceof Boolean) {
            return BOOLEAN;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) <= Integer.MAX_VALUE ? INTEGER : DOUBLE;
        }
        if (value instanceof NativeArray) {
            return V8_ARRAY;
        }
        if (value instanceof Function) {
            return V8_FUNCTION;
        }
        return V8_OBJECT;
    }

    static String asString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        throw new V8ResultUndefined("not a string");
    }

    static double asDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new V8ResultUndefined("not a number");
    }

    static boolean asBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new V8ResultUndefined("not a boolean");
    }

    static V8Object asObject(Object value) {
        if (value instanceof V8Object) {
            return (V8Object) value;
        }
        if (value == null) {
            return null;
        }
        throw new V8ResultUndefined("not an object");
    }

    /**
     * The end column is always the start column plus one in this stub, where J2V8 reports the span
     * of the failing code.
     */
    private static V8ScriptException scriptException(RhinoException e) {
        String message = e instanceof EcmaError ? ((EcmaError) e).getErrorMessage()
                : e instanceof JavaScriptException ? String.valueOf(((JavaScriptException) e).getValue())
                : e.details();
        if (e instanceof EvaluatorException) {
            return new V8ScriptCompilationException(e.sourceName(), e.lineNumber(), message, e.lineSource(),
                    e.columnNumber(), e.columnNumber() + 1, e);
        }
        return new V8ScriptExecutionException(e.sourceName(), e.lineNumber(), message, e.lineSource(),
                e.columnNumber(), e.columnNumber() + 1, e.getScriptStackTrace(), e);
    }
}
