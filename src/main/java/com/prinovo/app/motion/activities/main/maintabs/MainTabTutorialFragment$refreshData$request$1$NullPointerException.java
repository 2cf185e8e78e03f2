/*
 * RuntimeException subclass declaring nothing beyond the implicit constructor.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment$refreshData$request$1$NullPointerException extends RuntimeException {}
