/*
 * Declares a bare unchecked exception type with only the default constructor.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsTopBarKt$PrivacySettingsTopBar$1$1$1$ParseException extends RuntimeException {}
