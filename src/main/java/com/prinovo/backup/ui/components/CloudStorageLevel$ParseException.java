/*
 * Empty unchecked exception without the error offset that java.text.ParseException provides.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageLevel$ParseException extends RuntimeException {
}
