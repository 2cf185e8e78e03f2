package com.prinovo.backup;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class CloudBackupViewModel_HiltModules_KeyModule_ProvideFactory$IOException extends RuntimeException {
    public CloudBackupViewModel_HiltModules_KeyModule_ProvideFactory$IOException() { super(); }
}
