/*
 * Handles a tap on a home slider item, choosing by its type field between opening its link and
 * opening a channel by slug.
 */
package app.player

import com.elvador.appinventer.fragments.HomeFragment
import com.elvador.appinventer.models.Slider
import f7.Base64Utils

class HomeSliderClickHandler(private val fragment: HomeFragment) : (Slider) -> Unit {
    override fun invoke(slider: Slider) {
        if (slider.type== 1)
            Base64Utils.openLink(fragment.requireActivity(), slider.link, false)
        else
            Base64Utils.openChannel(fragment.requireActivity(), slider.slug)
    }
}
