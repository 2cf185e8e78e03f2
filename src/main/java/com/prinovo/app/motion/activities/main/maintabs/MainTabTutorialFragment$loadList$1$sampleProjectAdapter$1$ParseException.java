/*
 * Unchecked exception carrying no extra data; implicit constructor only.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment$loadList$1$sampleProjectAdapter$1$ParseException extends RuntimeException {}
