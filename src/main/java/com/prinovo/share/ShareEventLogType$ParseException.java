/*
 * RuntimeException subclass with no members, unrelated to java.text.ParseException.
 */
package com.prinovo.share;

public class ShareEventLogType$ParseException extends RuntimeException {}
