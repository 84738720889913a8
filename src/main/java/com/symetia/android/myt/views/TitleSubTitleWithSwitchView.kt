/*
 * A ConstraintLayout row pairing a title and subtitle with a SwitchCompat, all reached through a
 * SwitchTextBinding. Construction reads styled attributes for the switch's required resource id,
 * the texts and the initial checked and enabled state, then attaches a SwitchClickListener built
 * from the binding, this view and those initial values. Whenever the title or subtitle changes,
 * the switch's content description is rebuilt from both. SwitchSavedState carries the checked
 * state across save and restore.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.glide.StyleableAttrs
import app.image.glide.SwitchClickListener
import app.ui.binding.SwitchTextBinding
import com.dalvevan.mobile.norririx.R

class TitleSubTitleWithSwitchView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, R.attr.titleSubTitleSwitchView) {

    val binding: SwitchTextBinding

    @JvmField
    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    /**
     * The setter stores a String copy, dropping any spans, while subTitle keeps the CharSequence
     * as given; both getters return a String.
     */
    var title: CharSequence
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value.toString()
            updateContentDescription()
        }
    var subTitle: CharSequence
        get() = binding.subTitleTextView.text.toString()
        set(value) {
            binding.subTitleTextView.text = value
            updateContentDescription()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_subtitle_switch, this, true)

        // Every child of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val barrier = findViewById<Barrier>(R.id.barrier)
            ?: throw missingView(R.id.barrier)
        val subTitleTextView = findViewById<TextView>(R.id.subTitleTextView)
            ?: throw missingView(R.id.subTitleTextView)
        val switchView = findViewById<SwitchCompat>(R.id.switchView)
            ?: throw missingView(R.id.switchView)
        val titleTextView = findViewById<TextView>(R.id.titleTextView)
            ?: throw missingView(R.id.titleTextView)

        binding = SwitchTextBinding(this, barrier, subTitleTextView, switchView, titleTextView)

        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.TitleSubTitleWithSwitchView,
            R.attr.titleSubTitleSwitchView,
            0
        ).run {
            try {
                // The default 0 means the attribute is absent, which setSwitchId rejects with
                // IllegalArgumentException, so every use of this view must supply a switch id.
                val switchResId = getResourceId(3, 0)
                val title = getString(5)
                val subTitle = getString(2)
                val isSwitchChecked = getBoolean(0, false)
                val isEnable = getBoolean(1, true)

                setSwitchId(switchResId)

                // The qualified this is needed because the local vals shadow the properties and
                // the TypedArray is the run receiver; each assignment also refreshes the content
                // description.
                title?.let { this@TitleSubTitleWithSwitchView.title = it }
                subTitle?.let { this@TitleSubTitleWithSwitchView.subTitle = it }
                binding.switchView.isChecked = isSwitchChecked
                binding.switchView.isEnabled = isEnable
                // The listener is given the checked and enabled values as read here at
                // construction.
                binding.switchView.setOnClickListener(
                    SwitchClickListener(
                        binding,
                        this@TitleSubTitleWithSwitchView,
                        isSwitchChecked,
                        isEnable
                    )
                )
                setOptimizationLevel(0)
            } finally {
                recycle()
            }
        }
    }

    fun isChecked(): Boolean {
        return binding.switchView.isChecked
    }

    fun setSwitchId(resId: Int) {
        require(resId != 0) { "Please provide switchView id" }
        // Replaces the id the switch had in the inflated layout with the caller's one.
        binding.switchView.id = resId
    }

    private fun updateContentDescription() {
        // For example, the title "Roaming" and the subtitle "Abroad" give "Roaming : Abroad";
        // while one text is still empty, the other appears next to a bare separator.
        binding.switchView.contentDescription = "$title : $subTitle"
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state not created by onSaveInstanceState below goes straight to the superclass
        // unchanged.
        if (state !is SwitchSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        binding.switchView.isChecked = state.checked
        // The superclass must get back its own wrapped state, not the SwitchSavedState wrapper.
        super.onRestoreInstanceState(state.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SwitchSavedState(super.onSaveInstanceState())
        savedState.checked = binding.switchView.isChecked
        return savedState
    }

    fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
    }

    fun setEnable(enable: Boolean) {
        binding.switchView.isEnabled = enable
    }

    fun setOnCheckedChangeListener(switchStateListener: (Boolean) -> Unit) {
        this.onCheckedChangeListener = switchStateListener
    }

    class SwitchSavedState : View.BaseSavedState {

        var checked = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // Fields are read in the order writeToParcel wrote them: the superclass part first,
            // then the int for checked.
            checked = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Stored as an int, 1 or 0, and read back as true for any non-zero value.
            out.writeInt(if (checked) 1 else 0)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcel
         * looks up when recreating this class.
         */
        companion object CREATOR : Parcelable.Creator<SwitchSavedState> {
            override fun createFromParcel(parcel: Parcel): SwitchSavedState {
                return SwitchSavedState(parcel)
            }

            override fun newArray(size: Int): Array<SwitchSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
