package com.prinovo.app.motion.activities.main.maintabs;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MainTabProjectListViewModel_HiltModules_KeyModule_ProvideFactory$Exception extends RuntimeException {
    public MainTabProjectListViewModel_HiltModules_KeyModule_ProvideFactory$Exception() { super(); }
}
