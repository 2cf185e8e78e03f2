/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.template.importpreview.ui.utils;

public class MediaUtilKt$getProjectMedia$2$NullPointerException extends RuntimeException {
}
