package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.PersistSettings.FontSortOrder
import com.prinovo.widget.ActionPopup
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DrawerBinding
import app.ui.binding.OptionsBinding
import fontfilter.FontCategory
import fontfilter.FontFeature
import javax.inject.Inject
import kotlin.reflect.KMutableProperty0
import app.logging2.NetworkMonitor
import network.NetworkStatus
import util.hideKeyboard
import util.runAsync
import util.showKeyboard
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import com.prinovo.app.motion.fonts.AMTypefaceError
import com.google.firebase.analytics.FirebaseAnalytics
import fontsource.FontSourceCustom
import fontsource.FontSourceDefault
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.Ref
import text.StringTable
import util.StringDecoder

@AndroidEntryPoint
class FontBrowserActivity : HiltFontBrowserActivityBase() {
    class FontListRefresher(private val activity: FontBrowserActivity) : (FontFace) -> Unit {
        companion object {
            private fun applyLoadingVisibility(activity: FontBrowserActivity, loading: Ref.BooleanRef) {
                activity.binding.bottomPanel.visibility = if (loading.element) View.VISIBLE else View.GONE
            }
            fun updateVisibility(activity: FontBrowserActivity, loading: Ref.BooleanRef) = applyLoadingVisibility(activity, loading)
        }
        override fun invoke(fontFace: FontFace) {
            val isLoading = Ref.BooleanRef()
            isLoading.element = true
            activity.binding.bottomPanel.postDelayed({
                //only turn the loading bar on if a font has taken too long to load
                updateVisibility(activity, isLoading)
            }, 30)
            FontRegistry.loadTypeface(fontFace, FontLoadResultHandler(activity, isLoading, fontFace))
        }
    }

    class FontLoadResultHandler(val activity: FontBrowserActivity, val ref: Ref.BooleanRef, val fontFace: FontFace): (Result<Typeface?>) -> Unit {
        override fun invoke(value: Result<Typeface?>) {
            activity.binding.bottomPanel.post {
                handleFontResult(ref, activity, value, fontFace)
            }
        }

        companion object {
            private fun Ref.BooleanRef.onFontLoaded(activity: FontBrowserActivity, value: Result<Typeface?>, fontFace: FontFace) {
                this.element=false
                activity.binding.bottomPanel.visibility = View.GONE

                val e = value.fold(onSuccess = { null }, onFailure = { it })
                when {
                    e == AMTypefaceError.EMPTY_TYPEFACE -> {
                        AlertDialog.Builder(activity).setTitle(R.string.fonts)
                            .setMessage(R.string.open_type_manifest_not_found)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                    e != null -> {
                        AlertDialog.Builder(activity).setTitle(R.string.fonts)
                            .setMessage(
                                buildString {
                                    append(activity.getString(R.string.open_type_error))
                                    append(StringDecoder.decode(4, ""))
                                    append(e.message)
                                }
                            )
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                    else -> {
                        //handle logevent here
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

                        val value = Bundle()
                        val name = when (fontFace.family.source) {
                            FontSourceDefault -> {
                                FontRegistry.getDisplayName(fontFace)
                            }
                            is FontSourceCustom -> {
                                StringDecoder.decode(999, "")
                            }
                        }
                        value.putString(StringDecoder.decode(2907, ""), name)
                        value.putInt(StringDecoder.decode(-44, ""), fontFace.variant.weight)
                        value.putBoolean(StringDecoder.decode(23, ""), fontFace.variant.italic)
                        mFirebaseAnalytics.logEvent(StringDecoder.decode(1363, ""), value)

                        activity.setResult(Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(115, ""), fontFace.toString()))
                        activity.finish()
                    }
                }
            }

            fun handleFontResult(ref: Ref.BooleanRef, activity: FontBrowserActivity, result: Result<Typeface?>, fontFace: FontFace) {
                ref.onFontLoaded(activity, result, fontFace)
            }
        }
    }

    class FontExceptionDetailMessage(private val e: Exception): () -> String {
        override fun invoke() = buildString { append(StringDecoder.decode(39, "")); append(e) }
    }

