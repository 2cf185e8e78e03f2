package app.ui.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import codec.StringCodec
import com.prinovo.common.compose.components.`ButtonKt$AlightTaggedButton$$inlined$ConstraintLayout$2$NullPointerException`
import guard.Guard

/**
 * Lays out a tagged button inside a ConstraintLayout. It places an AlightButton and a TaggedButton
 * on two refs from concrete, then calls tag if the scope's helpersHashCode changed during this
 * pass.
 */
class TaggedButtonContent3(
    private val concrete: ConstraintLayoutScope,
    private val layoutFlags: Int,
    private val tag: () -> Unit,
    private val onClick: () -> Unit,
    private val text: String,
    private val disabled: Boolean,
    private val flags: Int,
    private val label: String,
) : Function2<Composer, Int, Unit?> {

    /**
     * Only the ButtonKt...NullPointerException type becomes a null result. Any other exception
     * propagates, and a normal run returns Unit.
     */
    override fun invoke(composer: Composer, changed: Int): Unit? {
        return try {
            this.renderContent(composer, changed)
            Unit
        } catch (e: `ButtonKt$AlightTaggedButton$$inlined$ConstraintLayout$2$NullPointerException`) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changed: Int) {
        // The group is skipped only when bit 1 is the sole bit set within 0xb and the composer
        // allows skipping.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseScope: ConstraintLayoutBaseScope = concrete
            val parseInt = Integer.parseInt("0")
            var gate = "42"
            var pending: String
            var owner: TaggedButtonContent3?
            var step: Int
            val baseline: Int
            if (parseInt != 0) {
                step = 4
                baseline = 1
                pending = "0"
                owner = null
            } else {
                // This is read before reset and createRefs, so the check at the end compares
                // against the state this pass started from.
                baseline = baseScope.helpersHashCode
                step = 3
                pending = "42"
                owner = this
            }
            var counter = 0
            if (step != 0) {
                // step is 3 here, so this branch runs. reset comes before createRefs so the two
                // refs are handed out afresh on every composition.
                owner!!.concrete.reset()
                owner = this
                step = 0
                pending = "0"
            } else {
                step += 5
            }
            var scope: ConstraintLayoutScope? = owner!!.concrete
            if (Integer.parseInt(pending) != 0) {
                step += 9
                scope = null
            } else {
                step += 8
                pending = "42"
            }
            val refs: ConstraintLayoutScope.ConstrainedLayoutReferences?
            if (step != 0) {
                refs = scope!!.createRefs()
                step = 0
                pending = "0"
            } else {
                step += 13
                refs = null
            }
            val buttonRef: ConstrainedLayoutReference?
            if (Integer.parseInt(pending) != 0) {
                step += 11
                gate = pending
                buttonRef = null
            } else {
                buttonRef = refs!!.component1()
                step += 15
            }
            val tagRef: ConstrainedLayoutReference?
            if (step != 0) {
                tagRef = refs!!.component2()
                gate = "0"
            } else {
                counter = step + 15
                tagRef = null
            }
            val buttonCategory: Category?
            var buttonModifier: Modifier?
            if (Integer.parseInt(gate) != 0) {
                counter += 8
                buttonModifier = null
                buttonCategory = null
            } else {
                buttonCategory = Category.TAGGED
                // After this branch counter is 2, so the check below picks onClick as the action.
                buttonModifier = scope!!.constrainAs(Modifier, buttonRef!!, DrawStyleLambda)
                counter += 2
            }
            val action: (() -> Unit)?
            if (counter != 0) {
                action = onClick
            } else {
                action = null
                buttonModifier = null
            }
            val buttonText = text
            val buttonEnabled = disabled
            val dirty = flags
            // Example: flags 0x7FFF gives 0xE or 0x6000 or 0x70 = 0x607E, and (0x1FF and 0x380) =
            // 0x180. 4072 is 0xFE8, which sets bits 3 and 5 to 11: exactly the argument positions
            // given null or zero.
            AlightButton(
                action,
                buttonText,
                buttonModifier,
                null,
                buttonCategory,
                null,
                0,
                0,
                0.0f,
                null,
                null,
                null,
                buttonEnabled,
                composer,
                (dirty and 0xe) or 0x6000 or (dirty and 0x70),
                (dirty shr 6) and 0x380,
                4072
            )
            var tagText: String? = label
            val companion: Modifier.Companion = Modifier
            // Remembered constrain block for the tag, keyed on the button reference.
            composer.startReplaceableGroup(1157296644)
            val seed = Guard.seed()
            Guard.check(
                if (seed * 5 % seed != 0) StringCodec.decode(36, "b617::>i!<>is<&&\$s;.~}(6/)z&p\"rwruq#")
                else "ED {ofi`ljb8B;%<,Twtjto||ser,hp&?nocm{",
                6
            )
            // The block is rebuilt when buttonRef changed or the slot is still empty, so the tag's
            // constraints always follow the current button reference.
            val refChanged = composer.changed(buttonRef)
            var block = composer.rememberedValue()
            if (refChanged || block === Composer.Empty) {
                if (Integer.parseInt("0") != 0) {
                    tagText = null
                }
                block = TaggedButtonContent(buttonRef)
                composer.updateRememberedValue(block)
            }
            // This must close the group opened above on both paths, whether the block was reused
            // or rebuilt.
            composer.endReplaceableGroup()
            // (flags shr 6) and 0xe: e.g. flags 0x1C0 gives 0x7 and 0xe = 0x6.
            TaggedButton(
                tagText,
                scope!!.constrainAs(companion, tagRef!!, block as (ConstrainScope) -> Unit),
                composer,
                (flags shr 6) and 0xe
            )
            // Notify when the layout helpers changed during this composition.
            if ((if (Integer.parseInt("0") != 0) null else this)!!.concrete.helpersHashCode != baseline) {
                // This runs only when helpersHashCode differs from the baseline taken at the start
                // of the pass.
                tag()
            }
        }
    }
}
