/*
 * Unchecked exception with only the default constructor, adding no state.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$IOException extends RuntimeException {}
