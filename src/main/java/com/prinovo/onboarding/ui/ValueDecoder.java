/*
 * Passes KeyProvider's encoded text through ConfigHolder.decode, returning null if
 * OnboardingKeyModuleProvideException is thrown.
 */
package com.prinovo.onboarding.ui;

import config.ConfigHolder;

public final class ValueDecoder implements keys.ApiKeySource {
    public static String decodeValue() {
        try {
            return ConfigHolder.decode(KeyProvider.getEncodedText());
        } catch (OnboardingKeyModuleProvideException e) {
            return null;
        }
    }
}
