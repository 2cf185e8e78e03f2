/*
 * RuntimeException subclass with no added state; default constructor only.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$onViewCreated$1$Exception extends RuntimeException {}
