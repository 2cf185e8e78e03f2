package com.prinovo.app.motion.activities.main.maintabs;

/**
 * Unchecked exception caught by BaseTabFragment around injection and component lookup.
 */
public class Hilt_MainTabTemplateFragment$IOException extends RuntimeException {
}
