/*
 * Unchecked exception type whose empty body adds no state.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment_MembersInjector$Exception extends RuntimeException {}
