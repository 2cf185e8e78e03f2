/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.template.importpreview.ui.utils;

public class MediaUtilKt$getProjectMedia$3$NullPointerException extends RuntimeException {
}
