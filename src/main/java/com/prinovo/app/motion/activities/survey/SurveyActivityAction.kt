/*
 * Declares the two actions the survey view model sends to its activity.
 */
package com.prinovo.app.motion.activities.survey

sealed interface SurveyActivityAction {
  object Finish: SurveyActivityAction
  object Exit: SurveyActivityAction
}
