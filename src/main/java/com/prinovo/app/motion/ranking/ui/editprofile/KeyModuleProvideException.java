/*
 * Unchecked exception that ProfileValueProvider catches, returning null instead of a value.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class KeyModuleProvideException extends RuntimeException {
}
