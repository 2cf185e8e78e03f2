/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.app.motion.activities.projectlist;

public class ActionShareProjectKtDownloadAndImportPackagedProject2IOException extends RuntimeException {
}
