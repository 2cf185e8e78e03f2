package com.prinovo.privacy.ui;

/**
 * Unchecked exception caught by HiltBannerFragment around injection and component lookup.
 */
public class BannerFragmentException extends RuntimeException {
}
