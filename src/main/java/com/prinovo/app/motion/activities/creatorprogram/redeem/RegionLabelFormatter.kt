/*
 * A function object that builds a region's label from displayName and fits the (AmazonRegion,
 * Context) -> String shape.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import android.content.Context
import util.AmazonRegion

private object RegionLabelFormatter : (AmazonRegion, Context) -> String {
	override fun invoke(region: AmazonRegion, context: Context): String = region.displayName()
}
