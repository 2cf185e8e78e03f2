/*
 * Hands an incoming file to ImportViewModel and closes the activity once an import result arrives.
 * onCreate builds an edge-to-edge Compose screen and then passes the intent's URI and MIME type to
 * importFile. Content observes the view model's state and results: it shows an overlay while the
 * state is Idle, and shows a toast before finishing.
 */
package com.prinovo.importer.ui

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.WindowCompat
import app.paywall.PaywallLoadingOverlay
import results.observeImportResult
import richtext.StyledText
import richtext.StyledTextToggle
import styling.rememberTextStyleState
import text.StringTable

class ImportActivity : HiltActivityBase() {

    /**
     * Scoped to this activity by viewModels, so the same instance survives configuration changes.
     */
    val vm: ImportViewModel by viewModels()

    @Composable
    fun Content(viewModel: ImportViewModel) {
        val state by viewModel.state.observeAsState()

        // A null state, before the first emission, shows no overlay.
        if(state is ImportViewState.Idle) { PaywallLoadingOverlay() }
        // Every branch calls finish, so any single result closes the activity.
        observeImportResult(
            viewModel,
            this,
            onResult = {
                when(it){
                    is ImportResult.ImportRange -> {
                        // Shows the id, or the range's text when id is null.
                        Toast.makeText(this, it?.id ?: it?.range.toString(), Toast.LENGTH_LONG).show()
                        finish()
                    }
                    is ImportResult.ImportNotice -> {
                        Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
                        finish()
                    }
                    else -> finish()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
        val styleState = rememberTextStyleState()
        styleState.StyledTextToggle()
        StyledText(styleState)
            Content(vm)
        }
        // Fall back to a URI passed as a parcelable extra when the intent has no data
        vm.importFile(intent?.data ?: getIntent().getParcelableExtra<Parcelable>(StringTable.decode("", 118)) as? Uri, intent?.type)
    }
}
