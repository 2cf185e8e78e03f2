package app.ads

import app.bundle.ContentLocation
import app.bundle.LayerType
import app.bundle.SceneLabels
import app.bundle.WatermarkType
import app.serialization2.PrimitiveMap
import ads.unlock.UnlockFeature
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.template.importpreview.ui.ImportPreviewState
import text.StringTable
import util.StringDecoder

// Nested event types of AudioGraph. Each class builds a PrimitiveMap of its arguments,
// while the objects keep the empty default map. The map keys are decoded at runtime.
sealed class AudioGraph {
    open val map: PrimitiveMap = PrimitiveMap()

    class ContentLocationParams(
        contentItemId: String,
        location: ContentLocation
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 2 % seed != 0) StringDecoder.decode(69, "") else "", 31)
                },
                contentItemId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(99, "") else "", 60)
                },
                location.id
            )
        }
    }

    class ProjectPackageParams(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaCount: Int,
        replacedMediaCount: Int,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(105, if (seed * 2 % seed == 0) "" else StringTable.decode("", 81))
                },
                projectPackageId
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(531, if (seed * 4 % seed != 0) StringTable.decode("", 85) else "")
                },
                projectId
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(4, if (seed * 5 % seed != 0) StringTable.decode("", 10) else "")
                },
                SceneLabels.sceneTypeName(projectType)
            )
            putNumber(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(152, if (seed * 2 % seed == 0) "" else StringDecoder.decode(37, ""))
                },
                originalMediaCount
            )
            putNumber(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(-103, if (seed * 2 % seed != 0) StringDecoder.decode(33, "") else "")
                },
                replacedMediaCount
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(51, if (seed * 3 % seed == 0) "" else StringTable.decode("", 64))
                },
                SceneLabels.importStateName(templateEditorTriggerPoint)
            )
        }
    }

    class FeatureParams(feature: UnlockFeature) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(91, "") else "", 5)
                },
                feature.projectId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 57) else "", 6)
                },
                SceneLabels.describeNode(feature)
            )
        }
    }

    class WatermarkParams(
        projectId: String,
        watermarkType: WatermarkType
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringTable.decode("", 117), 6)
                },
                projectId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(16, "") else "", -6)
                },
                watermarkType.id
            )
        }
    }

    class LinkParams(link: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(33, if (seed * 5 % seed != 0) StringDecoder.decode(45, "") else "")
                },
                link
            )
        }
    }

    class CategoryParams(categoryId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(105, if (seed * 4 % seed != 0) StringTable.decode("", 50) else "")
                },
                categoryId
            )
        }
    }

    class ProjectIdQueryParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(59, if (seed * 5 % seed != 0) StringDecoder.decode(32, "") else "")
                },
                projectId
            )
        }
    }

    class ProjectKeyParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(110, ""), -3)
                },
                projectId
            )
        }
    }

    class OptionalProjectIdParams(projectId: String?) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.seed().let { seed ->
                        StringDecoder.decode(65, if (seed * 2 % seed == 0) "" else StringTable.decode("", 62))
                    },
                    it
                )
            }
        }
    }

    class ProjectNameParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 4 % seed != 0) StringTable.decode("", 34) else "", 97)
                },
                projectId
            )
        }
    }

    class LayerTypeParams(
        projectId: String?,
        layersType: List<LayerType>
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.seed().let { seed ->
                        StringDecoder.decode(4, if (seed * 3 % seed != 0) StringTable.decode("", 7) else "")
                    },
                    projectId
                )
            }
            val layerTypeKey = StringDecoder.seed().let { seed ->
                StringDecoder.decode(54, if (seed * 4 % seed != 0) StringDecoder.decode(116, "") else "")
            }
            putList(
                layerTypeKey, SceneLabels.toTextList(
                    layersType.map { it.id }
                )
            )
        }
    }

    class ProjectOpened(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(103, ""), 243)
                },
                projectId
            )
        }
    }

    class ProjectRefParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(1159, if (seed * 5 % seed == 0) "" else StringTable.decode("", 17))
                },
                projectId
            )
        }
    }

    object EmptyCategoryParams : AudioGraph()

    object EmptyLayerParams : AudioGraph()

    object EmptyLayerParams2 : AudioGraph()

    object EmptyWatermarkParams : AudioGraph()

    object Empty2 : AudioGraph()

    object EmptyLocationParams : AudioGraph()

    object BlankParams : AudioGraph()

    object HiddenParams : AudioGraph()

    fun getTag() = tag

    companion object EventDefaults

    private val tag: String = userActionKey(this)
}
