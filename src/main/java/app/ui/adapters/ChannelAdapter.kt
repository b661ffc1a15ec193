/*
 * A RecyclerView ListAdapter that binds each Channel's title and its image loaded by Glide, and
 * hands the tapped Channel to onClick. On submitList, DiffUtil uses Diff to match rows by slug and
 * to compare their contents with equals.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvador.appinventer.databinding.ChannelItemsBinding
import com.elvador.appinventer.models.Channel

/** Lists channels as channel_items; a tap hands the channel to onClick. */
class ChannelAdapter(private val onClick: (Channel) -> Unit) :
    ListAdapter<Channel, ChannelAdapter.Holder>(Diff) {

    class Holder(val binding: ChannelItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ChannelItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = getItem(position)
        holder.binding.titleChannel.text = channel.title
        Glide.with(holder.binding.channelImage).load(channel.img).into(holder.binding.channelImage)
        /**
         * Set again on every bind, so a recycled row reports the channel it now shows, not an
         * earlier one.
         */
        holder.binding.root.setOnClickListener { onClick(channel) }
    }

    object Diff : DiffUtil.ItemCallback<Channel>() {
        /**
         * The slug is the row's identity: a channel with the same slug but a new title is rebound
         * in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel) = oldItem.slug == newItem.slug

        override fun areContentsTheSame(oldItem: Channel, newItem: Channel) = oldItem == newItem
    }
}
