/*
 * RuntimeException subclass with no fields, methods or constructors of its own.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class SearchWeight$ParseException extends RuntimeException {
}
