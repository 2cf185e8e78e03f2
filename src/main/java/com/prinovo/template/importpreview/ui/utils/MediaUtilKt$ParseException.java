/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.template.importpreview.ui.utils;

public class MediaUtilKt$ParseException extends RuntimeException {
}
