/*
 * Declares a bare unchecked exception type with only the default constructor.
 */
package com.prinovo.privacy.ui;

public class AlightPrivacySettingsFragment_MembersInjector$NullPointerException extends RuntimeException {}
