/*
 * Inflates a row holding a switch and a subtitle text view, wraps them in a binding, and sets the
 * title, subtitle, checked and enabled state, text style and background from XML attributes.
 * Clicks on the switch go to an optional Boolean callback with the switch's checked value. If the
 * subtitle is not marked important for accessibility, its text becomes the switch's content
 * description. If it is marked important, the subtitle is exposed to accessibility on its own and
 * the container is hidden from it. The checked state survives recreation through a custom
 * parcelable saved state.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.glide.StyleableAttrs
import app.ui.binding.SwitchRowBinding
import app.image.glide.hide
import com.dalvevan.mobile.norririx.R

class SwitchWithSubTitleView : ConstraintLayout {

	/**
	 * Only this two-argument constructor exists, so the view is built by inflation with
	 * attributes, and no default style is applied.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		LayoutInflater.from(context).inflate(R.layout.view_switch_subtitle, this)

		// A missing child fails at once, with the resource name in the message, instead of failing
		// later on a null view.
		val subTitleTextView = findViewById<TextView>(R.id.subTitleTextView)
				?: throw NullPointerException(
						"Missing required view with ID: " + resources.getResourceName(R.id.subTitleTextView))
		val switchCompatView = findViewById<SwitchCompat>(R.id.switchCompatView)
				?: throw NullPointerException(
						"Missing required view with ID: " + resources.getResourceName(R.id.switchCompatView))
		binding = SwitchRowBinding(this, subTitleTextView, switchCompatView)

		// Values are read by index from the styleable array, and the finally block recycles the
		// TypedArray even if a read throws.
		val styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.SwitchWithSubTitleView, 0, 0)
		try {
			val title = styledAttrs.getString(8)
			val subTitle = styledAttrs.getString(4)
			val checked = styledAttrs.getBoolean(1, false)
			val switchEnabled = styledAttrs.getBoolean(2, true)
			// Kept in a field because the subTitle setter checks it after construction.
			subTitleImportant = styledAttrs.getBoolean(3, false)
			val backgroundColor = styledAttrs.getColor(
					0,
					context.getColor(R.color.white))

			val displaySubtitle = styledAttrs.getBoolean(5, true)
			val textAppearanceId = styledAttrs.getResourceId(7, 0)

			// A resource id of 0 means no text appearance was given, so the switch keeps its
			// current typeface in bold.
			if (textAppearanceId != 0) {
				binding.switchCompatView.setTextAppearance(textAppearanceId)
			} else {
				binding.switchCompatView.setTypeface(binding.switchCompatView.typeface, Typeface.BOLD)
			}
			setBackgroundColor(backgroundColor)

			title?.let { binding.switchCompatView.text = it }

			if (displaySubtitle) {
				subTitle?.let {
					binding.subTitleTextView.text = it
					if (!subTitleImportant) {
						// this.subTitle reads back, through the getter, the text that was just
						// set.
						binding.switchCompatView.contentDescription = this.subTitle
					}
				}
			} else {
				binding.subTitleTextView.hide()
			}

			binding.switchCompatView.isChecked = checked
			binding.switchCompatView.isEnabled = switchEnabled

			// A click listener is used rather than a checked-change listener, so setChecked and
			// state restore do not call the callback; by the time the click is handled, isChecked
			// already holds the toggled value.
			binding.switchCompatView.setOnClickListener {
				onCheckedChangeListener?.invoke(binding.switchCompatView.isChecked)
			}

			// The container is left out of accessibility so that the switch, and the subtitle when
			// important, are announced separately.
			importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
			if (subTitleImportant) {
				binding.subTitleTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
			}
		} finally {
			styledAttrs.recycle()
		}
	}

	val binding: SwitchRowBinding
	/**
	 * Renames the generated JVM setter, which would otherwise have the same signature as
	 * setOnCheckedChangeListener below.
	 */
	@set:JvmName("assignOnCheckedChangeListener")
	var onCheckedChangeListener: ((Boolean) -> Unit)? = null
	private var subTitleImportant = false

	val switchCompat: SwitchCompat
		get() = binding.switchCompatView

	var title: CharSequence
		get() = binding.switchCompatView.text.toString()
		set(value) {
			binding.switchCompatView.text = value
		}

	var subTitle: CharSequence
		get() = binding.subTitleTextView.text.toString()
		set(value) {
			binding.subTitleTextView.text = value
			// Keeps the content description in step with the subtitle, unless the subtitle is
			// announced by itself.
			if (!subTitleImportant) {
				binding.switchCompatView.contentDescription = subTitle
			}
		}

	fun setChecked(checked: Boolean) {
		binding.switchCompatView.isChecked = checked
	}


	fun setOnCheckedChangeListener(switchStateListener: (Boolean) -> Unit) {
		onCheckedChangeListener = switchStateListener
	}

	fun setEnable(enabled: Boolean) {
		binding.switchCompatView.isEnabled = enabled
	}

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
	}

	fun setSwitchId(id: Int) {
		// An id of 0 is rejected with IllegalArgumentException.
		if (id != 0) {
			binding.switchCompatView.id = id
		} else {
			throw IllegalArgumentException("Please provide switchCompatView id")
		}
	}

	/**
	 * switch Compat View parcelable
	 */
	class SwitchSavedState : View.BaseSavedState {
		/**
		 * Written to the parcel as an int, 1 for checked and 0 otherwise.
		 */
		var checked = false

		constructor(source: Parcel) : super(source) {
			checked = source.readInt() != 0
		}

		constructor(superState: Parcelable?) : super(superState)

		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			out.writeInt(if (checked) 1 else 0)
		}

		companion object {
			@JvmField
			val CREATOR = Creator()
		}

		class Creator : Parcelable.Creator<SwitchSavedState> {
			override fun createFromParcel(source: Parcel): SwitchSavedState? {
				return SwitchSavedState(source)
			}

			override fun newArray(size: Int): Array<SwitchSavedState?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * Wraps the parent's state so the base view state is kept alongside the checked flag.
	 */
	override fun onSaveInstanceState(): Parcelable? {
		val superState: Parcelable? = super.onSaveInstanceState()
		// Save the state
		val ss = SwitchSavedState(superState)
		val c: SwitchCompat = binding.switchCompatView
		ss.checked = c.isChecked
		return ss
	}

	override fun onRestoreInstanceState(state: Parcelable) {
		// States of other types go straight to the parent; for its own state, this applies the
		// checked flag and then hands the wrapped parent state on.
		if (state !is SwitchSavedState) {
			super.onRestoreInstanceState(state)
			return
		}

		// Restore the state
		val ss: SwitchSavedState = state
		val c: SwitchCompat = binding.switchCompatView
		c.isChecked = ss.checked

		super.onRestoreInstanceState(ss.superState)
	}

}
