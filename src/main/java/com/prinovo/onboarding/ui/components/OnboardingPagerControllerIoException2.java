/*
 * Empty unchecked exception that adds no state or behavior to RuntimeException.
 */
package com.prinovo.onboarding.ui.components;

public class OnboardingPagerControllerIoException2 extends RuntimeException {}
