/*
 * Declares a RuntimeException subclass that adds no members of its own.
 */
package com.prinovo.app.motion.activities.survey;

public class SurveyActivity_GeneratedInjector$NullPointerException extends RuntimeException { }
