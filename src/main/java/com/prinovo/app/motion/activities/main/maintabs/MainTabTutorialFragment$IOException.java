/*
 * Unchecked exception with an empty body; default constructor only.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment$IOException extends RuntimeException {}
