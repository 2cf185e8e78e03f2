/*
 * Contract the generated component must meet; GeneratedSurveyActivityBase casts its component to
 * this type to inject the activity.
 */
package com.prinovo.app.motion.activities.survey;

public interface SurveyActivityInjector{
	public void injectActivity(SurveyActivity arg0);
	
}
