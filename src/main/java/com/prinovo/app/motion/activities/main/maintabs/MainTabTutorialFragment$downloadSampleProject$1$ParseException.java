/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment$downloadSampleProject$1$ParseException extends RuntimeException {}
