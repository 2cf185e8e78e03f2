/*
 * Unchecked RuntimeException subclass, not java.io.IOException, so IOException handlers miss it.
 */
package com.prinovo.app.motion.colors;

public class AMColorsKt$LocalAMColors$1$IOException extends RuntimeException {
}
