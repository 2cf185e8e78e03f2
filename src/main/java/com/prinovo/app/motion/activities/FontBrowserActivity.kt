/*
 * Shows a two-column grid of fonts that the user filters with category check boxes in the drawer,
 * a language-subset popup, a sort popup and a search field, and returns the chosen font to the
 * caller. Every filter change ends in refreshFromSearch, which rebuilds the title and a fresh
 * FontListAdapter from the shared fields selectedCategories, searchQuery and favoriteFonts plus
 * the persisted language filter. FontListRefresher, given to the adapter as a per-font callback,
 * loads the typeface through FontRegistry and hands the outcome to FontLoadResultHandler, which
 * shows an error dialog or logs an analytics event and finishes with RESULT_OK. Imports go through
 * a document picker with request code 2 and run in the background behind a non-cancelable dialog.
 * onCreate must run before anything reads the lateinit binding or subsetItems.
 */
package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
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
import app.util2.hideKeyboard
import util.runAsync
import util.then
import app.util2.showKeyboard
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import com.prinovo.app.motion.fonts.AMTypefaceError
import com.google.firebase.analytics.FirebaseAnalytics
import fontmodel.FontSourceCustom
import fontmodel.FontSourceDefault
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.Ref
import text.StringTable
import util.StringDecoder

@AndroidEntryPoint
class FontBrowserActivity : HiltFontBrowserActivityBase() {
    /**
     * Per-font callback that starts an asynchronous typeface load and pairs it with a delayed
     * check that shows the loading panel only when the load is slow.
     */
    class FontListRefresher(private val activity: FontBrowserActivity) : (FontFace) -> Unit {
        companion object {
            /**
             * Reads the flag at the moment the delayed runnable fires: if the result handler has
             * already cleared it, the panel is set to GONE and never flashes.
             */
            private fun applyLoadingVisibility(activity: FontBrowserActivity, loading: Ref.BooleanRef) {
                activity.binding.bottomPanel.visibility = if (loading.element) View.VISIBLE else View.GONE
            }
            /**
             * Public wrapper over the private helper, so code outside the companion can apply the
             * same visibility rule.
             */
            fun updateVisibility(activity: FontBrowserActivity, loading: Ref.BooleanRef) = applyLoadingVisibility(activity, loading)
        }
        override fun invoke(fontFace: FontFace) {
            // One BooleanRef is shared by the delayed runnable and the result handler, and it is
            // the only link between them: the handler clears it, and the runnable reads it 30 ms
            // later.
            val isLoading = Ref.BooleanRef()
            isLoading.element = true
            //only turn the loading bar on if a font has taken too long to load
            activity.binding.bottomPanel.postDelayed(FontBrowserRunnable4(activity, isLoading), 30)
            // The handler receives the same flag and fontFace, so the outcome can cancel the
            // loading panel and identify which font to return.
            FontRegistry.loadTypeface(fontFace, FontLoadResultHandler(activity, isLoading, fontFace))
        }
    }

    /**
     * Receives the typeface load result and moves all handling onto the UI thread.
     */
    class FontLoadResultHandler(val activity: FontBrowserActivity, val ref: Ref.BooleanRef, val fontFace: FontFace): (Result<Typeface?>) -> Unit {
        override fun invoke(value: Result<Typeface?>) {
            // View.post runs the runnable on the main thread, so dialogs and view changes are safe
            // whatever thread loadTypeface calls back on.
            activity.binding.bottomPanel.post(FontBrowserRunnable(ref, activity, value, fontFace))
        }

