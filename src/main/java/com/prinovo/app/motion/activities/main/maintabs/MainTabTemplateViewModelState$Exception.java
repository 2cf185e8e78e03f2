/*
 * Unchecked exception type inheriting all behavior from RuntimeException unchanged.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateViewModelState$Exception extends RuntimeException {}
