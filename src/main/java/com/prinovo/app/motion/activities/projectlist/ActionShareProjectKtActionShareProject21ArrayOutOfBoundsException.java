/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.app.motion.activities.projectlist;

public class ActionShareProjectKtActionShareProject21ArrayOutOfBoundsException extends RuntimeException {
}
