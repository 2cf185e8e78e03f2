/*
 * RuntimeException subclass adding no state or behavior of its own.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateViewState$Exception extends RuntimeException {}
