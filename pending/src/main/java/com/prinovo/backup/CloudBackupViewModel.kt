package com.prinovo.backup

import ads.trial.AdController
import app.export2.EventListener
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel2
import cloud.dalvetec.CloudSyncRetry
import cloud.dalvetec.ProjectExistenceChecker
import cloud.dalvetec.ProjectIdMapStore
import cloud.dalvetec.ProjectInfoUploader
import cloudsync.ProjectListSource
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
import literals.StateMapper
import literals.SyncState
import operation.CloudOperation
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
    private val belbevexManager: AdController,
    private val iapManager: LicenseManager,
) : BaseViewModel2<CloudJobState, SyncState, CloudBackupAction>({ StateMapper.toState(it) }) {

    init {
        setState( CloudJobState() )
    }

    fun observeCloudProjects(): StateFlow<List<ProjectInfo.CloudProjectSummary>> = TODO()

    fun onAuthStateChanged(auth: FirebaseAuth) {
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
                buildAndUploadProjectToCloudUseCase.buildAndUpload(
                    context,
                    uid,
                    projectInfo,
                    overwritePrevious ?: false,
                    thumbnailMaker,
                    { progress -> setState(currentState()?.copy(progress = progress)) },
                    if (isStorageAvailable()) ::cleanUpFailedUploads else null
                )
                setState(CloudJobState())
            }
            setState(currentState()?.copy(CloudOperation.UPLOAD, 0f, job))
            job.start()
        }
        TODO()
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
                val success = downloadFromCloudUseCase.download(
                    context,
                    uid,
                    cloudProjectId,
                    overwritePrevious ?: false,
                    { progress -> setState(currentState()?.copy(progress = progress)) },
                    if (isStorageAvailable()) ::cleanUpFailedUploads else null
                )
                setState(CloudJobState())
                if (success) {
                    onSuccess()
                }
            }
            setState(currentState()?.copy(CloudOperation.DOWNLOAD, 0f, job))
            job.start()
        }
        TODO()
    }

    fun onCloudOperationCancelled(uid: String) {
        viewModelScope.launch {
            cleanUpFailedUploadsUseCase.retryAfterDelay(uid, 1000)
        }
    }

    public override fun onCleared() = TODO()
    fun linkLocalProject(
        projectListHost: ProjectListView,
        cloudProjectId: String,
        localProjects: List<ProjectInfo.ProjectSummary>
    ) = TODO()

    fun cleanUpFailedUploads(): Unit = TODO()

    private fun isStorageAvailable(): Boolean = TODO()

    suspend fun removeCloudProject(
        uid: String, cloudProjectId: String
    ): Unit = TODO()
}
