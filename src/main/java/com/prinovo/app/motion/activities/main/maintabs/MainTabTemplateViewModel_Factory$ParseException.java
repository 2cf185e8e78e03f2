/*
 * RuntimeException subclass with an empty body and default constructor.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateViewModel_Factory$ParseException extends RuntimeException {}
