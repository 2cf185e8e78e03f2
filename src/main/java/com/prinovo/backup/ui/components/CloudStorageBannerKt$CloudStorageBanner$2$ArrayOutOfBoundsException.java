/*
 * Unchecked, empty exception type that only its no-argument constructor can create.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBanner$2$ArrayOutOfBoundsException extends RuntimeException {
}
