/*
 * Declares an unchecked exception type; it carries no message or fields.
 */
package com.prinovo.privacy.ui;

public class Hilt_AlightPrivacyBannerFragment$ParseException extends RuntimeException {}
