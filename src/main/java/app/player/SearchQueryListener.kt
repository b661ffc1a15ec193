package app.player

import androidx.appcompat.widget.SearchView
import java.util.Locale

class SearchQueryListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener {
    override fun a() {
    }

    override fun b(query: String?) {
        // Null is ignored; Locale.ROOT keeps lowercasing independent of the device locale.
        query?.let { fragment.viewModel.search(query.lowercase(Locale.ROOT)) }
    }
}
