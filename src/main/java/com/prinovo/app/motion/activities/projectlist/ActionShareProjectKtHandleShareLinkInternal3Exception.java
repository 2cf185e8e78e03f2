/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.prinovo.app.motion.activities.projectlist;

public class ActionShareProjectKtHandleShareLinkInternal3Exception extends RuntimeException {
}
