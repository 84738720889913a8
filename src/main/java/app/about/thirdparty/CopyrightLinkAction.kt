package app.about.thirdparty

import androidx.recyclerview.widget.RecyclerView
import app.core.util.loadCustomTab

class CopyrightLinkAction (private val copyrightsLink: String, private val adapter: ThirdPartyLibrariesAdapter, holder: RecyclerView.ViewHolder):()->Unit{
    override fun invoke() {
        // The link opens in a custom tab from the parent fragment.
        with(adapter.parentFragment) {
            loadCustomTab(userAccountManager, preferences, propertyUtil, copyrightsLink)
        }
    }
}
