/*
 * RuntimeException subclass; no fields, no constructors declared, no overrides.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$onViewCreated$1$1$1$6$NullPointerException extends RuntimeException {}
