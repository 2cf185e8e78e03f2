/*
 * Memberless unchecked exception that is not a subtype of java.lang.NullPointerException.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerAlmostZeroPreview$1$1$NullPointerException extends RuntimeException {
}
