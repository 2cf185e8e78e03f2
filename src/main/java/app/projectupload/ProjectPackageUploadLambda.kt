/*
 * Runs the upload step for one project package and is called with that package's name. It logs
 * first, then checks the shared ProjectUploader cache. On a hit it dismisses the dialog and
 * reports the cached URL. Otherwise it hands the file to the exporter with a progress updater, a
 * watcher built from the free-user download size limit, and an UploadProjectPackage callback that
 * gets the captured state plus the package name. A BuildProjectPackageNullPointerException thrown
 * in these steps is caught and ignored, so the step just ends.
 */
package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import app.export2.EventListener
import app.export4.MediaExporter
import app.logging2.TaggedLog
import app.util2.TypedCall
import app.util2.UriStreamOpener
import app.bundle.ProjectExportInfo
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.BuildProjectPackageNullPointerException
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDRequest
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDResponse
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.functions.FirebaseFunctions
import util.StringDecoder
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The Ref parameters are shared mutable holders, so values written to them by the watcher or the
 * upload callback are seen by every other holder.
 */
internal class ProjectPackageUploadLambda(
	private val activity: Activity,
	private val dialog: ProgressDialog,
	private val onResult: (UploadResult?) -> Unit,
	private val thumbnails: ThumbnailSet,
	private val exporter: MediaExporter,
	private val uriOpener: UriStreamOpener,
	private val file: File,
	private val nameRef: Ref.ObjectRef<String?>,
	private val cancelledRef: Ref.BooleanRef,
	private val isLargeFlag: Boolean,
	private val idCall: TypedCall<ProjectPackageIDRequest, ProjectPackageIDResponse>,
	private val licenseManager: LicenseManager,
	private val cancelledRef2: Ref.BooleanRef,
	private val eventListener: EventListener,
	private val count: Int,
	private val summaries: List<ProjectInfo.ProjectSummary>,
	private val userId: String,
	private val button: ThumbnailSizes,
	private val isLarge: Boolean,
	private val registerCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
	private val functions: FirebaseFunctions,
	private val exports: List<ProjectExportInfo>
) : (String) -> Unit {
	override fun invoke(packageName: String) {
		try {
		TaggedLog.log(activity, LookupKeySupplier)

		// Builds a text for each cached entry; the result is not used.
		for ((cachedName, cachedUrl) in ProjectUploader.cache) {
			StringBuilder()
				.append(StringDecoder.decode(6, ""))
				.append(cachedName)
				.append('=')
				.append(cachedUrl)
				.toString()
		}

		TaggedLog.log(activity, MessageBuilder(packageName))
		// A cache hit skips the export; the early return keeps the exporter from running as well.
		ProjectUploader.cache[packageName]?.let { url ->
			dialog.dismiss()
			// The cached URL is reported with both booleans false, a zero long and an empty
			// string, alongside the thumbnails.
			onResult(UploadResult(url, false, false, 0L, "", thumbnails))
			return
		}

		val freeSizeLimit = PersistSettings.projectPackageFreeUserMaxDownloadSize

		val progress = ProgressDialogUpdater(dialog)
		// The watcher gets its own new flag, unlike the shared cancel refs given to the upload
		// callback, but it shares nameRef with that callback.
		val report = FreeDownloadLimitWatcher(freeSizeLimit, Ref.BooleanRef(), nameRef, activity, dialog)
		exporter.handle(
			uriOpener,
			file,
			report,
			progress,
			UploadProjectPackage(
				dialog, cancelledRef, file,
				activity,
				isLargeFlag,
				idCall,
				licenseManager,
				nameRef,
				cancelledRef2,
				eventListener, count, summaries, onResult, userId, button, isLarge, registerCall, functions, packageName, exports, thumbnails
			)
		)
	} catch(e:BuildProjectPackageNullPointerException) {
		// Ends the call without a result.
	}
	}
}
