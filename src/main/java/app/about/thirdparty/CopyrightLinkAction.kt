package app.about.thirdparty

import androidx.recyclerview.widget.RecyclerView

class CopyrightLinkAction (private val copyrightsLink: String, private val adapter: ThirdPartyLibrariesAdapter, holder: RecyclerView.ViewHolder):()->Unit{
    override fun invoke() {
        // Navigation to the link is handled by the parent fragment.
        adapter.parentFragment.navigateTo(copyrightsLink)
    }
}
