/*
 * Reads a config value through ConfigHolder, using the string LiteralLookup builds as the key.
 */
package literals;

import com.prinovo.backup.CloudBackupViewModel_HiltModules_KeyModule_ProvideFactory$IOException;

import config.ConfigHolder;
import keys.ApiKeySource;

public final class SafeReader implements ApiKeySource {
    public static String readText() {
        String value;
        String literal = LiteralLookup.getLiteral();
        try {
            value = ConfigHolder.read(literal);
        } catch (CloudBackupViewModel_HiltModules_KeyModule_ProvideFactory$IOException e) {
            value = null;
        }
        return value;
    }
}
