/*
 * Empty unchecked exception class; instances hold no message or cause.
 */
package com.prinovo.app.motion.activities.main;

public class CreateProjectFragmentUpdateViews12Failure extends RuntimeException {
}
