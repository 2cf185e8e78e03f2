package com.dormevan.storage.migration.sharedPreferences;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class NonDestructiveSharedPreferencesMigration$Exception extends RuntimeException {}
