/*
 * provideKey looks up a config value through ConfigHolder.resolve, using the name from
 * ConfigStrings.getKeyName, and returns null if
 * MainTabProjectListViewModel_HiltModules_KeyModule_ProvideFactory$Exception is thrown.
 */
package app.feed;

import com.prinovo.app.motion.activities.main.maintabs.MainTabProjectListViewModel_HiltModules_KeyModule_ProvideFactory$Exception;

import keys.ApiKeySource;

import config.ConfigHolder;

public final class ApiKeyProvider implements ApiKeySource {
    public static String provideKey() {
        try {
            return ConfigHolder.resolve(ConfigStrings.getKeyName());
        } catch (MainTabProjectListViewModel_HiltModules_KeyModule_ProvideFactory$Exception e) {
            return null;
        }
    }
}
