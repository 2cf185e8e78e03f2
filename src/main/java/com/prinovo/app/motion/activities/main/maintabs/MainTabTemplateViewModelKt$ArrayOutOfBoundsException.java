/*
 * Unchecked exception carrying no data; only the implicit constructor exists.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateViewModelKt$ArrayOutOfBoundsException extends RuntimeException {}
