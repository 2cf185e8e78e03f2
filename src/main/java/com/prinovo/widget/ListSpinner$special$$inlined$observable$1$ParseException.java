/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class ListSpinner$special$$inlined$observable$1$ParseException extends RuntimeException {
}
