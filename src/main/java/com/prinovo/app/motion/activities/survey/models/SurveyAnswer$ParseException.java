/*
 * Declares an unchecked exception type that adds nothing to its parent.
 */
package com.prinovo.app.motion.activities.survey.models;

public class SurveyAnswer$ParseException extends RuntimeException { }
