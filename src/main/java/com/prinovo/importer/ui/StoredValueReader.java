/*
 * Looks up a ConfigHolder value under the key StringTable.getLabel builds, returning null when
 * ImportViewModel_HiltModules_KeyModule_ProvideFactoryIOException is thrown.
 */
package com.prinovo.importer.ui;

import config.ConfigHolder;
import keys.ApiKeySource;

public final class StoredValueReader implements ApiKeySource {
    public static String readStoredValue() {
        try {
            return ConfigHolder.get(StringTable.getLabel());
        } catch (ImportViewModel_HiltModules_KeyModule_ProvideFactoryIOException e) {
            return null;
        }
    }
}
