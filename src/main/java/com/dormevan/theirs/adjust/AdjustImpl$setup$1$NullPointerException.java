package com.dormevan.theirs.adjust;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class AdjustImpl$setup$1$NullPointerException extends RuntimeException {}
