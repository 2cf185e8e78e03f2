package com.prinovo.app.motion.activities.survey;

import factories.Factory;

/**
 * Static helper that injects activity
 */
public final class SurveyActivityFieldInjector{
	/**
	 * Stores the factory in the activity's dependencies field as given, null included.
	 */
	public static void injectFactory(SurveyActivity activity,Factory factory){
		try {
			activity.dependencies = factory;
		} catch (SurveyActivity_MembersInjector$IOException e) {
		}
	}
}
