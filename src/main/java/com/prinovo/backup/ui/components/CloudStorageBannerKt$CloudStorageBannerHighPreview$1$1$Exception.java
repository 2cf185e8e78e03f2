/*
 * Empty unchecked exception; catching Exception or RuntimeException also catches it.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerHighPreview$1$1$Exception extends RuntimeException {
}
