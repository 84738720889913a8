/*
 * A RecyclerView holder that only wraps the root of a LinearTextBinding.
 */
package app.prepaid.recharge

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LinearTextBinding

class PrepaidItemViewHolder(binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.root)
