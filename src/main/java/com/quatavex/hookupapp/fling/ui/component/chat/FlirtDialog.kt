/*
 * Shows a dialog listing ten fixed flirt lines in a vertical RecyclerView. Tapping a line passes
 * its displayed text to onSend and dismisses the dialog. The close icon dismisses and then calls
 * onCancel. FlirtAdapter and FlirtViewHolder are inner classes, so item taps reach the dialog's
 * onItemClick and its callbacks.
 */
package com.quatavex.hookupapp.fling.ui.component.chat

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.R

class FlirtDialog(
    context: Context,
    private val onSend: (String) -> Unit,
    private val onCancel: () -> Unit,
) : Dialog(context, R.style.dialog_flirt),
    View.OnClickListener {

    inner class FlirtViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.text)

        /**
         * The parameter is a string resource id; on tap, the text is read back from the TextView,
         * so onSend receives the resolved string.
         */
        fun bindText(string: Int) {
            textView.setText(string)
            textView.setOnClickListener { onItemClick(this, it) }
        }

    }

    inner class FlirtAdapter : RecyclerView.Adapter<FlirtViewHolder>() {
        private val flirtTextIds = listOf(
            R.string.flirt_1,
            R.string.flirt_2,
            R.string.flirt_3,
            R.string.flirt_4,
            R.string.flirt_5,
            R.string.flirt_6,
            R.string.flirt_7,
            R.string.flirt_8,
            R.string.flirt_9,
            R.string.flirt_10,
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlirtViewHolder {
            val context = parent.context
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_wink, parent, false)

            return FlirtViewHolder(view)
        }

        /**
         * There are always ten items, one per entry in flirtTextIds.
         */
        override fun getItemCount(): Int = flirtTextIds.size

        override fun onBindViewHolder(holder: FlirtViewHolder, position: Int) {
            val id = this.flirtTextIds[position]
            holder.bindText(id)
        }
    }

    override fun onClick(view: View) {
        onSend((view as TextView).text.toString())
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_send_flirt)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        with(recyclerView) {
            this.adapter = FlirtAdapter()
            this.layoutManager = LinearLayoutManager(this@FlirtDialog.context)
        }

        findViewById<View>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
    }

    /**
     * The same text-then-dismiss path as onClick, but reached through each row's own listener.
     */
    private fun onItemClick(holder: FlirtViewHolder, view: View?) {
        onSend(holder.textView.text.toString())
        dismiss()
    }

    /**
     * onCancel runs only from this close button; picking a line or dismissing the dialog any other
     * way does not call it.
     */
    private fun onCloseClick(view: View?) {
        dismiss()
        onCancel()
    }
}
