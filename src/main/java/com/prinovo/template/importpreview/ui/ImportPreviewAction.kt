/*
 * Defines a closed set of import preview user actions as singleton objects, so a when over
 * ImportPreviewAction can be exhaustive without an else branch.
 */
package com.prinovo.template.importpreview.ui

sealed class ImportPreviewAction {
  object Dismiss : ImportPreviewAction()
  object Confirm : ImportPreviewAction()
  object Retry : ImportPreviewAction()
  object Back : ImportPreviewAction()
  object Next : ImportPreviewAction()
  object Cancel : ImportPreviewAction()
  object Save : ImportPreviewAction()
  object Close : ImportPreviewAction()
  object Reload : ImportPreviewAction()
  object ReplaceSelected : ImportPreviewAction()
  object SelectionChanged : ImportPreviewAction()
}
