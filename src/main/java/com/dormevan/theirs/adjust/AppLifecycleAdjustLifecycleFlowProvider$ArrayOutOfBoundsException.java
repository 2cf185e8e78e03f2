package com.dormevan.theirs.adjust;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class AppLifecycleAdjustLifecycleFlowProvider$ArrayOutOfBoundsException extends RuntimeException {}
