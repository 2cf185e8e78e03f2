/*
 * RuntimeException subclass with no members; message and cause are never set.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class SubTabHolder$ParseException extends RuntimeException {}
