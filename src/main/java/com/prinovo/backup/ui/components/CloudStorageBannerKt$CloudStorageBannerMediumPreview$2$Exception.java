/*
 * Empty unchecked exception that any handler for Exception will also catch.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerMediumPreview$2$Exception extends RuntimeException {
}
