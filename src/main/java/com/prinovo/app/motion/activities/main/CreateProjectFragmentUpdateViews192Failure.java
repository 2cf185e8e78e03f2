/*
 * Unchecked exception class with no fields and the default constructor only.
 */
package com.prinovo.app.motion.activities.main;

public class CreateProjectFragmentUpdateViews192Failure extends RuntimeException {
}
