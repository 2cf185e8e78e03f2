/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.prinovo.app.motion.activities.projectlist;

public class ActionShareProjectKtGetRedirectURL1NullPointerException extends RuntimeException {
}
