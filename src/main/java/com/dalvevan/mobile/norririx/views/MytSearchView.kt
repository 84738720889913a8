/*
 * Compound view that inflates the search layout, adjusts the embedded search widget and runs
 * country filtering for typed queries. The init block inflates and binds the layout, then sets up
 * the widget and attaches a CountrySearchListener that receives both the widget and this view.
 * search hands each non-null query to the adapter's filter, together with a FilterResultListener
 * that updates the empty state once filtering completes.
 */
package com.dalvevan.mobile.norririx.views

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvevan.mobile.norririx.R
import app.countries.CountryListAdapter
import app.countries.CountrySearchListener
import app.ui.binding2.SearchListBinding

class MytSearchView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    var searchQuery: String? = null
    val searchBinding: SearchListBinding
    /**
     * The owner must assign this before search does anything; until then, search skips filtering.
     */
    lateinit var searchAdapter: CountryListAdapter

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_search, this, false)
        addView(root)
        searchBinding = SearchListBinding.bind(root)
        orientation = VERTICAL
        // Typed input is capped at 30 characters, and the search plate background is made
        // transparent.
        searchBinding.mytSearchView.apply {
            (findViewById<TextView>(R.id.search_src_text)).filters = arrayOf(
                InputFilter.LengthFilter(
                    30
                )
            )

            (findViewById<ViewGroup>(R.id.search_plate)).setBackgroundColor(
                ContextCompat.getColor(this.context, R.color.transparent)
            )

            // The close button is resized to the icon-button minimum dimensions and scaled to fit
            // inside them.
            val searchCloseButton = (findViewById<View>(R.id.search_close_btn)) as ImageView
            searchCloseButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
            searchCloseButton.layoutParams.apply {
                height = searchCloseButton.resources.getDimensionPixelSize(R.dimen.iconButtonMinHeight)
                width = searchCloseButton.resources.getDimensionPixelSize(R.dimen.iconButtonMinWidth)
            }
            // The focus drawable is set as the foreground only on Android O and later; older
            // devices keep the button without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                searchCloseButton.foreground = searchCloseButton.context.getDrawable(R.drawable.focused_view_state)
            }

            setOnQueryTextListener(
                CountrySearchListener(
                    searchView = this,
                    mytSearchView = this@MytSearchView
                )
            )
        }
    }

    /**
     * Returns null for a null query without filtering; otherwise it returns Unit, whether or not
     * an adapter is attached.
     */
    fun search(query: String?): Unit? = query?.let {
        // Filtering only starts once an adapter has been attached
        if (this::searchAdapter.isInitialized) {
            searchAdapter.filter.filter(it, FilterResultListener(searchBinding, this, query))
        }
    }
}
