/*
 * Empty RuntimeException subclass, so throwing methods need not declare it in throws clauses.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$colorPopupViews$2$NullPointerException extends RuntimeException {
}
