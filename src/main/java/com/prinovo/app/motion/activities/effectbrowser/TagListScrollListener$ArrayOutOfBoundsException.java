/*
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class TagListScrollListener$ArrayOutOfBoundsException extends RuntimeException {
}
