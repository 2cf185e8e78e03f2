/*
 * Unchecked exception type with no fields, messages or extra constructors.
 */
package com.prinovo.app.motion.activities.main;

public class CoverFragmentFailure extends RuntimeException {
}
