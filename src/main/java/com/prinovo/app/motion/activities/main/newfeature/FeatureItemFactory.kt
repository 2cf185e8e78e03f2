/*
 * Builds the ordered list of feature pages for a FeatureKind, pairing a localized title and
 * description with a raw video resource id. FIRST yields three fixed items. SECOND yields three
 * fixed items, then an optional fourth when the settings handler reports the creator program
 * enabled, and ends with a fifth item in every case.
 */
package com.prinovo.app.motion.activities.main.newfeature

import android.content.Context
import com.prinovo.app.motion.R
import app.settings2.OracleResultHandler

/**
 * The context resolves strings at call time, so the items follow the current locale; the handler
 * is invoked only for SECOND.
 */
fun FeatureKind.getItems(context: Context, getAlightSettingsUseCase: OracleResultHandler): List<FeatureItem> {

    // The when is returned as a value and has no else, so FeatureKind must be an enum or sealed
    // type, and every new kind needs its own branch here.
    return when(this) {
        FeatureKind.FIRST-> {
            listOf(
                FeatureItem(
                    title = context.getString(R.string.feature_item1_title),
                    description = context.getString(R.string.feature_item1_description),
                    videoFileName = R.raw.feature_main1
                ),
                FeatureItem(
                    title = context.getString(R.string.feature_item2_title),
                    description = context.getString(R.string.feature_item2_description),
                    videoFileName = R.raw.feature_main2
                ),
                FeatureItem(
                    title = context.getString(R.string.feature_item3_title),
                    description = context.getString(R.string.feature_item3_description),
                    videoFileName = R.raw.feature_main3
                )
            )
        }
        FeatureKind.SECOND -> {
            listOf(
                FeatureItem(
                    title = context.getString(R.string.feature_item_sec1_title),
                    description = context.getString(R.string.feature_item_sec1_description),
                    videoFileName = R.raw.feature_sec1
                ),
                FeatureItem(
                    title = context.getString(R.string.feature_item_sec2_title),
                    description = context.getString(R.string.feature_item_sec2_description),
                    videoFileName = R.raw.feature_sec2

                ),
                FeatureItem(
                    title = context.getString(R.string.feature_item_sec3_title),
                    description = context.getString(R.string.feature_item_sec3_description),
                    videoFileName = R.raw.feature_sec3

                )
            ).let { list ->
                val alightSettingsModel =  getAlightSettingsUseCase.invoke()

                // A null model, or a false or null flag, counts as disabled. With the flag true
                // SECOND has five items in the order sec1, sec2, sec3, sec4, sec5; otherwise it
                // has four: sec1, sec2, sec3, sec5.
                if (alightSettingsModel?.creatorProgramEnabled == true) {
                    list + FeatureItem(
                        title = context.getString(R.string.feature_item_sec4_title),
                        description = context.getString(R.string.feature_item_sec4_description),
                        videoFileName = R.raw.feature_sec4
                    )
                } else list
            }.let { it + listOf(
                FeatureItem(
                    title = context.getString(R.string.feature_item_sec5_title),
                    description = context.getString(R.string.feature_item_sec5_description),
                    videoFileName = R.raw.feature_sec5

                )
            ) }
        }
    }

}
