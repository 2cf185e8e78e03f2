/*
 * RuntimeException subclass with no added fields, methods or constructors.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment_MembersInjector$Exception extends RuntimeException {}
