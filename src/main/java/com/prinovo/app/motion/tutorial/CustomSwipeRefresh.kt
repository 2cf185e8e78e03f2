package com.prinovo.app.motion.tutorial

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The tutorial screen's pull-to-refresh container. */
class CustomSwipeRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs)
