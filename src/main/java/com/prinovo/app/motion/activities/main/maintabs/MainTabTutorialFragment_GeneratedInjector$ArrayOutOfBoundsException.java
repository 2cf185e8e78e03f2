/*
 * Unchecked exception with no fields or methods; default constructor only.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment_GeneratedInjector$ArrayOutOfBoundsException extends RuntimeException {}