        companion object {
            /**
             * Clears the flag before anything else, so a still-pending 30 ms check keeps the panel
             * hidden, and then hides the panel in case it was already shown. Three outcomes
             * follow: success with a null typeface, failure, or success with a typeface.
             */
            private fun Ref.BooleanRef.onFontLoaded(activity: FontBrowserActivity, value: Result<Typeface?>, fontFace: FontFace) {
                this.element=false
                activity.binding.bottomPanel.visibility = View.GONE

                // e is the failure's exception, or null on success; together with getOrNull this
                // splits the Result into the three cases below.
                val e = value.fold(onSuccess = { null }, onFailure = { it })
                when {
                    // A successful load that produced no typeface gets its own message, separate
                    // from a thrown error.
                    e == null && value.getOrNull() == null -> {
                        AlertDialog.Builder(activity).setTitle(R.string.fonts)
                            .setMessage(R.string.open_type_manifest_not_found)
                            .setPositiveButton(R.string.ok, FontBrowserErrorDialogListener()).show()
                    }
                    // On a failure, the dialog text is the localized error prefix, a decoded
                    // separator and the exception's message, which may be the text "null" when the
                    // exception has none.
                    e != null -> {
                        AlertDialog.Builder(activity).setTitle(R.string.fonts)
                            .setMessage(
                                buildString {
                                    append(activity.getString(R.string.open_type_error))
                                    append(StringDecoder.decode(4, ""))
                                    append(e.message)
                                }
                            )
                            .setPositiveButton(R.string.ok, FontBrowserErrorDialogListener()).show()
                    }
                    else -> {
                        //handle logevent here
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

                        val value = Bundle()
                        // The logged name depends on the font's source: default fonts log their
                        // registry display name, and custom fonts log a fixed decoded string in
                        // place of their own name.
                        val name = when (fontFace.family.source) {
                            FontSourceDefault -> {
                                FontRegistry.getDisplayName(fontFace)
                            }
                            is FontSourceCustom -> {
                                StringDecoder.decode(999, "")
                            }
                        }
                        // The bundle keys and the event name all come from StringDecoder; the
                        // logged values are the name, the variant weight and the italic flag.
                        value.putString(StringDecoder.decode(2907, ""), name)
                        value.putInt(StringDecoder.decode(-44, ""), fontFace.variant.weight)
                        value.putBoolean(StringDecoder.decode(23, ""), fontFace.variant.italic)
                        mFirebaseAnalytics.logEvent(StringDecoder.decode(1363, ""), value)

                        // The caller receives the font as fontFace.toString() in the result
                        // intent, and the activity closes right after, so nothing further runs in
                        // this browser.
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(115, ""), fontFace.toString()))
                        activity.finish()
                    }
                }
            }

            /** The OK of a font's error dialog. */
            @JvmStatic
            fun onDismissClick(dialog: DialogInterface, which: Int) {
                // Only closes the dialog; the browser stays open so the user can pick another
                // font.
                dialog.dismiss()
            }

