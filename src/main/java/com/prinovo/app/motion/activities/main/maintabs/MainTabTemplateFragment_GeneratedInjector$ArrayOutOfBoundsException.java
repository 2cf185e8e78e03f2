/*
 * Unchecked exception type; its body is empty, default constructor only.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment_GeneratedInjector$ArrayOutOfBoundsException extends RuntimeException {}
