/*
 * Unchecked exception with no members, caught by OnboardingActivityHiltBase's injection and lookup
 * methods.
 */
package com.prinovo.onboarding.ui;

public class HiltInjectionException extends RuntimeException {}
