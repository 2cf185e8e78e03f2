/*
 * Declares a bare unchecked exception type with only the default constructor.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsWrapperKt$PrivacySettingsWrapper$2$NullPointerException extends RuntimeException {}
