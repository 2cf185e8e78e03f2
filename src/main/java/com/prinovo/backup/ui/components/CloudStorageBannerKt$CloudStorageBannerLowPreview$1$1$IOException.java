/*
 * Empty RuntimeException subclass that, unlike java.io.IOException, propagates without throws
 * clauses.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerLowPreview$1$1$IOException extends RuntimeException {
}
