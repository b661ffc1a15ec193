/*
 * Runs a search only on submit, lowercasing the query with Locale.ROOT; typing alone triggers
 * nothing and a null query is ignored.
 */
package app.player

import androidx.appcompat.widget.SearchView
import java.util.Locale

class SearchQueryListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { fragment.viewModel.search(query.lowercase(Locale.ROOT)) }
        return true
    }
}
