/*
 * Unchecked exception with only an implicit no-argument constructor and no extra state.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerLowPreview$2$ArrayOutOfBoundsException extends RuntimeException {
}
