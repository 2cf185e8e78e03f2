/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.ttfparser;

public class TTFParserKt$NullPointerException extends RuntimeException {
}
