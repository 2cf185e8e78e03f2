package com.prinovo.app.motion.databinding;

/**
 * This is unchecked and not a java.text.ParseException. It has only the default constructor, so
 * there is no message.
 */
public class ProjectListFeedcardFullBinding$ParseException extends RuntimeException {
}
