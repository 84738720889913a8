/*
 * Holds the status panel binding so onBindViewHolder can reach its views.
 */
package app.prepaid.strategic.addons

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.StatusPanelBinding

class IrRoamingUsageViewHolder (val binding: StatusPanelBinding): RecyclerView.ViewHolder(binding.rootView)
