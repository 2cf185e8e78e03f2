package com.dormevan.theirs;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class TheirsImpl$NullPointerException extends RuntimeException {}
