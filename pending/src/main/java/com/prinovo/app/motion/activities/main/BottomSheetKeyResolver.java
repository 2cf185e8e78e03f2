package com.prinovo.app.motion.activities.main;

import config.ConfigHolder;

import keys.ApiKeySource;

/**
 * Implementation of {@link ApiKeySource} backed by the
 * {@link ConfigHolder} and {@link MainActivityLabels} helpers.
 */
public final class BottomSheetKeyResolver implements ApiKeySource {

    public static String resolveKey() {
        try {
            return ConfigHolder.lookup(MainActivityLabels.getLabel());
        } catch (MainBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory$ParseException e) {
            return null;
        }
    }
}
