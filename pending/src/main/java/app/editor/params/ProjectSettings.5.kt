package app.editor.params

import app.motion.time.SceneHelpers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.projectupload.AspectRatioDrawable
import app.ui.binding.PropertiesPanelBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.main.ImageButtonDelegates
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.SceneType
import kotlin.math.min
import kotlin.math.roundToInt

import util.StringDecoder
class ProjectSettings : BaseFragment2() {
    private var _binding: PropertiesPanelBinding? = null

    private lateinit var presetSizes: List<Int>

    private var aspectRatio = 1f
    private var zoom = 1f

    private var sizeText = ""

    private var animating = false
    private val update = UpdateRunnable(this)

    private var nestedScene = false
    private var retimingLabels : Map<ReTimingMethod, String>? = null

    private var retimingLabels2 : Map<ReTimingMethod, String>? = null
    private var precomposeLabels : Map<PrecomposeType, String>? = null
    private var aspectEntries : List<Pair<PersistSettings.ColorKeyHolder, Int>>? = null

    lateinit var licenseManager: LicenseManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val container = binding.container
        container.maxHeight = when {
            nestedScene -> resources.getDimensionPixelSize(2131166254)
            SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.type == SceneType.ELEMENT -> resources.getDimensionPixelSize(2131166253)
            else -> resources.getDimensionPixelSize(2131166255)
        }

        listOf<View>(binding.textTwelve, binding.inputTwo, binding.textSeven, binding.inputOne, binding.textEight, binding.textNine, binding.textFive, binding.textSix, binding.imageTwo, binding.textTen, binding.textEleven).forEach { it.visibility = if (nestedScene) View.VISIBLE else View.INVISIBLE }
        listOf<View>(binding.linearContainer, binding.textFifteen, binding.textSixteen, binding.inputFour, binding.buttonSeven, binding.inputThree, binding.textThree, binding.textFour, binding.textOne, binding.textTwo, binding.imageOne, binding.textThirteen, binding.textFourteen, binding.textSeventeen, binding.textEighteen, binding.textNineteen).forEach { it.visibility = if (nestedScene) View.INVISIBLE else View.VISIBLE }
        run {
            val presetSizeSet = arrayOf(
                540,
                360,
                270,
                180
            ).filterNotNull().toMutableList()
            if (PersistSettings.maxLayers2160 >= 0) presetSizeSet += 2160
            if (PersistSettings.maxLayers1440 >= 0) presetSizeSet += 1440
            if (PersistSettings.maxLayers1080 >= 0) presetSizeSet += 1080
            if (PersistSettings.maxLayers720 >= 0) presetSizeSet += 720

            presetSizes = presetSizeSet
        }

        binding.viewEleven.setOnClickListener(ViewElevenClickListener(this))

        binding.buttonEight.setOnClickListener(ButtonEightClickListener(this))

        binding.container.setOnClickListener(ContainerClickListener())
        container.viewTreeObserver.addOnGlobalLayoutListener(ConstraintLayoutReadyListener(container, this))

