/*
 * Declares an unchecked exception type with no members beyond its default constructor.
 */
package com.prinovo.privacy.ui;

public class AlightPrivacySettingsFragment$onCreateView$1$1$ArrayOutOfBoundsException extends RuntimeException {}
