/*
 * Shows a list of feature items, read from the launching intent, as swipeable ViewPager2 pages
 * with tabs, each page a FeatureVideoFragment. onCreate reads the list, closes the activity if
 * there is none, and otherwise wires the adapter, the tab mediator and a page callback. The
 * adapter records each fragment it creates, and the callback uses that record to pause every
 * created page and start playback on the selected one.
 */
package com.prinovo.app.motion.activities.main.newfeature

import shared.strings.StringConstants
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.NewFeaturePagerFragBinding
import text.StringTable

@AndroidEntryPoint
class NewFeaturePagerActivity : Hilt_NewFeaturePagerActivity() {
    private lateinit var binding: NewFeaturePagerFragBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NewFeaturePagerFragBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When no list comes back, the activity closes before any adapter is attached, so the
        // pager is never populated.
        val featureItems = getNewFeatureInfos()
        if (featureItems == null) {
            finishActivity()
            return
        }

        binding.pager.adapter = NewFeaturePagerAdapter(supportFragmentManager, lifecycle, featureItems)
        binding.pager.setCurrentItem(0, false)  // ← 直接到 index 0，不要動畫
        binding.pager.setPageTransformer(null) // 取消頁面轉換效果
        binding.pager.setOffscreenPageLimit(2)  // 屏外保留前後 2 頁
        binding.pager.requestDisallowInterceptTouchEvent(false)
        binding.pager.setUserInputEnabled(true)

        // 綁定 Tab 配置（分頁標籤不需額外設定）
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()

        // 自動控制影片播放/暫停
        binding.pager.registerOnPageChangeCallback(PageChangeCallback(binding.pager))

        // 設定返回按鈕
        binding.backButton.setOnClickListener {
            finishActivity()
        }
    }

    /**
     * Uses the typed overload on API 33 and above, and the deprecated untyped overload below that.
     * Returns null when the extra is absent.
     */
    private fun getNewFeatureInfos(): List<FeatureItem>? {
        return try {
            val featureItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableArrayListExtra(
                    StringTable.decode("", 49),
                    FeatureItem::class.java
                )
            else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<FeatureItem>(StringTable.decode(StringConstants.featureInfosKey, 2583))
            }

            // toList copies the extra into a new read-only list, so later changes to the intent's
            // ArrayList do not reach the adapter.
            featureItems?.toList()
        } catch (e: NullPointerException) {
            return null
        }
    }

    /**
     * ViewPager2 適配器 - 使用 FragmentStateAdapter
     */
    inner class NewFeaturePagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        private val infos: List<FeatureItem>
    ) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * Grows by one entry on each createFragment call, in the order the pager asks for pages,
         * so an index here follows creation order.
         */
        private val fragments = mutableListOf<Fragment>()

        fun getFragment(position: Int): Fragment? {
            return try {
                fragments.getOrNull(position)
            } catch (e: NullPointerException) {
                null
            }
        }

        override fun getItemCount(): Int = try {
            infos.size
        } catch (e: NullPointerException) {
            0
        }

        /**
         * Each call builds a new fragment bound to infos[position]. A position outside infos
         * throws.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = FeatureVideoFragment().apply {
                this.item = infos[position]
            }
            fragments.add(fragment)
            return fragment
        }

    }

    /**
     * 頁面變更回調
     */
    class PageChangeCallback(private val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
        /**
         * With three created pages and position 1 selected, pages 0, 1 and 2 are paused, then page
         * 1 is started. Pages not yet created are skipped by getFragment returning null.
         */
        override fun onPageSelected(position: Int) {
            // 暫停所有頁面
            for (i in 0 until (pager.adapter?.itemCount ?: 0)) {
                val oldFragment = (pager.adapter as? NewFeaturePagerAdapter)?.getFragment(i)
                if (oldFragment is FeatureVideoFragment) {
                    oldFragment.pausePlayback()
                }
            }
            // 再播放這一頁
            val newFragment = (pager.adapter as? NewFeaturePagerAdapter)?.getFragment(position)
            if (newFragment is FeatureVideoFragment) {
                newFragment.startPlayback()
            }
        }
    }

    class ArrayOutOfBoundsException : RuntimeException()

    /**
     * Inside this class, the name NullPointerException resolves to this nested type, so the catch
     * clauses above refer to it.
     */
    class NullPointerException : RuntimeException()

    /**
     * Shared by the missing-extra path and the back button.
     */
    fun finishActivity() {
        finish()
    }
}
