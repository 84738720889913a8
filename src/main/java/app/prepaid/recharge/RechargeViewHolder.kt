/*
 * A RecyclerView holder that keeps its binding and the owning Fragment.
 */
package app.prepaid.recharge

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LastUpdatedBinding

class RechargeViewHolder(val binding: LastUpdatedBinding, val fragment: Fragment) : RecyclerView.ViewHolder(binding.root)
