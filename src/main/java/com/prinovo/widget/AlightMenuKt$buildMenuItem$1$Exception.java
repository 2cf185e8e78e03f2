/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.widget;

public class AlightMenuKt$buildMenuItem$1$Exception extends RuntimeException {
}
