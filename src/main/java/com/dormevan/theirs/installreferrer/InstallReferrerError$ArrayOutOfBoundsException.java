package com.dormevan.theirs.installreferrer;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class InstallReferrerError$ArrayOutOfBoundsException extends RuntimeException {}
