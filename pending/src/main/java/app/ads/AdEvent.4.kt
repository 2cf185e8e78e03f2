package app.ads

import app.bundle.AuthorizationType
import app.bundle.ExternalStorageAuthorization
import app.bundle.ImportSource
import app.bundle.JoinRankingSource
import app.bundle.LayerType
import app.bundle.LocationType
import app.bundle.SceneLabels
import app.serialization2.PrimitiveMap
import text.StringTable
import util.StringDecoder

// Analytics events. Events that carry parameters build their own PrimitiveMap of them.
sealed class AdEvent {

    object None : AdEvent()
    object Default : AdEvent()
    object Empty : AdEvent()
    object Dismissed3 : AdEvent()
    object Unspecified : AdEvent()
    object Cancelled2 : AdEvent()
    object Blank2 : AdEvent()
    object Bare : AdEvent()
    object NoExtras : AdEvent()

    private val tag: String = userActionKey(this)
    private val params = PrimitiveMap()

    companion object

    class ExportFormatted(exportFormat: Int?) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            exportFormat?.let(SceneLabels::idToLabel)?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 4 % seed == 0) "" else StringDecoder.decode(79, "") },
                        155,
                    ),
                    it,
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }

    class ExportFormatOnly(exportFormat: Int?) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            exportFormat?.let(SceneLabels::idToLabel)?.let {
                putString(
                    StringDecoder.decode(
                        97,
                        StringDecoder.seed().let { seed -> if (seed * 2 % seed == 0) "" else StringTable.decode("", 116) },
                    ),
                    it,
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }

    class ProjectKeyed(projectId: String) : AdEvent() {
        private val params = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 2 % it != 0) StringDecoder.decode(116, "") else "" },
                    34,
                ),
                projectId,
            )
        }
        override val map: PrimitiveMap
            get() = params
    }

    class LinkWithError(link: String, errorInfo: String) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(95, "") else "" },
                    1581,
                ),
                link,
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 2 % it != 0) StringTable.decode("", 108) else "" },
                    -119,
                ),
                errorInfo,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }

    class LayerProject(projectId: String?, layerType: LayerType) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 3 % seed == 0) "" else StringDecoder.decode(117, "") },
                        6,
                    ),
                    it,
                )
            }
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(28, "") else "" },
                    777,
                ),
                layerType.label(),
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }

    class CurveLayer(projectId: String?, layerType: LayerType, curveType: String) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.decode(
                        2451,
                        StringDecoder.seed().let { seed -> if (seed * 3 % seed != 0) StringDecoder.decode(96, "") else "" },
                    ),
                    it,
                )
            }
            putString(
                StringDecoder.decode(
                    -91,
                    StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode(112, "") else "" },
                ),
                layerType.label(),
            )
            putString(
                StringDecoder.decode(
                    4,
                    StringDecoder.seed().let { if (it * 4 % it != 0) StringTable.decode("", 18) else "" },
                ),
                curveType,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class CurveLayerOptional(projectId: String?, layerType: LayerType?, curveType: String) :
            AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.decode(
                        42,
                        StringDecoder.seed().let { seed -> if (seed * 2 % seed != 0) StringTable.decode("", 47) else "" },
                    ),
                    it,
                )
            }
            layerType?.let {
                putString(
                    StringDecoder.decode(
                        -23,
                        StringDecoder.seed().let { seed -> if (seed * 5 % seed != 0) StringDecoder.decode(15, "") else "" },
                    ),
                    layerType.label(),
                )
            }
            putString(
                StringDecoder.decode(
                    -35,
                    StringDecoder.seed().let { if (it * 5 % it != 0) StringTable.decode("", 61) else "" },
                ),
                curveType,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class ImportCounts(
        numberImportsAttempted: Int, numberImportsCompleted: Int,
        importSource: ImportSource,
    ) :
            AdEvent() {
        private val fields = PrimitiveMap().apply {
            putNumber(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode(120, "") },
                    84,
                ),
                numberImportsAttempted,
            )
            putNumber(
                StringTable.decode(
                    StringTable.seed().let { if (it * 5 % it != 0) StringDecoder.decode(81, "") else "" },
                    -113,
                ),
                numberImportsCompleted,
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 5 % it != 0) StringDecoder.decode(118, "") else "" },
                    -21,
                ),
                importSource.label(),
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class ExportPage(exportPage: String) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 3 % it != 0) StringTable.decode("", 13) else "" },
                    -15,
                ),
                exportPage,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class ProjectOpened(projectId: String) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringDecoder.decode(
                    59,
                    StringDecoder.seed().let { if (it * 5 % it != 0) StringDecoder.decode(32, "") else "" },
                ),
                projectId,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }

    class OptionalProject(projectId: String?) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 4 % seed != 0) StringDecoder.decode(55, "") else "" },
                        132,
                    ),
                    it,
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class JoinRanking(joinRankingSource: JoinRankingSource) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringDecoder.decode(
                    -5,
                    StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode(105, "") },
                ),
                joinRankingSource.label(),
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }

    class LayersList(
        projectId: String?, layersType: List<LayerType?>,
    ) :
            AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 4 % seed != 0) StringTable.decode("", 95) else "" },
                        517,
                    ),
                    it,
                )
            }
            putList(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(98, "") else "" },
                    -53,
                ),
                layersType.mapNotNull { it?.label() }.let {
                    SceneLabels.toTextList(
                        it,
                    )
                },
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class LinkOnly(link: String) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 3 % it != 0) StringDecoder.decode(29, "") else "" },
                    6,
                ),
                link,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class ExternalStorageAuth(
        externalStorageAuthorization: ExternalStorageAuthorization,
        authorizationType: AuthorizationType, location: LocationType,
        projectIds: Array<String>?,
    ) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it == 0) "" else StringTable.decode("", 124) },
                    5,
                ),
                SceneLabels.toggleLabel(externalStorageAuthorization),
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(119, "") else "" },
                    -13,
                ),
                SceneLabels.modeName(authorizationType)
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 2 % it != 0) StringTable.decode("", 55) else "" },
                    2397,
                ),
                location.label(),
            )
            projectIds?.let {
                putList(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 4 % seed == 0) "" else StringTable.decode("", 26) },
                        4,
                    ),
                    SceneLabels.toTextList(it.toList()),
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }
    class ExportFormatFallback(exportFormat: Int?) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            exportFormat?.let(SceneLabels::idToLabel)?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 5 % seed != 0) StringTable.decode("", 99) else "" },
                        6,
                    ),
                    it,
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }
}
