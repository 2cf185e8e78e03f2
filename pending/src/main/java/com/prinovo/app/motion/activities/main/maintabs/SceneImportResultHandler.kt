/*
 * Reacts to an import state by requesting storage permission, opening an imported scene in the
 * editor, or showing an alert. A Loading state asks the host for read-storage permission and runs
 * PermissionGrantedAction in the callback. An Item with a template id is read from its project
 * file, unserialized into a Scene and handed to MainActivity; an Item without an id but with
 * counts reports the imported media. A Failure shows an error alert whose message depends on
 * whether it is retryable.
 */
package com.prinovo.app.motion.activities.main.maintabs

import android.app.Activity
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.template.importpreview.ui.ImportPreviewState
import app.util2.ContextHelpers
import helpers.requestPermission
import app.projectupload.ProjectListView
import media.countMediaElements
import permissions.Permissions
import util.StringDecoder

class SceneImportResultHandler(private val fragment: MainTabTemplateFragment) : Function1<CardComponents, Unit> {
    override fun invoke(state: CardComponents) {
         // Loading is matched by equality, so it is handled as one single value rather than a type
         // check.
         if (state == CardComponents.Loading) {
             fragment.getHostActivity().requestPermission(Permissions.Kind.ReadStorage) {
                 PermissionGrantedAction(fragment).invoke()
             }
          } else  {
             // An Item leads to one of two paths, chosen by whether getId returns a template id.
             if (state is CardComponents.Item) {
                 val templateId: String? = state.getId()
                 if (templateId != null) {
                     // The file named by the template id is read as text and unserialized; the
                     // scene's media element count and its type are then passed to the editor.
                     val ret: Scene = unserializeScene(ContextHelpers.projectFileByName(fragment.requireContext(), templateId).readText())
                     if (templateId.length > 0) {
                         val act: Activity = fragment.getHostActivity()
                         // Only a MainActivity host can open the scene editor; for other hosts the
                         // parsed scene is not used.
                         if (act is MainActivity) {
                             (act as MainActivity).openSceneEditor(countMediaElements(ret), StringDecoder.decode("", 216), templateId, ret.type, true, ImportPreviewState.IdleState.ProviderLoading)
                         }
                     }
                 } else {
                     // Without a template id the Item carries import counts, first media and then
                     // videos; if counts is null nothing is shown.
                     val counts: Pair<Int, Int>? = state.getCounts()
                     if (counts != null) {
                         val media: Int = counts.first
                         val videos: Int = counts.second
                         val actCs: Activity = fragment.getHostActivity()
                         if (actCs is ProjectListView) {
                             (actCs as ProjectListView).onContentChanged()
                         }
                         // total feeds the media message, so media 3 and videos 2 give total 5.
                         val total: Int = media + videos
                         // With no videos a single success alert shows the media count; otherwise
                         // the alert holds a media line and a video warning line joined by a
                         // newline.
                         if (videos == 0) {
                             MainTabTemplateFragment.showAlertOn(fragment, fragment.resources.getString(R.string.import_media_title), fragment.resources.getString(R.string.import_media_success_template_msg, media))
                         } else {
                             val title: String = fragment.resources.getString(2132017160)
                             val msgs: List<String> = listOf(
                                 fragment.resources.getQuantityString(R.plurals.imported_media_to_media_library_msg, media, media, total),
                                 fragment.resources.getQuantityString(R.plurals.imported_video_to_media_library_warning_msg, videos, videos)
                             )
                             MainTabTemplateFragment.showAlertOn(fragment, title, msgs.joinToString("\n"))
                         }
                     }
                 }
             } else {
                 // Any state that is not Loading, Item or Failure falls through with no action.
                 if (state is CardComponents.Failure) {
                     // getRetryable selects between the retryable and the plain import error
                     // strings.
                     MainTabTemplateFragment.showAlertOn(fragment, fragment.resources.getString(2132017159), if ((state as CardComponents.Failure).getRetryable()) fragment.resources.getString(R.string.import_template_error_retryable_msg) else fragment.resources.getString(R.string.import_template_error_msg))
                 }
             }
         }
     }
}
