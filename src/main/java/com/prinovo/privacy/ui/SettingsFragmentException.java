package com.prinovo.privacy.ui;

/**
 * Unchecked exception caught by HiltBaseFragment around injection and component lookup.
 */
public class SettingsFragmentException extends RuntimeException {
}
