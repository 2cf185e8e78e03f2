@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.Density
import androidx.compose.ui.unit.LayoutDirection
import cipher.TextCipher
import codec.StringCodec
import kotlin.jvm.internal.Lambda

/**
 * Column content of the tagged button: the label and, when given, the secondary label below it.
 */
internal class TaggedButtonContent2(
    private val category: Category,
    private val text: String,
    private val overflow: Int,
    private val maxLines: Int,
    private val style: TextStyle?,
    private val changedFlags: Int,
    private val secondary: String?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    fun renderLabel(color: Long, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(color)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                val traceDirty2: Int
                val infoKey: Int
                if (Integer.parseInt("0") != 0) {
                    dirty = 1
                    traceDirty2 = 1
                    infoKey = 256
                } else {
                    traceDirty2 = -1
                    infoKey = 1207
                }
                val infoShift = infoKey / 201
                val traceSeed = StringCodec.seed()
                traceEventStart(-1371387147, dirty, traceDirty2,
                    StringCodec.decode(infoShift,
                        if (traceSeed * 5 % traceSeed == 0)
                            ""
                        else StringCodec.decode(108, "")))
            }
            val densityLocal: CompositionLocal<Density> = LocalDensity
            val densitySeed = StringCodec.seed()
            StringCodec.decode(3, if (densitySeed * 3 % densitySeed == 0) "" else StringCodec.decode(117, ""))
            val opaque = Integer.parseInt("0")
            var modifierStage = 15
            var configStage = 13
            var rememberDigits = ""
            val densityStage: Int
            var densityValue: Any?
            var digits: String
            if (opaque != 0) {
                densityStage = 15
                digits = ""
                densityValue = null
            } else {
                densityValue = composer.consume(densityLocal)
                densityStage = 13
                digits = ""
            }
            var stage: Int
            if (densityStage != 0) {
                digits = ""
                stage = 0
            } else {
                stage = densityStage + 13
                densityValue = null
            }
            val opaqueDensity = Integer.parseInt(digits)
            var tailStage = 8
            val density: Density?
            if (opaqueDensity != 0) {
                stage += 8
                density = null
            } else {
                density = densityValue as Density?
                stage += 8
                digits = ""
            }
            var lineWidth: Float
            if (stage != 0) {
                lineWidth = density!!.y(Z3.J_2.f(1))
                digits = ""
                stage = 0
            } else {
                stage += 9
                lineWidth = 1.0f
            }
            val alignments: Alignment.Companion?
            if (Integer.parseInt(digits) != 0) {
                stage += 13
                lineWidth = 1.0f
                alignments = null
            } else {
                alignments = Alignment.Companion
                stage += 9
                digits = ""
            }
            var self: TaggedButtonContent2?
            val horizontalAlignment: Alignment.Horizontal?
            if (stage != 0) {
                horizontalAlignment = alignments!!.g()
                self = this
                digits = ""
                stage = 0
            } else {
                stage += 14
                self = null
                horizontalAlignment = null
            }
            var fieldStage: Int
            val labelCategory: Category?
            if (Integer.parseInt(digits) != 0) {
                fieldStage = stage + 13
                labelCategory = null
            } else {
                labelCategory = self!!.category
                fieldStage = stage + 6
                digits = ""
                self = this
            }
            val label: String?
            if (fieldStage != 0) {
                label = self!!.text
                self = this
                digits = ""
                fieldStage = 0
            } else {
                fieldStage += 14
                label = null
            }
            val labelOverflow: Int
            if (Integer.parseInt(digits) != 0) {
                fieldStage += 12
                labelOverflow = 1
            } else {
                labelOverflow = self!!.overflow
                fieldStage += 10
                digits = ""
                self = this
            }
            val labelMaxLines: Int
            if (fieldStage != 0) {
                labelMaxLines = self!!.maxLines
                self = this
                digits = ""
                fieldStage = 0
            } else {
                fieldStage += 5
                labelMaxLines = 1
            }
            val styleStage: Int
            val labelStyle: TextStyle?
            if (Integer.parseInt(digits) != 0) {
                styleStage = fieldStage + 6
                labelStyle = null
            } else {
                labelStyle = self!!.style
                styleStage = fieldStage + 13
                digits = ""
                self = this
            }
            val flags: Int
            var flagStage: Int
            if (styleStage != 0) {
                flags = self!!.changedFlags
                self = this
                digits = ""
                flagStage = 0
            } else {
                flagStage = styleStage + 13
                flags = 1
            }
            var columnFlags: Int
            val secondaryLabel: String?
            if (Integer.parseInt(digits) != 0) {
                flagStage += 13
                columnFlags = 256
                secondaryLabel = null
            } else {
                secondaryLabel = self!!.secondary
                flagStage += 8
                columnFlags = 384
            }
            if (flagStage == 0) {
                columnFlags = 1
            }
            composer.startReplaceableGroup(-483455358)
            val columnSeed = StringCodec.seed()
            StringCodec.decode(1443,
                if (columnSeed * 5 % columnSeed != 0) StringCodec.decode(22, "")
                else "")
            val baseModifier: Modifier.Companion?
            var layoutDigits: String
            if (Integer.parseInt("0") != 0) {
                layoutDigits = ""
                baseModifier = null
            } else {
                baseModifier = Modifier
                modifierStage = 7
                layoutDigits = ""
            }
            val arrangement: Arrangement.Vertical?
            var layoutStage: Int
            if (modifierStage != 0) {
                arrangement = Arrangement.Top
                layoutDigits = ""
                layoutStage = 0
            } else {
                layoutStage = modifierStage + 13
                arrangement = null
            }
            var measurePolicy: MeasurePolicy?
            if (Integer.parseInt(layoutDigits) != 0) {
                layoutStage += 4
                measurePolicy = null
            } else {
                val policyFlags = columnFlags shr 3
                measurePolicy = columnMeasurePolicy(arrangement!!, horizontalAlignment!!, composer,
                    (policyFlags and 0xe) or (policyFlags and 0x70))
                layoutStage += 10
                layoutDigits = ""
            }
            val layoutMask: Int
            if (layoutStage != 0) {
                layoutDigits = ""
                layoutMask = 112
                layoutStage = 0
            } else {
                layoutStage += 4
                measurePolicy = null
                layoutMask = 0
                columnFlags = 1
            }
            var layoutFlags: Int
            if (Integer.parseInt(layoutDigits) != 0) {
                layoutStage += 7
                layoutFlags = 1
            } else {
                layoutFlags = layoutMask and (columnFlags shl 3)
                layoutStage += 7
            }
            if (layoutStage == 0) {
                layoutFlags = 1
            }
            composer.startReplaceableGroup(-1323940314)
            val layoutSeed = StringCodec.seed()
            StringCodec.decode(53,
                if (layoutSeed * 3 % layoutSeed == 0)
                    ""
                else TextCipher.decode("", 43))
            val layoutDensityLocal: CompositionLocal<Density>? = if (Integer.parseInt("0") != 0) null else LocalDensity
            val nodeDensitySeed = StringCodec.seed()
            StringCodec.decode(-32,
                if (nodeDensitySeed * 3 % nodeDensitySeed != 0)
                    TextCipher.decode("", 71)
                else "")
            var nodeStage: Int
            var nodeDigits: String
            var nodeDensityValue: Any?
            if (Integer.parseInt("0") != 0) {
                nodeStage = 10
                nodeDigits = ""
                nodeDensityValue = null
            } else {
                nodeDensityValue = composer.consume(layoutDensityLocal!!)
                nodeStage = 3
                nodeDigits = ""
            }
            if (nodeStage != 0) {
                nodeDigits = ""
                nodeStage = 0
            } else {
                nodeStage += 14
                nodeDensityValue = null
            }
            val opaqueNode = Integer.parseInt(nodeDigits)
            var decorationStage = 11
            val nodeDensity: Density?
            if (opaqueNode != 0) {
                nodeStage += 10
                nodeDensity = null
            } else {
                nodeDensity = nodeDensityValue as Density?
                nodeStage += 11
            }
            val layoutDirectionLocal: CompositionLocal<LayoutDirection>? =
                if (nodeStage != 0) LocalLayoutDirection else null
            val directionSeed = StringCodec.seed()
            StringCodec.decode(3, if (directionSeed * 4 % directionSeed == 0) "" else StringCodec.decode(72, ""))
            var directionDigits: String
            var directionStage: Int
            var directionValue: Any?
            if (Integer.parseInt("0") != 0) {
                directionDigits = ""
                directionStage = 9
                directionValue = null
            } else {
                directionValue = composer.consume(layoutDirectionLocal!!)
                directionDigits = ""
                directionStage = 7
            }
            if (directionStage != 0) {
                directionDigits = ""
                directionStage = 0
            } else {
                directionStage += 5
                directionValue = null
            }
            val configLocalStage: Int
            val layoutDirection: LayoutDirection?
            if (Integer.parseInt(directionDigits) != 0) {
                configLocalStage = directionStage + 6
                layoutDirection = null
            } else {
                layoutDirection = directionValue as LayoutDirection?
                configLocalStage = directionStage + 13
            }
            val viewConfigurationLocal: CompositionLocal<ViewConfiguration>? =
                if (configLocalStage != 0) LocalViewConfiguration else null
            val configSeed = StringCodec.seed()
            StringCodec.decode(13, if (configSeed * 2 % configSeed != 0) StringCodec.decode(7, "") else "")
            var configValue: Any?
            var configDigits: String
            if (Integer.parseInt("0") != 0) {
                configStage = 7
                configDigits = ""
                configValue = null
            } else {
                configValue = composer.consume(viewConfigurationLocal!!)
                configDigits = ""
            }
            if (configStage != 0) {
                configDigits = ""
                configStage = 0
            } else {
                configStage += 11
                configValue = null
            }
            val viewConfiguration: ViewConfiguration?
            if (Integer.parseInt(configDigits) != 0) {
                configStage += 5
                viewConfiguration = null
            } else {
                viewConfiguration = configValue as ViewConfiguration?
                configStage += 4
                configDigits = ""
            }
            val nodeFactory: (() -> ComposeUiNode)?
            if (configStage != 0) {
                nodeFactory = ComposeUiNode.Constructor
                configDigits = ""
                configStage = 0
            } else {
                configStage += 14
                nodeFactory = null
            }
            val content: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>?
            if (Integer.parseInt(configDigits) != 0) {
                configStage += 4
                content = null
            } else {
                content = materializerOf(baseModifier!!) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                configStage += 10
                configDigits = ""
            }
            val contentMask: Int
            val nodeFlags: Int
            if (configStage != 0) {
                contentMask = 7168
                configDigits = ""
                configStage = 0
                nodeFlags = 6
            } else {
                configStage += 5
                contentMask = 256
                layoutFlags = 1
                nodeFlags = 0
            }
            val contentFlags: Int
            if (Integer.parseInt(configDigits) != 0) {
                configStage += 14
                contentFlags = 1
            } else {
                contentFlags = contentMask and (layoutFlags shl 9)
                configStage += 4
            }
            val materializeFlags = if (configStage != 0) nodeFlags or contentFlags else 1
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory!!)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            var updateStage: Int
            var updateDigits: String
            val updater: Updater<ComposeUiNode>?
            if (Integer.parseInt("0") != 0) {
                updateStage = 10
                updateDigits = ""
                updater = null
            } else {
                updater = Updater<ComposeUiNode>(composer)
                updateStage = 3
                updateDigits = ""
            }
            if (updateStage != 0) {
                updater!!.set(measurePolicy!!, ComposeUiNode.SetMeasurePolicy)
                updateDigits = ""
                updateStage = 0
            } else {
                updateStage += 10
            }
            if (Integer.parseInt(updateDigits) != 0) {
                updateStage += 4
            } else {
                updater!!.set(nodeDensity!!, ComposeUiNode.SetDensity)
                updateStage += 14
                updateDigits = ""
            }
            if (updateStage != 0) {
                updater!!.set(layoutDirection!!, ComposeUiNode.SetLayoutDirection)
                updateDigits = ""
                updateStage = 0
            } else {
                updateStage += 14
            }
            if (Integer.parseInt(updateDigits) != 0) {
                updateStage += 12
            } else {
                updater!!.set(viewConfiguration!!, ComposeUiNode.SetViewConfiguration)
                updateStage += 11
                updateDigits = ""
            }
            if (updateStage != 0) {
                composer.enableReusing()
                updateDigits = ""
                updateStage = 0
            } else {
                updateStage += 5
            }
            if (Integer.parseInt(updateDigits) != 0) {
                updateStage += 8
            } else {
                content!!.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, (materializeFlags shr 3) and 0x70)
                updateStage += 14
            }
            if (updateStage != 0) {
                composer.startReplaceableGroup(2058660585)
            }
            val scopeSeed = StringCodec.seed()
            StringCodec.decode(97,
                if (scopeSeed * 4 % scopeSeed != 0) StringCodec.decode(108, "")
                else "")
            val columnScope = ColumnScopeInstance
            Integer.parseInt("0")
            composer.startReplaceableGroup(1423152125)
            val labelModifier: Modifier
            if (labelCategory == Category.Decorated) {
                // Decorated labels get a drawing modifier remembered for the line width and the content color.
                val decorated = Modifier
                var decorationDigits: String
                val widthKey: Float?
                if (Integer.parseInt("0") != 0) {
                    decorationDigits = ""
                    widthKey = null
                } else {
                    widthKey = lineWidth
                    decorationDigits = ""
                    decorationStage = 7
                }
                val colorKey: Color?
                if (decorationStage != 0) {
                    colorKey = Color(color.toULong())
                    decorationDigits = ""
                    decorationStage = 0
                } else {
                    decorationStage += 14
                    colorKey = null
                }
                if (Integer.parseInt(decorationDigits) != 0) {
                    decorationStage += 5
                } else {
                    decorationStage += 8
                    decorationDigits = ""
                }
                Integer.parseInt(if (decorationStage != 0) "" else decorationDigits)
                composer.startReplaceableGroup(511388516)
                val rememberSeed = StringCodec.seed()
                StringCodec.decode(6,
                    if (rememberSeed * 2 % rememberSeed == 0) ""
                    else TextCipher.decode("", 38))
                val widthChanged = composer.changed(widthKey)
                val rememberStage: Int
                val colorChanged: Boolean
                if (Integer.parseInt("0") != 0) {
                    rememberDigits = ""
                    rememberStage = 9
                    colorChanged = false
                } else {
                    colorChanged = composer.changed(colorKey)
                    rememberStage = 7
                }
                val invalid: Boolean
                if (rememberStage != 0) {
                    invalid = widthChanged or colorChanged
                    rememberDigits = ""
                } else {
                    invalid = true
                }
                var decoration: Any?
                if (Integer.parseInt(rememberDigits) != 0) {
                    decoration = null
                } else {
                    decoration = composer.rememberedValue()
                }
                if (invalid || decoration === Composer.Empty) {
                    decoration = LabelDecoration(lineWidth, color)
                    composer.updateRememberedValue(decoration)
                }
                composer.endReplaceableGroup()
                labelModifier = androidx.compose.ui.draw.f_2.XF(decorated, decoration as Function1<Any?, Unit>)
            } else {
                labelModifier = Modifier
            }
            composer.endReplaceableGroup()
            val textAlignCompanion: FvK.qR_2.NS = FvK.qR_2.h
            val textAlign: FvK.qR_2 = FvK.qR_2.g(textAlignCompanion.XF())
            val styleFlags = flags shr 12
            val textFlags = ((flags shr 15) and 0x70) or (styleFlags and 0x1c00)
            e.r_2.h(label, labelModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, labelOverflow, false, labelMaxLines, 0, null, labelStyle, composer,
                (flags shr 3) and 0xe, textFlags or ((flags shl 3) and 0x380000), 54780)
            if (secondaryLabel != null) {
                val secondaryStyle: TextStyle = categoryTextStyle(labelCategory!!, composer, styleFlags and 0xe)
                e.r_2.h(secondaryLabel, null, 0L, 0L, null, null, null, 0L, null, FvK.qR_2.g(textAlignCompanion.XF()), 0L, labelOverflow, false, labelMaxLines, 0, null,
                    secondaryStyle, composer, (flags shr 9) and 0xe, textFlags, 54782)
            }
            if (Integer.parseInt("0") != 0) {
                tailStage = 14
            } else {
                composer.endReplaceableGroup()
                composer.endNode()
            }
            if (tailStage != 0) {
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxedColor = p1 as Color?
        val color: Long
        val composer: Composer?
        if (Integer.parseInt("0") != 0) {
            color = 0L
            composer = null
        } else {
            color = boxedColor!!.value.toLong()
            composer = p2 as Composer?
        }
        renderLabel(color, composer!!, (p3 as Number).toInt())
        return Unit
    }
}
