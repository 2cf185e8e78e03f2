/*
 * RuntimeException subclass with only the default constructor, so it has no message or cause.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onViewCreated$1$afterTextChanged$1$ParseException extends RuntimeException {
}
