/*
 * Declares a bare unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.privacy.ui;

public class Hilt_AlightPrivacySettingsFragment$Exception extends RuntimeException {}
