/*
 * Declares an unchecked exception type with no members beyond its default constructor.
 */
package com.prinovo.privacy.ui;

public class AlightPrivacyBannerFragment$ParseException extends RuntimeException {}
