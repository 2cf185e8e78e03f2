package com.dormevan.theirs.adjust;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class AppLifecycleAdjustLifecycleFlowProvider$special$$inlined$map$1$2$ArrayOutOfBoundsException extends RuntimeException {}
