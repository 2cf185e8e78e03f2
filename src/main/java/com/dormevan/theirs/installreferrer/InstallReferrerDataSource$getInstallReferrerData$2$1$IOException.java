package com.dormevan.theirs.installreferrer;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class InstallReferrerDataSource$getInstallReferrerData$2$1$IOException extends RuntimeException {}
