package com.dormevan.theirs;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class TheirsImpl$1$ParseException extends RuntimeException {}
