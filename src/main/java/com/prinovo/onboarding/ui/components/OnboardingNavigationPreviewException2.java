/*
 * Empty unchecked exception that adds no state or behavior to RuntimeException.
 */
package com.prinovo.onboarding.ui.components;

public class OnboardingNavigationPreviewException2 extends RuntimeException {}
