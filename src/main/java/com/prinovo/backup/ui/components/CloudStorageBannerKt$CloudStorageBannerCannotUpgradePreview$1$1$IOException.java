/*
 * Empty unchecked exception that catch (java.io.IOException) does not cover.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerCannotUpgradePreview$1$1$IOException extends RuntimeException {
}
