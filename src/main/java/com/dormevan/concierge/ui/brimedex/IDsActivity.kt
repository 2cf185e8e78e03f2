/*
 * Shows a debug screen listing every id a Concierge reports, sorted by name, each as a bold name
 * over its value inside a selectable area. Before this activity starts, a caller must put a
 * Concierge into the companion's holder. onCreate reads it once and finishes at once if none was
 * set. The holder is one process-wide instance, so the Concierge set last is the one shown.
 */
package com.dormevan.concierge.ui.brimedex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.brimedex.Concierge
import com.dormevan.concierge.domain.entities.Id

/** Lists the app's ids, name and value (selectable, to copy), for the debug menu's item. */
class IDsActivity : ComponentActivity() {

    /** Hands the ids' owner to the activity that the menu starts. */
    class Holder {
        private var concierge: Concierge? = null

        fun setSharedState(concierge: Concierge) {
            this.concierge = concierge
        }

        fun getSharedState(): Concierge? = concierge
    }

    companion object {
        val holder = Holder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val concierge = holder.getSharedState()
        // With no Concierge there is nothing to list, so the activity closes itself rather than
        // draw an empty screen; the return keeps setContent from running.
        if (concierge == null) {
            finish()
            return
        }
        setContent {
            // The list starts empty and fills in once getAllIds returns; sorting by name gives a
            // stable order, e.g. "aaid" before "android_id".
            val ids by produceState(emptyList<Id>()) { value = concierge.getAllIds().sortedBy { it.name } }
            SelectionContainer {
                // On the theme's background the texts (black by default) read, as the menu's rows do
                LazyColumn(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp)) {
                    items(ids) { id ->
                        Column(Modifier.padding(vertical = 8.dp)) {
                            Text(id.name, fontWeight = FontWeight.Bold)
                            Text(id.value)
                        }
                    }
                }
            }
        }
    }
}
