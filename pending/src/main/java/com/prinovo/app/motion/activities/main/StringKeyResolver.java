package com.prinovo.app.motion.activities.main;

import config.ConfigHolder;

import keys.ApiKeySource;

/**
 * Implementation of {@link ApiKeySource} that looks the key up
 * via {@link ConfigHolder} using {@link HandleSnapHelper#getKey()}.
 */
public final class StringKeyResolver implements ApiKeySource {

    public static String resolveKey() {
        try {
            return ConfigHolder.lookup(HandleSnapHelper.getKey());
        } catch (MainViewModel_HiltModules_KeyModule_ProvideFactory$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
