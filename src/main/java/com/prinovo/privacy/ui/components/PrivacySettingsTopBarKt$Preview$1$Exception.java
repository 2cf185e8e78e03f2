/*
 * Declares a bare unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsTopBarKt$Preview$1$Exception extends RuntimeException {}
