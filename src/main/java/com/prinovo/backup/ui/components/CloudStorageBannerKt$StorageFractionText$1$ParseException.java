/*
 * RuntimeException subclass without members, unrelated by type to java.text.ParseException.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$StorageFractionText$1$ParseException extends RuntimeException {
}
