// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

/** A script that threw while it ran. */
public class V8ScriptExecutionException extends V8ScriptException {
    V8ScriptExecutionException(String fileName, int lineNumber, String jsMessage, String sourceLine,
                               int startColumn, int endColumn, String jsStackTrace, Throwable cause) {
        super(fileName, lineNumber, jsMessage, sourceLine, startColumn, endColumn, jsStackTrace, cause);
    }
}
