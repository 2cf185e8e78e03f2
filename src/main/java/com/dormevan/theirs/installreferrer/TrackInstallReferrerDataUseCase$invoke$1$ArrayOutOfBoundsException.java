package com.dormevan.theirs.installreferrer;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class TrackInstallReferrerDataUseCase$invoke$1$ArrayOutOfBoundsException extends RuntimeException {}
