/*
 * Contract a generated component implements to inject OnboardingActivity's dependencies.
 */
package com.prinovo.onboarding.ui;

public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
