/*
 * A RecyclerView ListAdapter that binds each Cat's title and its image loaded by Glide, and passes
 * the tapped Cat to onClick. When submitList is called, DiffUtil compares the old and new lists
 * with Diff to decide which rows change.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvador.appinventer.databinding.CategoriesItemBinding
import com.elvador.appinventer.models.Cat

/** Lists categories as categories_item; a tap hands the category to onClick. */
class CategoryAdapter(private val onClick: (Cat) -> Unit) : ListAdapter<Cat, CategoryAdapter.Holder>(Diff) {

    class Holder(val binding: CategoriesItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CategoriesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cat = getItem(position)
        holder.binding.catTitle.text = cat.title
        Glide.with(holder.binding.catImage).load(cat.img).into(holder.binding.catImage)
        /**
         * Set again on every bind, so a recycled row reports the category it now shows.
         */
        holder.binding.root.setOnClickListener { onClick(cat) }
    }

    object Diff : DiffUtil.ItemCallback<Cat>() {
        /**
         * Rows are matched by title. A category whose image changes keeps its row and is rebound,
         * because areContentsTheSame then finds a difference.
         */
        override fun areItemsTheSame(oldItem: Cat, newItem: Cat) = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: Cat, newItem: Cat) = oldItem == newItem
    }
}
