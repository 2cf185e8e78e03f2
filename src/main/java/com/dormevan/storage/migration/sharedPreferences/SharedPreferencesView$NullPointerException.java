package com.dormevan.storage.migration.sharedPreferences;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class SharedPreferencesView$NullPointerException extends RuntimeException {}
