// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

/** A script failed; says where. */
public abstract class V8ScriptException extends V8RuntimeException {
    private final String fileName;
    private final int lineNumber;
    private final String jsMessage;
    private final String sourceLine;
    private final int startColumn;
    private final int endColumn;
    private final String jsStackTrace;

    V8ScriptException(String fileName, int lineNumber, String jsMessage, String sourceLine,
                      int startColumn, int endColumn, String jsStackTrace, Throwable cause) {
        // The message holds only file, line and script message here; J2V8's message also shows the
        // source line, a marker under the failing columns and the script stack trace.
        super(fileName + ":" + lineNumber + ": " + jsMessage);
        this.fileName = fileName;
        this.lineNumber = lineNumber;
        this.jsMessage = jsMessage;
        this.sourceLine = sourceLine;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
        this.jsStackTrace = jsStackTrace;
        if (cause != null) {
            initCause(cause);
        }
    }

    public String getFileName() {
        return fileName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getJSMessage() {
        return jsMessage;
    }

    public String getSourceLine() {
        return sourceLine;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public int getEndColumn() {
        return endColumn;
    }

    public String getJSStackTrace() {
        return jsStackTrace;
    }
}
