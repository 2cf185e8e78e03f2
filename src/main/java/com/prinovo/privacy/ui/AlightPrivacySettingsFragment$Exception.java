/*
 * Declares a bare unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.privacy.ui;

public class AlightPrivacySettingsFragment$Exception extends RuntimeException {}