    class FontExceptionLogMessage(private val e: Exception): () -> String {
        override fun invoke() = buildString { append(StringDecoder.decode(3, "")); append(e) }
    }

    // Bound mutable reference to the handwriting font filter setting
    class FontFilterHandwritingProperty(receiver: Any?): MutablePropertyReference0Impl(
        receiver, PersistSettings::class.java, StringTable.decode("", 120), StringTable.decode("", 132), 0
    ) {
        override fun get(): Any? = (receiver as PersistSettings).fontFilterHandwriting
        override fun set(value: Any?) { (receiver as PersistSettings).fontFilterHandwriting = value as Boolean? }
    }


    private var selectedCategories = setOf<FontCategory>()
    private var searchQuery = ""
    private val favoriteFonts = PersistSettings.favoriteFonts.map { FontFace.fromString(it) }.toMutableSet()

    @Inject
    lateinit var lockManager: LicenseManager

    private lateinit var binding: DrawerBinding

    private val lifecycleCallback = NetworkMonitor { updateFontList() }

    private fun bindCategoryCheckBox(property: KMutableProperty0<Boolean>, checkBox: android.widget.CheckBox, fontCategory: FontCategory) {
        checkBox.isChecked = property.get()
        if (checkBox.isChecked) {
            selectedCategories = selectedCategories + fontCategory
        }
        checkBox.setOnCheckedChangeListener { _, checked ->
            property.set(checked)
            selectedCategories = if (checked) {
                selectedCategories + fontCategory
            } else {
                selectedCategories - fontCategory
            }
            updateFontList()
        }
    }

