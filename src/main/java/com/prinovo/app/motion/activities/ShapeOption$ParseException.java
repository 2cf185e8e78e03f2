/*
 * RuntimeException subclass with no fields or constructors beyond the default.
 */
package com.prinovo.app.motion.activities;

public class ShapeOption$ParseException extends RuntimeException {
}
