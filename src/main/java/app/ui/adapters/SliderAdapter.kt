/*
 * A RecyclerView ListAdapter that shows each Slider's image loaded by Glide and passes the tapped
 * Slider to onClick. After each list update, the new size goes to onListChanged, except for the
 * first list. Diff compares sliders with equals for both identity and contents.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvador.appinventer.databinding.SliderItemsBinding
import com.elvador.appinventer.models.Slider

/**
 * The home slider's pages as slider_items. A new list hands its size to onListChanged, which restarts the
 * sliding; a tap hands the slider to onClick.
 */
class SliderAdapter(private val onListChanged: (Int) -> Unit, private val onClick: (Slider) -> Unit) :
    ListAdapter<Slider, SliderAdapter.Holder>(Diff) {

    class Holder(val binding: SliderItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SliderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val slider = getItem(position)
        Glide.with(holder.binding.firstImage).load(slider.img).into(holder.binding.firstImage)
        /**
         * Set again on every bind, so a recycled page reports the slider it now shows.
         */
        holder.binding.root.setOnClickListener { onClick(slider) }
    }

    override fun onCurrentListChanged(previousList: MutableList<Slider>, currentList: MutableList<Slider>) {
        // The first list an empty adapter receives is skipped. Submitting 5 sliders to an empty
        // adapter calls nothing, and replacing them with 3 then calls onListChanged(3).
        if (previousList.isNotEmpty()) onListChanged(currentList.size)
    }

    object Diff : DiffUtil.ItemCallback<Slider>() {
        /**
         * Identity and contents both use equals, so a slider that changes at all counts as removed
         * and a new one as inserted.
         */
        override fun areItemsTheSame(oldItem: Slider, newItem: Slider) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Slider, newItem: Slider) = oldItem == newItem
    }
}
