package com.prinovo.app.motion.activities.main.maintabs;

/**
 * Unchecked exception caught by HiltHomeFeedFragmentBase around injection and component lookup.
 */
public class Hilt_MainTabHomeFeedFragment$IOException extends RuntimeException {
}
