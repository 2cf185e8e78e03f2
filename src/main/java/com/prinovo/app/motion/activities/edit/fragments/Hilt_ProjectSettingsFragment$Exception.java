package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by InjectableFragmentBase around injection and component lookup.
 */
public class Hilt_ProjectSettingsFragment$Exception extends RuntimeException {
}
