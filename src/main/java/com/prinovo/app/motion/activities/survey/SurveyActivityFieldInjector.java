/*
 * Stores the given assisted SurveyViewModel factory in the activity's dependencies field; the
 * catch names SurveyActivity_MembersInjector$IOException.
 */
package com.prinovo.app.motion.activities.survey;


/**
 * Static helper that injects activity
 */
public final class SurveyActivityFieldInjector{
	public static void injectFactory(SurveyActivity activity,SurveyViewModel.AssistedFactory factory){
		try {
			activity.dependencies = factory;
		} catch (SurveyActivity_MembersInjector$IOException e) {
		}
	}
}
