package app.player

/**
 * Repeats the last search using the query the view model stores.
 */
class SearchRefreshAction(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.search(fragment.viewModel.query)
    }
}
