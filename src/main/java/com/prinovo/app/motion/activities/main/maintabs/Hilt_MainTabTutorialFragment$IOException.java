package com.prinovo.app.motion.activities.main.maintabs;

/**
 * Unchecked exception caught by HiltTutorialFragmentBase around injection and component lookup.
 */
public class Hilt_MainTabTutorialFragment$IOException extends RuntimeException {
}
