/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class ValueSpinnerKt$NullPointerException extends RuntimeException {
}
