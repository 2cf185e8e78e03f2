/*
 * Declares an unchecked exception type with no members beyond its default constructor.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsTopBarKt$Preview$2$Exception extends RuntimeException {}
