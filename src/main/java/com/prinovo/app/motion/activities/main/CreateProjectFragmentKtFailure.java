/*
 * Empty unchecked exception; it carries no message, cause or extra data.
 */
package com.prinovo.app.motion.activities.main;

public class CreateProjectFragmentKtFailure extends RuntimeException {
}
