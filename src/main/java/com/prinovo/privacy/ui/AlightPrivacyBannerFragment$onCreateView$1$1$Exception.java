/*
 * Declares an unchecked exception type that adds no fields or behavior.
 */
package com.prinovo.privacy.ui;

public class AlightPrivacyBannerFragment$onCreateView$1$1$Exception extends RuntimeException {}