            /**
             * Static entry point that applies the private onFontLoaded extension to the given
             * flag.
             */
            fun handleFontResult(ref: Ref.BooleanRef, activity: FontBrowserActivity, result: Result<Typeface?>, fontFace: FontFace) {
                ref.onFontLoaded(activity, result, fontFace)
            }
        }
    }

    /**
     * Builds its text only when invoked: a decoded prefix followed by the exception's toString.
     */
    class FontExceptionDetailMessage(private val e: Exception): () -> String {
        override fun invoke() = buildString { append(StringDecoder.decode(39, "")); append(e) }
    }

    /**
     * Same shape as FontExceptionDetailMessage, with a different decoded prefix.
     */
    class FontExceptionLogMessage(private val e: Exception): () -> String {
        override fun invoke() = buildString { append(StringDecoder.decode(3, "")); append(e) }
    }

    // Bound mutable reference to the handwriting font filter setting
    class FontFilterHandwritingProperty(receiver: Any?): MutablePropertyReference0Impl(
        receiver, PersistSettings::class.java, StringTable.decode("", 120), StringTable.decode("", 132), 0
    ) {
        /**
         * Casts the bound receiver, so a receiver that is not a PersistSettings throws
         * ClassCastException on the first read.
         */
        override fun get(): Any? = (receiver as PersistSettings).fontFilterHandwriting
        /**
         * The value must be a Boolean; anything else throws on the cast before the setting is
         * written.
         */
        override fun set(value: Any?) { (receiver as PersistSettings).fontFilterHandwriting = value as Boolean }
    }


    /**
     * Categories ticked in the drawer. Empty means no filter, and refreshFromSearch then passes
     * every FontCategory to the adapter.
     */
    private var selectedCategories = setOf<FontCategory>()
    /**
     * Current search text, updated by the search field's watcher and reset to empty by
     * exitSearchMode.
     */
    private var searchQuery = ""
    /**
     * Parsed once when the activity is constructed, and toMutableSet drops duplicate entries. This
     * one mutable instance goes to every adapter that refreshFromSearch builds.
     */
    private val favoriteFonts = PersistSettings.favoriteFonts.map { FontFace.parseOrDefault(it) }.toMutableSet()

    @Inject
    lateinit var lockManager: LicenseManager

    /**
     * Assigned in onCreate; the nested handlers and companion bridges all reach the views through
     * it.
     */
    internal lateinit var binding: DrawerBinding

    /**
     * Registered in onResume and unregistered in onPause, so network updates reach
     * LoadingVisibilityAction only while the activity is in the foreground.
     */
    private val lifecycleCallback = NetworkMonitor(LoadingVisibilityAction(this))

    /**
     * Copies the stored setting into the box and the selection before attaching the listener, so
     * this first setChecked neither writes the setting back nor triggers a refresh.
     */
    private fun bindCategoryCheckBox(property: KMutableProperty0<Boolean>, checkBox: android.widget.CheckBox, fontCategory: FontCategory) {
        checkBox.isChecked = property.get()
        if (checkBox.isChecked) {
            selectedCategories = selectedCategories + fontCategory
        }
        checkBox.setOnCheckedChangeListener(FontBrowserCheckedListener(property, this, fontCategory))
    }

    /**
     * Drawer callbacks call this on every slide and state change, so the guard makes it do nothing
     * unless search is actually open or a query remains. setText("") fires the text watcher, which
     * already refreshes the list with an empty query.
     */
    private fun exitSearchMode() {
        if (binding.searchField.visibility == View.VISIBLE || searchQuery.isNotEmpty()) {
            binding.searchField.hideKeyboard()
            binding.titleView.visibility = View.VISIBLE
            binding.searchField.visibility = View.INVISIBLE
            binding.searchField.setText("")
            searchQuery = ""
            binding.closeButton.visibility = View.INVISIBLE
            binding.menuButton.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
        }
    }

    /**
     * Request 1 only refreshes the list; request 2 carries files picked for import. resultCode is
     * not checked, so a cancelled pick with null data simply leaves uris null and nothing is
     * imported.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> refreshFromSearch()
            2 -> {
                // A multi-file pick comes back in clipData; a single pick comes back only in data.
                // Example: choosing three files gives a three-item list from clipData.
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

    /**
     * Reads the metadata for each picked URI, then imports the readable ones on a background task
     * and reports any failures afterwards.
     */
    private fun importFonts(uriList: List<Uri>) {
        // Build metadata list
        val fontFiles = buildList {
            uriList.forEach { uri ->
                contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_SIZE, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The column indexes follow the projection order: 0 is the size, 1 the
                        // display name, 2 the MIME type.
                        val fileSize = cursor.getLong(0)
                        val fileName = cursor.getString(1)
                        val fileType = cursor.getString(2)
                        add(FontFile(fileSize, uri, fileName, fileType))
                    }
                }
            }
        }
        // Returns before showing the dialog when no URI produced metadata, so the blocking dialog
        // never appears with nothing to import.
        if (fontFiles.isEmpty()) return

        // Non-cancelable progress dialog
        val dialogBuilder = AlertDialog.Builder(this)
                .setMessage(R.string.please_wait)
                .setCancelable(false)
        // The dialog cannot be cancelled, so the user waits until FontListDialogAction receives it
        // after the task finishes.
        val dialog = dialogBuilder.create()
        dialog.show()

        // Import in the background, then refresh the list
        val fontFileList = fontFiles.toList()
        // The import task fills this list, and it is read only in the then block, after the task
        // has completed.
        val failedNames = ArrayList<String>()
        // FontListDialogAction gets the failed names and the dialog once the background work ends.
        runAsync(ImportFontsTask(this, fontFileList, failedNames)).then {
            FontListDialogAction(failedNames, this, dialog).invoke(Unit)
        }
    }

    /**
     * Rebuilds the title and a new adapter from the current filters every time it runs. Example:
     * ticking only Serif gives title_serif; Serif plus Display gives category_multi_selection; all
     * seven boxes, or none, fall through to the language-based title.
     */
    internal fun refreshFromSearch() {
        // Determine language
        val languageFilter = PersistSettings.fontLanguageFilter
        // fontFeature is null when the stored filter matches no feature's filterId, for example id
        // 0, which the subset menu uses for its header item.
        val fontFeature = FontFeature.values().find { it.filterId() == languageFilter }

        // Title
        binding.titleView.setText(
            if (selectedCategories.isNotEmpty() && selectedCategories.size != FontCategory.values().size) {
                if (fontFeature == null) {
                    // singleOrNull is null when two or more categories are ticked, which selects
                    // the multi-selection title.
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
                    // A language filter combined with a partial category selection always gives
                    // the generic multi-selection title.
                    R.string.category_multi_selection
                }
            } else {
                // No categories or all categories: the title follows the language filter instead.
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
        binding.recyclerView.adapter = FontListAdapter(
            if (selectedCategories.isEmpty()) FontCategory.values().toSet() else selectedCategories,
            fontFeature,
            searchQuery,
            favoriteFonts,
            FontListRefresher(this),
            { refreshFromSearch() },
            FontListUpdateHandler(this)
        )
    }

    /**
     * The first item uses id 0, and every subset item uses its own filterId. LanguageFilterAction
     * handles the pick, and the popup is as wide as its anchor view.
     */
    private fun showSubsetMenu(activity: FontBrowserActivity, kz: OptionsBinding, view: View) {
        val subsetMenuPopupWindow = ActionPopup(activity, activity.lockManager)
        subsetMenuPopupWindow.addItem(R.string.menu_title_language_filter, 0)
        activity.subsetItems.forEach {
            subsetMenuPopupWindow.addItem(it.subset.labelRes(), it.subset.filterId())
        }
        subsetMenuPopupWindow.setOnItemSelected(LanguageFilterAction(kz, activity))
        subsetMenuPopupWindow.setWidth(view.width)
        subsetMenuPopupWindow.show(view)
    }

    /**
     * Item id 0 stands for name order and 1 for recency; SortOrderListener maps the chosen id.
     */
    private fun showSortMenu(activity: FontBrowserActivity, kz: OptionsBinding, view: View) {
        val sortMenuPopupWindow = ActionPopup(activity, activity.lockManager)
        sortMenuPopupWindow.addItem(R.string.sort_by_name, 0)
        sortMenuPopupWindow.addItem(R.string.sort_by_recency, 1)
        sortMenuPopupWindow.setOnItemSelected(SortOrderListener(kz, activity))
        sortMenuPopupWindow.setWidth(view.width)
        sortMenuPopupWindow.show(view)
    }

    /**
     * Clearing the field here fires the text watcher, which refreshes the list with an empty query
     * before the user types.
     */
    private fun enterSearchMode(activity: FontBrowserActivity, view: View) {
        binding.titleView.visibility = View.INVISIBLE
        binding.searchField.visibility = View.VISIBLE
        binding.searchField.setText("")
        binding.searchField.requestFocus()
        binding.searchField.showKeyboard()
        binding.closeButton.visibility = View.VISIBLE
        binding.menuButton.visibility = View.INVISIBLE
        binding.backButton.visibility = View.INVISIBLE
    }

    private fun openDrawer(activity: FontBrowserActivity, view: View) {
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    /**
     * Static bridges that let the listener classes reach this activity's private state and
     * methods.
     */
    companion object {
        @JvmStatic
        fun getBinding(activity: FontBrowserActivity): DrawerBinding = activity.binding

        @JvmStatic
        fun getSubsetItems(activity: FontBrowserActivity): List<SubsetEntry> = activity.subsetItems

        @JvmStatic
        fun refreshFromSearch(activity: FontBrowserActivity) = activity.refreshFromSearch()

        /** A category box was ticked or cleared: the setting follows it, and the list shows the ticked categories. */
        @JvmStatic
        fun onCategoryCheckedChanged(property: KMutableProperty0<Boolean>, activity: FontBrowserActivity, category: FontCategory, button: CompoundButton, checked: Boolean) {
            property.set(checked)
            activity.selectedCategories = if (checked) {
                activity.selectedCategories + category
            } else {
                activity.selectedCategories - category
            }
            activity.refreshFromSearch()
        }

        /** The drawer's menu: "import" lets the user pick font files, which come back to onActivityResult. */
        @JvmStatic
        fun handleMenuItem(activity: FontBrowserActivity, menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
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
                    activity.startActivityForResult(intent, 2)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun onEnterSearchClick(activity: FontBrowserActivity, view: View) = activity.enterSearchMode(activity, view)

        @JvmStatic
        fun onCloseSearchButtonClick(activity: FontBrowserActivity, view: View) = activity.exitSearchMode()

        @JvmStatic
        fun onOpenDrawerClick(activity: FontBrowserActivity, view: View) = activity.openDrawer(activity, view)

        @JvmStatic
        fun onSortClick(activity: FontBrowserActivity, options: OptionsBinding, view: View) = activity.showSortMenu(activity, options, view)

        @JvmStatic
        fun onSubsetMenuClick(activity: FontBrowserActivity, options: OptionsBinding, view: View) = activity.showSubsetMenu(activity, options, view)
    }

    /**
     * The label is the resolved string for the subset, used both for sorting and for display.
     */
    data class SubsetEntry(val label: String, val subset: FontFeature)

    /**
     * Built in onCreate; showSubsetMenu and the companion getter read it afterwards.
     */
    private lateinit var subsetItems: List<SubsetEntry>
    override fun onPause() {
        super.onPause()
        /**
         * Balances the register call in onResume, so the callback is never left registered while
         * the activity is paused.
         */
        NetworkStatus.unregister(this, lifecycleCallback)
    }

    override fun onResume() {
        super.onResume()
        NetworkStatus.register(this, lifecycleCallback)
        // Binds the drawer header again to reach its check boxes.
        val kz = OptionsBinding.bind(binding.navigationView.getHeaderView(0))
        // Reveal the imported-fonts option once fonts have been imported
        if (kz.fourthCheckBox.visibility != View.VISIBLE && FontRegistry.importedFontCount() > 0) {
            kz.fourthCheckBox.postDelayed({ kz.fourthCheckBox.visibility = View.VISIBLE }, 300L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Prepare subset menu items
        subsetItems = FontFeature.values().map { rs ->
            SubsetEntry(getString(rs.labelRes()), rs)
        }.sortedWith(FontNameComparator())

        // Recycler
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        // Search button
        binding.backButton.setOnClickListener(FontBrowserSelectListener(this))

        // Bind drawer options
        val kz = OptionsBinding.bind(binding.navigationView.getHeaderView(0))
        // Each call loads one persisted flag into its box and, when true, into selectedCategories.
        // All of these must run before the first refreshFromSearch below.
        bindCategoryCheckBox(PersistSettings::fontFilterSerif, kz.secondCheckBox, FontCategory.SERIF)
        bindCategoryCheckBox(PersistSettings::fontFilterSansSerif, kz.firstCheckBox, FontCategory.SANS_SERIF)
        bindCategoryCheckBox(PersistSettings::fontFilterDisplay, kz.thirdCheckBox, FontCategory.DISPLAY)
        bindCategoryCheckBox(PersistSettings::fontFilterHandwriting, kz.fifthCheckBox, FontCategory.SCRIPT)
        bindCategoryCheckBox(PersistSettings::fontFilterMonospace, kz.sixthCheckBox, FontCategory.TECHNICAL)
        bindCategoryCheckBox(PersistSettings::fontFilterImported, kz.fourthCheckBox, FontCategory.IMPORTED)
        bindCategoryCheckBox(PersistSettings::fontFilterFavorite, kz.seventhCheckBox, FontCategory.FAVORITES)

        // Show/hide the imported-fonts option depending on having imported fonts
        if (FontRegistry.importedFontCount() > 0) kz.fourthCheckBox.isVisible = true else kz.fourthCheckBox.isVisible = false

        // Subset/sort controls
        val languageFilter = PersistSettings.fontLanguageFilter
        // Shows the current language's label, or the menu title when the stored filter matches no
        // subset.
        kz.firstLabel.text = subsetItems.firstOrNull { it.subset.filterId() == languageFilter }?.label
            ?: getString(R.string.menu_title_language_filter)

        val sorting = PersistSettings.fontSorting
        // The when is exhaustive over FontSortOrder, so adding a sort order requires a label here.
        kz.thirdLabel.setText(
            when (sorting) {
                FontSortOrder.RECENT -> R.string.sort_by_recency
                FontSortOrder.NAME -> R.string.sort_by_name
            }
        )

        kz.thirdLabel.setOnClickListener(FontBrowserEntryClickListener(this, kz))
        kz.firstLabel.setOnClickListener(FontBrowserClickListener2(this, kz))

        binding.navigationView.setNavigationItemSelectedListener(LockAspectClickListener(this))

        // Any drag or drawer state change leaves search mode, which closes the keyboard and clears
        // the query.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) { exitSearchMode() }
            override fun onDrawerStateChanged(newState: Int) { exitSearchMode() }
        })

        binding.menuButton.setOnClickListener(FontBrowserClickListener3(this))
        binding.closeButton.setOnClickListener(FontBrowserClickListener(this))

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) { }
            // Every edit rebuilds the adapter with the full current text.
            override fun afterTextChanged(editable: Editable) {
                searchQuery = binding.searchField.text.toString()
                refreshFromSearch()
            }
        })

        // First build of the list, after every check box has seeded selectedCategories.
        refreshFromSearch()
        // Pushes the current online state to the callback once, so the screen reflects it before
        // any network change is reported.
        lifecycleCallback.callback.invoke(NetworkStatus.isOnline(this))
    }

}
