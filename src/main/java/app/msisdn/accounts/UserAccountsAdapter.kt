/*
 * Lists account names in a RecyclerView, one TextView row per name, and calls onAccountClick with
 * a row's name when it is tapped. onCreateViewHolder inflates view_user_account, whose root must
 * itself be a TextView, and wraps it in a SimpleTextBinding. onBindViewHolder fills the text and
 * sets the click listener.
 */
package app.msisdn.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleTextBinding
import com.dalvevan.mobile.norririx.R
import java.util.Objects

class UserAccountsAdapter(
    val userAccountNames: List<String>,
    val onAccountClick: (String) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = userAccountNames.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_user_account,
            parent,
            false
        )

        Objects.requireNonNull(view, "rootView")
        // Throws ClassCastException if the layout's root view is not a TextView.
        val textView = view as TextView
        return UserAccountViewHolder(SimpleTextBinding(textView, textView))
    }

    /**
     * Only UserAccountViewHolder is created, so the cast holds; subtitleText is the same TextView
     * as root.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as UserAccountViewHolder)
            .binding.subtitleText.text = userAccountNames[position]
        // The listener looks up the name by the position given at bind time, and the listener is
        // replaced each time the row is rebound.
        holder.itemView.setOnClickListener { onAccountClick(userAccountNames[position]) }
    }

    inner class UserAccountViewHolder(
        val binding: SimpleTextBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
