/*
 * Declares an unchecked exception type; it carries no message or fields.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsTopBarKt$Exception extends RuntimeException {}
