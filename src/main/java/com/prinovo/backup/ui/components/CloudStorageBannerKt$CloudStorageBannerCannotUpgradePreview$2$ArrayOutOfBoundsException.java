/*
 * RuntimeException subclass with no fields, methods or constructors that take a message.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerCannotUpgradePreview$2$ArrayOutOfBoundsException extends RuntimeException {
}
