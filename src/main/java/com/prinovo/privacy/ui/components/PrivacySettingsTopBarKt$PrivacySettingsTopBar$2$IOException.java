/*
 * Declares an unchecked exception type; it carries no message or fields.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsTopBarKt$PrivacySettingsTopBar$2$IOException extends RuntimeException {}
