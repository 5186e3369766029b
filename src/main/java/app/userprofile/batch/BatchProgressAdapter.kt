/*
 * A RecyclerView adapter shows each BatchProgressModel as one line of title, val1 and val2, with a
 * checkbox only when the adapter is selectable. setItems copies rows into the adapter's own list
 * and redraws everything. On bind, each holder captures the current callback, so the callback
 * should be set before rows bind. A row click reports its position and fields, and a checkbox
 * toggle stores the new state in the model and reports it with the row's status.
 */
package app.userprofile.batch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.robin.xsxzf.R

/**
 * isSelectable is fixed for the adapter's lifetime and is handed to every holder it creates.
 */
class BatchProgressAdapter(@JvmField val isSelectable: Boolean) :
    RecyclerView.Adapter<BatchProgressViewHolder>() {
    @JvmField
    var callback: Callback? = null
    @JvmField
    var items: ArrayList<BatchProgressModel>  = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<BatchProgressModel>) {
        // Copying keeps the adapter from holding the caller's list, so later edits to that list do
        // not change the rows shown.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BatchProgressViewHolder {
        return BatchProgressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_profile_batch_item, parent, false), isSelectable
        )
    }

    fun setCallback(
        callback: Callback
    ) {
        this.callback = callback
    }

    interface Callback {
        fun onItemAction(position: Int, title: String, val1: Int, val2: String)
        fun onStatusChanged(isSelected: Boolean, status: String)
    }

}

class BatchProgressViewHolder(itemView: View, isSelectable: Boolean) : RecyclerView.ViewHolder(itemView) {
    private val text = itemView.requireViewById<TextView>(R.id.text)
    private val check = itemView.requireViewById<CheckBox>(R.id.check)

    init {
        check.visibility = if (isSelectable) View.VISIBLE else View.GONE
    }

    fun bind(data: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        text.text = "${data.title} ${data.val1} ${data.val2}"
        itemView.setOnClickListener {
            // The position is read when the click happens, so it reflects moves made since bind.
            callback?.onItemAction(bindingAdapterPosition, data.title, data.val1, data.val2)
        }
        // Unhooked while the box takes this item's state: binding calls nothing back.
        check.setOnCheckedChangeListener(null)
        check.isChecked = data.isSelected
        check.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            callback?.onStatusChanged(isChecked, data.status)
        }
    }
}
