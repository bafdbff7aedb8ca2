/*
 * Shows Config options as a single-choice list. Clicking a row stores its id in selectedId,
 * redraws every row so only the matching one is highlighted, and passes the id to listener.
 * selectedId starts at 0, so before any click a row is highlighted only if its id is 0.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.Config

class SingleOptionAdapter(private val list: List<Config>, private var listener: ((id: Int) -> Unit)? = null) : RecyclerView.Adapter<SingleOptionAdapter.ViewHolder>() {

    /**
     * The listener receives the first option's id at construction, before any row is bound. An
     * empty list skips this call.
     */
    init {
        list.getOrNull(0)?.let { first ->
            listener?.invoke(first.id)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_single_option, parent, false)
    )

    override fun getItemCount(): Int = list.count()

    var selectedId: Int = 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView: TextView = itemView.findViewById(R.id.text)

        fun bind(data: Config) {
            textView.text = data.content
            textView.isSelected = selectedId == data.id

            itemView.setOnClickListener {
                selectedId = data.id
                // A full refresh is used because the row that was highlighted before can sit at
                // any position and must be cleared too.
                notifyDataSetChanged()
                listener?.invoke(selectedId)
            }
        }
    }
}
