/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.prinovo.app.motion.shape;

public class ShapeKt$IOException extends java.lang.RuntimeException {
}
