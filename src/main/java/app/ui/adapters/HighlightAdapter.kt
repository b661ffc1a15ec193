/*
 * A RecyclerView ListAdapter that shows each Highlight's title and thumbnail loaded by Glide, and
 * hands the tapped Highlight to onClick. On submitList, DiffUtil uses Diff, keying rows by URL and
 * comparing only the title and thumbnail.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvador.appinventer.databinding.HighlightsItemBinding
import com.elvador.appinventer.models.Highlight

/** Lists highlights as highlights_item; a tap hands the highlight to onClick. */
class HighlightAdapter(private val onClick: (Highlight) -> Unit) :
    ListAdapter<Highlight, HighlightAdapter.Holder>(Diff) {

    class Holder(val binding: HighlightsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(HighlightsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val highlight = getItem(position)
        holder.binding.title.text = highlight.getTitle()
        Glide.with(holder.binding.thumb).load(highlight.getThumb()).into(holder.binding.thumb)
        /**
         * Set again on every bind, so a recycled row reports the highlight it now shows.
         */
        holder.binding.root.setOnClickListener { onClick(highlight) }
    }

    object Diff : DiffUtil.ItemCallback<Highlight>() {
        override fun areItemsTheSame(oldItem: Highlight, newItem: Highlight) = oldItem.getUrl() == newItem.getUrl()

        /**
         * Only the title and thumbnail count: if just another field of a highlight with the same
         * URL changes, its row is not rebound, and the click keeps the older object.
         */
        override fun areContentsTheSame(oldItem: Highlight, newItem: Highlight) =
            oldItem.getTitle() == newItem.getTitle() && oldItem.getThumb() == newItem.getThumb()
    }
}
