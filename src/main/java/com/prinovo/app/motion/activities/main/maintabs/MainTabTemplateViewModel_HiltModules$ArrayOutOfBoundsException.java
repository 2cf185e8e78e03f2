/*
 * Unchecked exception declaring nothing; message and cause remain null.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateViewModel_HiltModules$ArrayOutOfBoundsException extends RuntimeException {}
