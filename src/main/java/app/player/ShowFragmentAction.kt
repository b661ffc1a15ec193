/*
 * Shows the player fragment in one committed transaction, then loads data for the view model's
 * slug, which must already be set or the call throws.
 */
package app.player

import com.elvador.appinventer.activities.MainActivity

class ShowFragmentAction(
    private val activity: MainActivity,
    private val fragment: PlayerFragment
) : () -> Unit {
    override fun invoke() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.show(fragment)
        transaction.commit()
        fragment.viewModel.loadData(fragment.viewModel.slug!!)
    }
}
