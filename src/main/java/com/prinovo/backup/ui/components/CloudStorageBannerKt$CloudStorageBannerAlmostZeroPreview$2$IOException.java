/*
 * Extends RuntimeException, so unlike java.io.IOException it is unchecked and never declared.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerAlmostZeroPreview$2$IOException extends RuntimeException {
}
