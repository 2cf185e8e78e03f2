/*
 * Unchecked exception with no members; ValueDecoder.decodeValue catches it and returns null.
 */
package com.prinovo.onboarding.ui;

public class OnboardingKeyModuleProvideException extends RuntimeException {}
