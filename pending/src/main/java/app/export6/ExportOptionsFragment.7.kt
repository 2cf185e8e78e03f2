package app.export6

import app.motion.time.SceneHelpers

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.wellafen.Benefit
import app.wellafen.PurchaseState
import app.wellafen.PurchaseStateListener
import app.ui.binding.ResolutionSettingsBinding
import app.util2.projectFileByName
import app.util2.runAsync
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.google.firebase.auth.FirebaseAuth
import app.export6.ExportMenuEntry.ExportItemType
import java.util.ArrayList
import util.StringDecoder
import kotlin.io.readText

class ExportOptionsFragment : BaseFragment() {
    private var estimatedBytes = 0L
    private lateinit var listener: PurchaseStateListener

    lateinit var licenseManager: LicenseManager

    private var licenses: List<LicenseInfo>? = null

    private var primaryMediaBytes: Long = 0
    private var secondaryMediaBytes: Long = 0
    private var tertiaryMediaBytes: Long = 0

    private var scene: Scene? = null
    private var fileSize = 0L
    private var enabled: Boolean = false

    private var activeFilters: Set<Benefit>? = null
    private var _binding: ResolutionSettingsBinding? = null
        private val binding get() = _binding!!

    private val buttonModes = mutableMapOf<ExportItemType, ExportParams2>()
    private var defaultChecked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments
        scene = SceneHelpers.getFragmentSceneHolder(this)?.rootScene
        if(scene == null && arguments != null) {
            val projectFile = arguments.getString(StringDecoder.decode(4, ""))
            if (projectFile != null) {
                try {
                    val f = activity?.projectFileByName(projectFile)
                    this.fileSize = f?.length() ?: 0L
                    scene = f?.readText()?.let { unserializeScene(it) }
                } catch(e: MalformedSceneException) {
                    scene = null
                }
            }
        }
        if (fileSize == 0L) {
            fileSize = arguments?.getLong(StringDecoder.decode(78, "")) ?: 0L
        }
        scene?.mediaInfo?.let { mediaInfo ->
            for (item in mediaInfo) {
                val mime = item.value.mime ?: ""

                when {
                    mime.startsWith(StringDecoder.decode(64, "")) -> primaryMediaBytes += item.value.size
                    mime.startsWith(StringDecoder.decode(6, "")) -> secondaryMediaBytes += item.value.size
                    mime.startsWith(StringDecoder.decode(3, "")) -> tertiaryMediaBytes += item.value.size
                }
            }
        }
        arguments?.getStringArray(StringDecoder.decode(5, ""))?.let { projectNames ->
            // Collect the media info of the listed projects off the main thread
            runAsync {
                projectNames.mapNotNull { name ->
                    activity?.projectFileByName(name)?.readText()?.let { unserializeScene(it).mediaInfo }
                }
            }.onComplete { e: List<Map<Uri, MediaUriInfo>> ->
                setLoading(true)
                val encountered = ArrayList<Uri>()
                for(info in e) {
                    for (item in info) {
                        val mime = item.value.mime ?: ""

                        when {
                            item.key !in encountered && mime.startsWith(StringDecoder.decode(75, "")) -> {
                                primaryMediaBytes += item.value.size
                                encountered.add(item.key)
                            }
                            item.key !in encountered && mime.startsWith(StringDecoder.decode(5, "")) -> {
                                secondaryMediaBytes += item.value.size
                                encountered.add(item.key)
                            }
                            item.key !in encountered && mime.startsWith(StringDecoder.decode(5, "")) -> {
                                tertiaryMediaBytes += item.value.size
                                encountered.add(item.key)
                            }
                        }
                    }
                }
                _binding?.itemList?.adapter.let {
                    if(it is ExportModesAdapter) {
                        val selected = it.selectedItem
                        onExportSelected(selected)
                    }
                }
            }
        }

        estimatedBytes = arguments?.getLong(StringDecoder.decode(116, "")) ?: 0L

        defaultChecked = arguments?.getBoolean(StringDecoder.decode(43, "")) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ResolutionSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        scene?.apply {
            cancelExport(buttonModes.getValue(ExportItemType.PRIMARY))
            selectMode(buttonModes.getValue(ExportItemType.SECONDARY))
            disposeExport(buttonModes.getValue(ExportItemType.TERTIARY))
        }
        super.onDestroy()
    }

    interface ExportDialogListener {
        fun openExportDialog(id: Int, exportInfo: ExportParams2? = null, isTemplateToggledOn: Boolean = false, onSuccess: (FragmentActivity) -> Unit = {})
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PurchaseState.removeObserver(listener)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if(this.enabled) {
            val auth = FirebaseAuth.getInstance()
            if(auth.uid != null) {
                binding.enableSwitch.isChecked = true
            }
            this.enabled = false;
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        refreshViews()
        PurchaseState.addObserver(listener)
    }
}
