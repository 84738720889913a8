package app.about.thirdparty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FrameLayoutBinding
import app.databinding.ViewThirdPartyLibraryBinding
import app.image.glide.hide
import app.image.glide.clickWithDebounce
import app.image.glide.show
import com.dalvevan.mobile.norririx.about.ThirdPartyLibrariesFragment
import com.dalvevan.mobile.norririx.about.ThirdPartyLibrary

class ThirdPartyLibrariesAdapter(
    private val libraryList: List<ThirdPartyLibrary>,
    val parentFragment: ThirdPartyLibrariesFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val libraryViewType = 1

    // One extra item for the header at position 0
    override fun getItemCount() = libraryList.size + 1

    /**
     * Only position 0 is a header. With an empty list the count is 1, so only the header is shown.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else libraryViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders have nothing to bind, so they are skipped.
        if (holder is LibraryViewHolder) {
            // Shifts by one for the header: position 1 shows libraryList[0].
            val library = libraryList[position - 1]
            holder.binding.title.setText(library.title)

            library.copyrights?.let { copyrights ->
                holder.binding.copyright.show()
                holder.binding.copyright.setText(copyrights)
            } ?: holder.binding.copyright.hide()

            holder.copyrightDetails.setText(library.copyrightsInfo)

            library.copyrightsLink?.let { uri ->
                holder.copyrightLink.show()
                holder.copyrightLink.clickWithDebounce(action = CopyrightLinkAction(uri, this, holder))
            } ?: holder.copyrightLink.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 matches the header case in getItemViewType; any other value builds a library
        // row.
        return if (viewType == 0) {
            val binding = FrameLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ViewThirdPartyLibraryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LibraryViewHolder(binding)
        }
    }

    inner class HeaderViewHolder(binding: FrameLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LibraryViewHolder(val binding: ViewThirdPartyLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val copyrightDetails = binding.copyrightDetails
        val copyrightLink = binding.copyrightLink
    }
}
