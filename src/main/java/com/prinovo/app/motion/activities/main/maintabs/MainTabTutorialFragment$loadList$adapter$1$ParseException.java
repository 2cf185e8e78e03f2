/*
 * Unchecked exception type with an empty body, inheriting RuntimeException unchanged.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment$loadList$adapter$1$ParseException extends RuntimeException {}
