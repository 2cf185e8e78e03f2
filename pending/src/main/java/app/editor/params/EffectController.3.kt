package app.editor.params

import android.content.Context
import app.undo.Observer
import app.lens.PropertyLens
import app.lens.PropertyPath
import app.selection.selectedElement
import app.editor.params.TabEntry
import app.timeline2.Countable
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.scene.CameraProperties
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.animators.AnimatorOf
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import util.StringDecoder

class EffectController : HiltMoveTransformFragment(), Countable {

    @Inject
    lateinit var account: LicenseManager

    private var analyticsLogged = false

    private var callback: Observer? = null

    override val layoutId: Int = R.layout.fragment_transform

    override fun isEnabledOverride(): Boolean {
        return true
    }

    override fun count(): Int {
        // Resource id paired with the selected tab, 0 for the other tabs
        var count = 0
        when (selectedId) {
            R.id.tab_move -> count = 2131362667
            R.id.tab_pivot -> count = 2131362673
        }
        return count
    }

    override fun getItems(): List<AnimatorLensTabs> {
        val locationParent = SceneElement::transform
        val location = KeyableTransform::location
        val rotationParent = SceneElement::transform
        val rotation = KeyableTransform::rotation
        val skewParent = SceneElement::transform
        val skew = KeyableTransform::skew
        return listOf(
            AnimatorLensTabs(
                AnimatorOf.Location,
                PropertyPath(
                    SceneElement::class,
                    location.returnType,
                    PropertyLens(SceneElement::class, locationParent.returnType, locationParent),
                    location
                ),
                setOf(R.id.tab_move)
            ),
            AnimatorLensTabs(
                AnimatorOf.Rotate,
                PropertyPath(
                    SceneElement::class,
                    rotation.returnType,
                    PropertyLens(SceneElement::class, rotationParent.returnType, rotationParent),
                    rotation
                ),
                setOf(R.id.tab_rotate)
            ),
            AnimatorLensTabs(
                AnimatorOf.Scale,
                if (selectedElement?.type == SceneElementType.Camera) {
                    val fovParent = SceneElement::cameraProperties
                    val fov = CameraProperties::fov
                    PropertyPath(
                        SceneElement::class,
                        fov.returnType,
                        PropertyLens(SceneElement::class, fovParent.returnType, fovParent),
                        fov
                    )
                } else {
                    val scaleParent = SceneElement::transform
                    val scale = KeyableTransform::scale
                    PropertyPath(
                        SceneElement::class,
                        scale.returnType,
                        PropertyLens(SceneElement::class, scaleParent.returnType, scaleParent),
                        scale
                    )
                },
                setOf(R.id.tab_scale)
            ),
            AnimatorLensTabs(
                AnimatorOf.Skew,
                PropertyPath(
                    SceneElement::class,
                    skew.returnType,
                    PropertyLens(SceneElement::class, skewParent.returnType, skewParent),
                    skew
                ),
                setOf(R.id.tab_skew)
            ),
        ) +
                listOfNotNull(
                    if (selectedElement?.type == SceneElementType.Camera) null
                    else {
                        val pivotParent = SceneElement::transform
                        val pivot = KeyableTransform::pivot
                        AnimatorLensTabs(
                            AnimatorOf.Pivot,
                            PropertyPath(
                                SceneElement::class,
                                pivot.returnType,
                                PropertyLens(SceneElement::class, pivotParent.returnType, pivotParent),
                                pivot
                            ),
                            setOf(R.id.tab_pivot)
                        )
                    }
                )
    }

    override fun getTabs(): List<TabEntry> {
        // Build a list of all tabs that should be enabled for the current selection
        return listOf(
            TabEntry(R.id.tab_move, R.drawable.ic_motionmoving, R.id.tab_pivot, R.drawable.ic_motionpivot),
            TabEntry(R.id.tab_rotate, R.drawable.ic_motionrotating),
            TabEntry(R.id.tab_scale, R.drawable.ic_motionscale),
        ) + listOfNotNull(
            if (selectedElement?.type == SceneElementType.Camera) null
            else TabEntry(R.id.tab_skew, R.drawable.ic_motionskewing)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.decode("", 34), null)
    }
}
