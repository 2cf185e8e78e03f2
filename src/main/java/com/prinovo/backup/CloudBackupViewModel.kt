package com.prinovo.backup

import app.export2.EventListener
import android.content.Context
import androidx.activity.ComponentActivity
import app.motion.time.findActivity
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel2
import cloud.dalvetec.CloudSyncRetry
import cloud.dalvetec.ProjectExistenceChecker
import cloud.dalvetec.ProjectIdMapStore
import cloud.Operation
import app.export2.AdEvent
import cloud.dalvetec.ProjectInfoUploader
import cloud.dalvetec.ProjectListSource
import cloud.dalvetec.ProjectUploader
import cloud.dalvetec.StorageStatusProvider
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import literals.CloudJobState
import literals.toState
import literals.SyncState
import app.projectupload.ProjectListView
import app.bundle.UploadCallback

class CloudBackupViewModel(
    private val buildAndUploadProjectToCloudUseCase: ProjectInfoUploader,
    private val deleteFromCloudUseCase: ProjectExistenceChecker,
    private val downloadFromCloudUseCase: ProjectUploader,
    private val linkLocalAndCloudProjectUseCase: ProjectIdMapStore,
    private val getCloudProjectsUseCase: ProjectListSource,
    private val getCurrentCloudStorageStatusUseCase: StorageStatusProvider,
    private val cleanUpFailedUploadsUseCase: CloudSyncRetry,
    private val eventLogger: EventListener,
    private val iapManager: LicenseManager,
) : BaseViewModel2<CloudJobState, SyncState, BackupAction>({ it.toState() }) {

    init {
        setState( CloudJobState() )
    }

    /** The cloud job asked for last, kept so that [retry] can ask for it again until it succeeds. */
    private var lastRequest: (() -> Unit)? = null

    fun observeCloudProjects(): StateFlow<List<ProjectInfo.CloudProject>> = getCloudProjectsUseCase.observeProjects()

    fun onAuthStateChanged(auth: FirebaseAuth) {
        getCloudProjectsUseCase.refreshProjects(auth.uid)
        viewModelScope.launch {
            cleanUpFailedUploadsUseCase.retryAfterDelay(auth.uid)
        }
    }

    fun onUploadToCloudRequested(
        context: Context,
        uid: String,
        projectInfo: ProjectInfo.ProjectSummary,
        thumbnailMaker: SceneThumbnailMaker,
        requestTriggerPoint: UploadCallback,
        overwritePrevious: Boolean?
    ) {
        // The job starts lazily so it is stored in the state before it runs.
        val startUpload: (ComponentActivity) -> Unit = {
            val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
                val success = buildAndUploadProjectToCloudUseCase.uploadProjectInfo(
                    context,
                    uid,
                    projectInfo,
                    overwritePrevious ?: false,
                    thumbnailMaker,
                    { progress -> setState(currentState()?.copy(cloudJobProgress = progress)) },
                    if (isStorageAvailable()) ::cleanUpFailedUploads else ({})
                )
                setState(CloudJobState())
                if (success) lastRequest = null
            }
            setState(currentState()?.copy(Operation.UPLOAD, 0f, job))
            job.start()
        }
        eventLogger.onEvent(AdEvent.TriggerRequested(requestTriggerPoint))
        val activity = context.findActivity() as? ComponentActivity ?: return
        if (isCloudJobRunning()) return
        // Undecided whether to replace the linked cloud copy: the view asks and requests again.
        if (overwritePrevious == null && linkLocalAndCloudProjectUseCase.getCloudProjectId(uid, projectInfo.id) != null) {
            sendAction(BackupAction.ProjectBackup(projectInfo, requestTriggerPoint))
            return
        }
        lastRequest = { startUpload(activity) }
        startUpload(activity)
    }

    fun onDownloadFromCloudRequested(
        context: Context,
        uid: String,
        cloudProjectId: String,
        overwritePrevious: Boolean?,
        onSuccess: () -> Unit
    ) {
        // The job starts lazily so it is stored in the state before it runs.
        val startDownload: (ComponentActivity) -> Unit = {
            val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
                val success = downloadFromCloudUseCase.uploadProject(
                    context,
                    uid,
                    cloudProjectId,
                    overwritePrevious ?: false,
                    { progress -> setState(currentState()?.copy(cloudJobProgress = progress)) },
                    if (isStorageAvailable()) ::cleanUpFailedUploads else ({})
                )
                setState(CloudJobState())
                if (success) {
                    lastRequest = null
                    onSuccess()
                }
            }
            setState(currentState()?.copy(Operation.DOWNLOAD, 0f, job))
            job.start()
        }
        val activity = context.findActivity() as? ComponentActivity ?: return
        if (isCloudJobRunning()) return
        // Undecided whether to replace the linked local copy: the view asks and requests again.
        if (overwritePrevious == null && linkLocalAndCloudProjectUseCase.getLocalProjectId(cloudProjectId) != null) {
            sendAction(BackupAction.CloudProject(cloudProjectId))
            return
        }
        lastRequest = { startDownload(activity) }
        startDownload(activity)
    }

    /** Asks again for the last cloud job that did not succeed. */
    fun retry() {
        lastRequest?.invoke()
    }

    private fun isCloudJobRunning(): Boolean = currentState()?.cloudJob?.isActive == true

    fun onCloudOperationCancelled(uid: String) {
        viewModelScope.launch {
            cleanUpFailedUploadsUseCase.retryAfterDelay(uid, 1000)
        }
    }

    public override fun onCleared() {
        currentState()?.cloudJob?.cancel()
        super.onCleared()
    }

    /** Opens the local project that is linked to the cloud project, if it is still there. */
    fun linkLocalProject(
        projectListHost: ProjectListView,
        cloudProjectId: String,
        localProjects: List<ProjectInfo.ProjectSummary>
    ) {
        val localId = linkLocalAndCloudProjectUseCase.getLocalProjectId(cloudProjectId) ?: return
        localProjects.firstOrNull { it.id == localId }?.let { projectListHost.openProject(it) }
    }

    /** Shows how much cloud storage the account has, and whether it can get more. */
    fun cleanUpFailedUploads() {
        val status = getCurrentCloudStorageStatusUseCase().value
        sendAction(BackupAction.StorageQuota(status.allowedStorage, isStorageAvailable()))
    }

    /** Whether more cloud storage can be bought here. */
    private fun isStorageAvailable(): Boolean = iapManager.isBillingAvailable()

    suspend fun removeCloudProject(
        uid: String, cloudProjectId: String
    ) {
        deleteFromCloudUseCase.checkProjectExists(uid, cloudProjectId)
    }

    /** Deletes the cloud copy of a project, as the projects tab asks for it. */
    fun deleteCloudProject(context: Context, uid: String, projectInfo: ProjectInfo) {
        val cloudProjectId = if (projectInfo is ProjectInfo.CloudProject) projectInfo.id
            else linkLocalAndCloudProjectUseCase.getCloudProjectId(uid, projectInfo.id) ?: return
        viewModelScope.launch { removeCloudProject(uid, cloudProjectId) }
    }
}