        if (!nestedScene) {
            val h = SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.height ?: 0
            val w = SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.width ?: 0
            val q = min(h, w)
            val key = buildString {
                val size = when {
                    !q.let { presetSizes.contains(it) } -> StringDecoder.Table.decode("", -26)
                    h * 16 / 9 == w -> StringDecoder.Table.decode("", 5)
                    h * 9 / 16 == w -> StringDecoder.Table.decode("", 329)
                    h * 4 / 3 == w -> StringDecoder.Table.decode("", 3)
                    w == h -> StringDecoder.Table.decode("", 5)
                    h * 4 / 5 == w -> StringDecoder.Table.decode("", 3)
                    else -> StringDecoder.Table.decode("", -67)
                }

                append(size)
            }
            sizeText = key

            val presets = listOf(
                ImageButtonDelegates(button = binding.buttonOne,
                    width = 16, height = 9,
                    delegates = listOf(binding.viewOne)
                ),
                ImageButtonDelegates(button = binding.buttonFive,
                    width = 9, height = 16,
                    delegates = listOf(binding.viewEight, binding.viewNine)
                ),
                ImageButtonDelegates(button = binding.buttonFour,
                    width = 4, height = 5,
                    delegates = listOf(binding.viewSix, binding.viewSeven)
                ),
                ImageButtonDelegates(button = binding.buttonTwo,
                    width = 1, height = 1,
                    delegates = listOf(binding.viewTwo, binding.viewThree)
                ),
                ImageButtonDelegates(button = binding.buttonThree,
                    width = 4, height = 3,
                    delegates = listOf(binding.viewFour, binding.viewFive)
                ),
                ImageButtonDelegates(button = binding.buttonSix,
                    width = -1, height = -1,
                    delegates = listOf(binding.viewTen)
                )
            )
            presets.forEach { preset ->
                preset.button.setImageDrawable(AspectRatioDrawable(
                    width = preset.width, height = preset.height,
                    widthDp = resources.getDimension(2131166250),
                    heightDp = resources.getDimension(2131166251),
                    radiusDp = resources.getDimension(2131166249),
                    borderDp = 0f,
                    paddingDp = resources.getDimension(2131166248),
                    circular = true,
                    icon = resources.getDrawable(2131231020, preset.button.context.theme),
                    frontColor = resources.getColor(2131099755, preset.button.context.theme),
                    backColor = resources.getColor(2131099769, preset.button.context.theme),
                    borderColor = resources.getColor(2131099654, preset.button.context.theme),
                    false
                ))
                // The current size text holds the two numbers of the selected ratio
                val (width, height) = sizeText.split("").map { it.toIntOrNull() ?: -1 }
                preset.button.isActivated = preset.width == width && preset.height == height
                preset.button.setOnClickListener(AspectPresetClickListener(this, preset, presets))
                preset.delegates.forEach {
                    it.setOnClickListener(AspectPresetDelegateClickListener(this, preset, presets))
                }
            }

            binding.textSixteen.setOnClickListener(TextSixteenClickListener(this))
            binding.textFour.setOnClickListener(TextFourClickListener(this))
            binding.textTwo.setOnClickListener(TextTwoClickListener(this))
            binding.buttonSeven.setOnClickListener(OwnerViewClickListener8(this))

            SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.let { aspectRatio = it.rootScene!!.width / it.rootScene!!.height.toFloat() }

            binding.inputFour.onFocusChangeListener = FocusChangeDispatcher(this)
            binding.inputThree.onFocusChangeListener = FocusChangeRelay(this)
            binding.inputFour.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable) {
                    SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.let{
                        if (it.rootScene != null && binding.inputFour.hasFocus()) {
                            val text = p0.toString().toIntOrNull() ?: return
                            if (text > 0 && PersistSettings.newProjectCustomSizeLink) binding.inputThree.setText((text.toFloat() / aspectRatio).roundToInt().toString())
                        }
                    }
                }

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

            })

            binding.inputThree.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable) {
                    SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.let{
                        if (it.rootScene != null && binding.inputThree.hasFocus()) {
                            val text = p0.toString().toIntOrNull() ?: return
                            if (text > 0 && PersistSettings.newProjectCustomSizeLink) binding.inputFour.setText((text.toFloat() * aspectRatio).roundToInt().toString())
                        }
                    }
                }

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

            })

            binding.inputFour.setOnEditorActionListener(EditorActionListener(this))
            binding.inputThree.setOnEditorActionListener(InputThreeEditorActionListener(this))

            if (SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.type == SceneType.ELEMENT) {
                binding.textSeventeen.visibility = View.VISIBLE
                binding.textEighteen.visibility = View.VISIBLE
                binding.textEighteen.setOnClickListener(TextEighteenClickListener(this))
                binding.textThirteen.visibility = View.VISIBLE
                binding.textFourteen.visibility = View.VISIBLE
                binding.textFourteen.setOnClickListener(TextFourteenClickListener(this))
            } else {
                binding.textSeventeen.visibility = View.INVISIBLE
                binding.textEighteen.visibility = View.INVISIBLE
                binding.textThirteen.visibility = View.INVISIBLE
                binding.textFourteen.visibility = View.INVISIBLE
            }
        } else {
            binding.textSix.setOnClickListener(TextSixClickListener(this))
            binding.inputTwo.setOnEditorActionListener(EditorActionForwarder(this))
            binding.inputOne.setOnEditorActionListener(SearchEditorActionListener(this))
            binding.textNine.setOnClickListener(TextNineClickListener(this))
            binding.textEleven.setOnClickListener(TextElevenClickListener(this))
        }

        refreshSceneInfo()

        refreshTimeLabel()
    }

    companion object {
        fun newInstance(nestedScene: Boolean = false) = ProjectSettings().apply {
            arguments = Bundle().apply { putBoolean(StringDecoder.Table.decode("", 1739), nestedScene) }
        }
    }
}
