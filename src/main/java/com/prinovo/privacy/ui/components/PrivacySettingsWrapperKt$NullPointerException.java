/*
 * Declares a bare unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsWrapperKt$NullPointerException extends RuntimeException {}
