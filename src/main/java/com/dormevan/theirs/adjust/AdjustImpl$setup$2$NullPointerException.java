package com.dormevan.theirs.adjust;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class AdjustImpl$setup$2$NullPointerException extends RuntimeException {}