    private fun exitSearchMode() {
        if (binding.searchField.visibility == View.VISIBLE || searchQuery.isNotEmpty()) {
            binding.searchField.hideKeyboard()
            binding.titleView.visibility = View.VISIBLE
            binding.searchField.visibility = View.INVISIBLE
            binding.searchField.setText("")
            searchQuery = ""
            binding.closeSearchButton.visibility = View.INVISIBLE
            binding.drawerButton.visibility = View.VISIBLE
            binding.searchButton.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> updateFontList()
            2 -> {
                val uris = data?.clipData?.let { clipData ->
                    (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
                } ?: data?.data?.let { listOf(it) }

                if (uris != null) {
                    importFonts(uris)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun importFonts(uriList: List<Uri>) {
        // Build metadata list
        val fontFiles = buildList {
            uriList.forEach { uri ->
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val fileSize = cursor.getLong(0)
                        val fileName = cursor.getString(1)
                        val fileType = cursor.getString(2)
                        add(ImportedFontFile(fileSize, uri, fileType, fileName))
                    }
                }
            }
        }
        if (fontFiles.isEmpty()) return

        // Non-cancelable progress dialog
        val dialogBuilder = AlertDialog.Builder(this)
                .setMessage(R.string.please_wait)
                .setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.show()

        // Import in the background, then refresh the list
        val fontFileList = fontFiles.toList()
        val importedFamilyNames = ArrayList<String>()
        runAsync {
            fontFileList.forEach { fontFile ->
                importedFamilyNames.addAll(FontRegistry.importFont(this@FontBrowserActivity, fontFile))
            }
        }.then {
            dialog.dismiss()
            updateFontList()
        }
    }

    private fun updateFontList() {
        // Determine language
        val languageFilter = PersistSettings.fontLanguageFilter
        val fontFeature = FontFeature.values().find { it.filterId() == languageFilter }

        // Title
        binding.titleView.setText(
            if (selectedCategories.isNotEmpty() && selectedCategories.size != FontCategory.values().size) {
                if (fontFeature == null) {
                    when (selectedCategories.singleOrNull()) {
                        FontCategory.SANS_SERIF -> R.string.title_sans_serif
                        FontCategory.SERIF -> R.string.title_serif
                        FontCategory.DISPLAY -> R.string.title_display
                        FontCategory.SCRIPT -> R.string.title_script
                        FontCategory.TECHNICAL -> R.string.title_technical
                        FontCategory.IMPORTED -> R.string.title_FontsCategoryPack
                        FontCategory.FAVORITES -> R.string.category_favorites
                        null -> R.string.category_multi_selection
                    }
                } else {
                    R.string.category_multi_selection
                }
            } else {
                when (fontFeature) {
                    null -> 2132017291
                    FontFeature.CYRILLIC -> R.string.first_subset_cyrillic
                    FontFeature.GREEK -> R.string.first_subset_greek
                    FontFeature.HEBREW -> R.string.first_subset_hebrew
                    FontFeature.VIETNAMESE -> R.string.first_subset_vietnamese
                    FontFeature.ARABIC -> R.string.first_subset_arabic
                    FontFeature.LATIN -> R.string.first_subset_latin
                    FontFeature.CHINESE_HONG_KONG -> R.string.first_subset_chinese_hong_kong
                    FontFeature.CHINESE_SIMPLE -> R.string.first_subset_chinese_simple
                    else -> R.string.category_multi_selection
                }
            }
        )

        // List binding
        binding.fontList.adapter = FontListAdapter(
            if (selectedCategories.isEmpty()) FontCategory.values().toSet() else selectedCategories,
            fontFeature,
            searchQuery,
            favoriteFonts,
            {
                setResult(Activity.RESULT_OK, Intent().putExtra("FONT_FACE", it.toString()))
                finish()
            },
            { updateFontList() },
            { }
        )
    }

    private fun showSubsetMenu(activity: FontBrowserActivity, kz: OptionsBinding, view: View) {
        val subsetMenuPopupWindow = ActionPopup(activity, activity.lockManager)
        subsetMenuPopupWindow.addItem(R.string.menu_title_language_filter, 0)
        activity.subsetItems.forEach {
            subsetMenuPopupWindow.addItem(it.subset.labelRes(), it.subset.filterId())
        }
        subsetMenuPopupWindow.setOnItemSelected { _, itemId, _ ->
            PersistSettings.fontLanguageFilter = itemId
            kz.languageLabel.text = activity.subsetItems.firstOrNull { it.subset.filterId() == itemId }?.label
                ?: activity.getString(R.string.menu_title_language_filter)
            activity.updateFontList()
        }
        subsetMenuPopupWindow.setWidth(view.width)
        subsetMenuPopupWindow.show(view)
    }

    private fun showSortMenu(activity: FontBrowserActivity, kz: OptionsBinding, view: View) {
        val sortMenuPopupWindow = ActionPopup(activity, activity.lockManager)
        sortMenuPopupWindow.addItem(R.string.sort_by_name, 0)
        sortMenuPopupWindow.addItem(R.string.sort_by_recency, 1)
        sortMenuPopupWindow.setOnItemSelected { _, itemId, _ ->
            PersistSettings.fontSorting =
                when (itemId) {
                    1 -> FontSortOrder.RECENT
                    else -> FontSortOrder.NAME
                }
            kz.sortLabel.setText(
                when (itemId) {
                    1 -> R.string.sort_by_recency
                    else -> R.string.sort_by_name
                }
            )
            activity.updateFontList()
        }
        sortMenuPopupWindow.setWidth(view.width)
        sortMenuPopupWindow.show(view)
    }

    private fun enterSearchMode(activity: FontBrowserActivity, view: View) {
        binding.titleView.visibility = View.INVISIBLE
        binding.searchField.visibility = View.VISIBLE
        binding.searchField.setText("")
        binding.searchField.requestFocus()
        binding.searchField.showKeyboard()
        binding.closeSearchButton.visibility = View.VISIBLE
        binding.drawerButton.visibility = View.INVISIBLE
        binding.searchButton.visibility = View.INVISIBLE
    }

    private fun openDrawer(activity: FontBrowserActivity, view: View) {
        binding.drawerLayout.E(Gravity.START)
    }

    data class SubsetEntry(val label: String, val subset: FontFeature)

    private lateinit var subsetItems: List<SubsetEntry>
    override fun onPause() {
        super.onPause()
        NetworkStatus.unregister(this, lifecycleCallback)
    }

    override fun onResume() {
        super.onResume()
        NetworkStatus.register(this, lifecycleCallback)
        val kz = OptionsBinding.bind(binding.navigationView.g(0))
        // Reveal the imported-fonts option once fonts have been imported
        if (kz.importedCheckBox.visibility != View.VISIBLE && FontRegistry.importedFontCount() > 0) {
            kz.importedCheckBox.postDelayed({ kz.importedCheckBox.visibility = View.VISIBLE }, 300L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Prepare subset menu items
        subsetItems = FontFeature.values().map { rs ->
            SubsetEntry(getString(rs.labelRes()), rs)
        }.sortedBy { it.label }

        // Recycler
        binding.fontList.layoutManager = GridLayoutManager(this, 2)

        // Search button
        binding.searchButton.setOnClickListener { enterSearchMode(this, it) }

        // Bind drawer options
        val kz = OptionsBinding.bind(binding.navigationView.g(0))
        bindCategoryCheckBox(PersistSettings::showSerifFonts, kz.serifCheckBox, FontCategory.SERIF)
        bindCategoryCheckBox(PersistSettings::showSansSerifFonts, kz.sansSerifCheckBox, FontCategory.SANS_SERIF)
        bindCategoryCheckBox(PersistSettings::showDisplayFonts, kz.displayCheckBox, FontCategory.DISPLAY)
        bindCategoryCheckBox(PersistSettings::showScriptFonts, kz.scriptCheckBox, FontCategory.SCRIPT)
        bindCategoryCheckBox(PersistSettings::showTechnicalFonts, kz.technicalCheckBox, FontCategory.TECHNICAL)
        bindCategoryCheckBox(PersistSettings::showImportedFonts, kz.importedCheckBox, FontCategory.IMPORTED)
        bindCategoryCheckBox(PersistSettings::showFavoriteFonts, kz.favoritesCheckBox, FontCategory.FAVORITES)

        // Show/hide the imported-fonts option depending on having imported fonts
        if (FontRegistry.importedFontCount() > 0) kz.importedCheckBox.isVisible = true else kz.importedCheckBox.isVisible = false

        // Subset/sort controls
        val languageFilter = PersistSettings.fontLanguageFilter
        kz.languageLabel.text = subsetItems.firstOrNull { it.subset.filterId() == languageFilter }?.label
            ?: getString(R.string.menu_title_language_filter)

        val sorting = PersistSettings.fontSorting
        kz.sortLabel.setText(
            when (sorting) {
                FontSortOrder.RECENT -> R.string.sort_by_recency
                FontSortOrder.NAME -> R.string.sort_by_name
            }
        )

        kz.sortLabel.setOnClickListener { showSortMenu(this, kz, it) }
        kz.languageLabel.setOnClickListener { showSubsetMenu(this, kz, it) }

        binding.navigationView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.drawer_item_import_font -> {
                    val intent = Intent(util.StringDecoder.h(3009, "")).apply {
                        addCategory(util.StringDecoder.h(2695, ""))
                        type = util.StringDecoder.h(119, "")
                        val mimeTypes = arrayOf(
                            util.StringDecoder.h(73, ""),
                            util.StringDecoder.h(205, ""),
                            util.StringDecoder.h(2, ""),
                            util.StringDecoder.h(5, ""),
                            util.StringDecoder.h(6, ""),
                            util.StringDecoder.h(4, "")
                        )
                        putExtra(util.StringDecoder.h(-2, ""), true)
                        putExtra(util.StringDecoder.h(56, ""), mimeTypes)
                    }
                    startActivityForResult(intent, 2)
                    return@setNavigationItemSelectedListener true
                }
            }
            return@setNavigationItemSelectedListener false
        }

        binding.drawerLayout.XF(object : DrawerLayout.Mk_2 {
            override fun XF(drawerView: View) {}
            override fun h(drawerView: View) {}
            override fun qu(drawerView: View, slideOffset: Float) { exitSearchMode() }
            override fun r5(newState: Int) { exitSearchMode() }
        })

        binding.drawerButton.setOnClickListener { openDrawer(this, it) }
        binding.closeSearchButton.setOnClickListener { exitSearchMode() }

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(editable: Editable) {
                searchQuery = binding.searchField.text.toString()
                updateFontList()
            }
        })

        updateFontList()
        lifecycleCallback.callback.invoke(NetworkStatus.isOnline(this))
    }

}
