/*
 * Lists third-party libraries. onViewCreated reads the raw JSON resource, parses it with Gson into
 * ThirdPartyLibrary items and sets an adapter on the RecyclerView that createBinding stored.
 */
package com.dalvevan.mobile.norririx.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.about.thirdparty.ThirdPartyLibrariesAdapter
import app.about.thirdparty.ThirdPartyLibraryListType
import app.base.BaseFragment
import app.ui.binding2.RecyclerPairBinding
import app.util.GsonHolder
import com.dalvevan.mobile.norririx.R
import java.io.InputStream
import java.util.Objects

class  ThirdPartyLibrariesFragment : BaseFragment() {

    private lateinit var binding: RecyclerPairBinding

    override fun getScreenName(): String =  "third_party_libraries"

    override fun updateTitle() {
        activity?.title = getString(R.string.third_party_screen_title)
    }

    override fun onResume() {
        super.onResume()
        // Unlike the about screen, dataMap is null rather than empty when there is no account
        // type.
        analyticsTracker.trackScreenLoaded(screenName = getString(R.string.third_party_library), dataMap = accountType?.let { hashMapOf("profileInfo.accType" to it) })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_third_party_libraries, container, false)

        if (attach) container!!.addView(view)

        Objects.requireNonNull(view, "rootView")
        // The root is both the root and the list, so the layout root must be a RecyclerView or the
        // cast throws.
        binding = RecyclerPairBinding(view as RecyclerView, view)

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inputStream: InputStream = requireContext().resources.openRawResource(R.raw.libraries)
        // The buffer size comes from available(), and a single read call fills it.
        val bytes = ByteArray(inputStream.available())
        inputStream.read(bytes)
        inputStream.close()

        // Decoded with the platform default charset, which is UTF-8 on Android.
        val json = String(bytes)

        // The type token from ThirdPartyLibraryListType gives Gson the element type of the list.
        val list: List<ThirdPartyLibrary> = GsonHolder.gson.fromJson(json, ThirdPartyLibraryListType().type)

        binding.libraryRecyclerView.adapter = ThirdPartyLibrariesAdapter(list, this)

    }

}
