/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class ListSpinner$special$$inlined$observable$2$ParseException extends RuntimeException {
}
