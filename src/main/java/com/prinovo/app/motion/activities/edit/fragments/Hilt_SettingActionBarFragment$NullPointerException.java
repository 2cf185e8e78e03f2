package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by InjectableActionBarFragmentBase around injection and component lookup.
 */
public class Hilt_SettingActionBarFragment$NullPointerException extends RuntimeException {
}
