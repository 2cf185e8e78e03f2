// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

/** A script that does not parse. */
public class V8ScriptCompilationException extends V8ScriptException {
    V8ScriptCompilationException(String fileName, int lineNumber, String jsMessage, String sourceLine,
                                 int startColumn, int endColumn, Throwable cause) {
        super(fileName, lineNumber, jsMessage, sourceLine, startColumn, endColumn, null, cause);
    }
}
