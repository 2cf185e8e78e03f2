package com.dormevan.theirs.firebaseanalytics;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class AnalyticsImpl$ArrayOutOfBoundsException extends RuntimeException {}
