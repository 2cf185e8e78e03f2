package com.dormevan.theirs.installreferrer;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class InstallReferrerDataSource$ArrayOutOfBoundsException extends RuntimeException {}
