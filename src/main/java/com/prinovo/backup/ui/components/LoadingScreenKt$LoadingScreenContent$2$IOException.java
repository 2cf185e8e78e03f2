/*
 * Unchecked, unlike java.io.IOException, and declares no fields, methods or constructors.
 */
package com.prinovo.backup.ui.components;

public class LoadingScreenKt$LoadingScreenContent$2$IOException extends RuntimeException {
}
