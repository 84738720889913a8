/*
 * Shows a row of five star icons and records the tapped one as a rating of 1 to 5. The constructor
 * inflates the layout, binds the star views, maps each star's view id to its number and wires
 * clicks to onStarClicked. Each click first resets all stars through refreshStarImages, then fills
 * the stars up to the clicked one and announces the choice for accessibility. The rating survives
 * recreation through a Bundle written by onSaveInstanceState and replayed by
 * onRestoreInstanceState, which calls onStarClicked again.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import app.ui.binding.IconRowBinding

import com.dalvevan.mobile.norririx.R

class FeedbackRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    /**
     * View id of the last clicked star, not the rating itself; null until a star is clicked.
     * getSelectedRating converts it.
     */
    var selectedRatingId: Int? = null

    val feedbackRatingBinding: IconRowBinding

    /**
     * Keys are star view ids. The nullable key type lets a null selectedRatingId be looked up and
     * yield null.
     */
    private val starRatings: Map<Int?, Int>

    private var ratingListener: OnStarSelectedListener? = null

    interface OnStarSelectedListener {
        fun onStarSelectionChanged()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_feedback_rating, this)
        val starFiveView: ImageView? = findViewById(R.id.starFive)
        val starFourView: ImageView? = findViewById(R.id.starFour)
        val starOneView: ImageView? = findViewById(R.id.starOne)
        val starThreeView: ImageView? = findViewById(R.id.starThree)
        val starTwoView: ImageView? = findViewById(R.id.starTwo)
        // Fails fast with the resource name of the first missing star, checked in the order five,
        // four, one, three, two.
        if (starFiveView == null || starFourView == null || starOneView == null || starThreeView == null || starTwoView == null) {
            val missingId = when {
                starFiveView == null -> R.id.starFive
                starFourView == null -> R.id.starFour
                starOneView == null -> R.id.starOne
                starThreeView == null -> R.id.starThree
                else -> R.id.starTwo
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        feedbackRatingBinding = IconRowBinding(this, starFiveView, starFourView, starOneView, starThreeView, starTwoView)

        with(feedbackRatingBinding) {
            orientation = HORIZONTAL

            // Assumes the five star views have distinct ids; equal ids would collapse into one
            // entry.
            starRatings = mapOf(Pair(starOne.id, 1), Pair(starTwo.id, 2), Pair(starThree.id, 3), Pair(starFour.id, 4), Pair(starFive.id, 5))

            starOne.setOnClickListener { onStarClicked(starOne) }
            starTwo.setOnClickListener { onStarClicked(starTwo) }
            starThree.setOnClickListener { onStarClicked(starThree) }
            starFour.setOnClickListener { onStarClicked(starFour) }
            starFive.setOnClickListener { onStarClicked(starFive) }

            refreshStarImages()
        }
    }

    fun getSelectedRating(): Int? {
        // Example: after starThree is clicked, selectedRatingId is its view id and this returns 3.
        // Before any click it returns null.
        return starRatings[selectedRatingId]
    }

    fun announceStarStatus(view: ImageView?, status: String) {
        view?.let {
            // Overwrites the description that refreshStarImages set, until the next refresh.
            it.contentDescription = context.getString(R.string.feedback_content_description_status, status)
            it.announceForAccessibility(it.contentDescription)
        }
    }

    fun setOnStarSelectedListener(listener: OnStarSelectedListener) {
        ratingListener = listener
    }

    /**
     * Sets every star back to the unselected icon and its plain description. It does not read
     * selectedRatingId, so callers draw the selection afterwards.
     */
    fun refreshStarImages() {
        feedbackRatingBinding.let {
            val allStars = arrayOf(it.starOne, it.starTwo, it.starThree, it.starFour, it.starFive)

            allStars.forEach {
                it.setImageResource(R.drawable.icon_star_32)

                when (it) {
                    feedbackRatingBinding.starOne -> {
                        feedbackRatingBinding.starOne.contentDescription = context.getString(R.string.accessibility_1_star)
                    }

                    feedbackRatingBinding.starTwo -> {
                        feedbackRatingBinding.starTwo.contentDescription = context.getString(R.string.accessibility_2_star)
                    }

                    feedbackRatingBinding.starThree -> {
                        feedbackRatingBinding.starThree.contentDescription = context.getString(R.string.accessibility_3_star)
                    }

                    feedbackRatingBinding.starFour -> {
                        feedbackRatingBinding.starFour.contentDescription = context.getString(R.string.accessibility_4_star)
                    }

                    feedbackRatingBinding.starFive -> {
                        feedbackRatingBinding.starFive.contentDescription = context.getString(R.string.accessibility_5_star)
                    }

                }
            }
        }
    }


    fun onStarClicked(icon: ImageView) {
        with(feedbackRatingBinding) {
            // The listener runs before selectedRatingId changes, so getSelectedRating inside it
            // still returns the previous rating.
            ratingListener?.onStarSelectionChanged()
            selectedRatingId = icon.id
            // Clearing first matters when the new rating is lower: clicking two after four must
            // unfill stars three and four.
            refreshStarImages()

            when (icon) {
                starOne -> {
                    setStarsSelected(starOne)
                    announceStarStatus(starOne, context.getString(R.string.accessibility_1_star))
                }

                starTwo -> {
                    setStarsSelected(starOne, starTwo)
                    announceStarStatus(starTwo, context.getString(R.string.accessibility_2_star))
                }

                starThree -> {
                    setStarsSelected(starOne, starTwo, starThree)
                    announceStarStatus(starThree, context.getString(R.string.accessibility_3_star))
                }

                starFour -> {
                    setStarsSelected(starOne, starTwo, starThree, starFour)
                    announceStarStatus(starFour, context.getString(R.string.accessibility_4_star))

                }

                starFive -> {
                    setStarsSelected(starOne, starTwo, starThree, starFour, starFive)
                    announceStarStatus(starFive, context.getString(R.string.accessibility_5_star))
                }
            }
        }
    }

    /**
     * Only sets the filled icon; stars not passed keep whatever icon they had.
     */
    fun setStarsSelected(vararg views: ImageView) {
        views.forEach { view -> view.setImageResource(R.drawable.icon_star_selected_32) }
    }


    public override fun onRestoreInstanceState(state: Parcelable?) {
        var newState: Parcelable? = null
        var starImage: ImageView? = null

        if (state is Bundle) {
            val bundle = state
            // getInt returns 0 when the key is missing, so no star is clicked and the rating stays
            // unset.
            when (bundle.getInt("SELECTED_RATING")) {
                1 -> starImage = feedbackRatingBinding.starOne
                2 -> starImage = feedbackRatingBinding.starTwo
                3 -> starImage = feedbackRatingBinding.starThree
                4 -> starImage = feedbackRatingBinding.starFour
                5 -> starImage = feedbackRatingBinding.starFive
                else -> {
                }
            }
            // Replaying the click also notifies ratingListener and makes an accessibility
            // announcement.
            starImage?.let { onStarClicked(it) }
            newState = bundle.getParcelable("instanceState")
        }
        super.onRestoreInstanceState(newState)
    }

    public override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        // Nothing is stored while no star has been clicked.
        selectedRatingId?.let {
            getSelectedRating()?.let {
                bundle.putInt("SELECTED_RATING", it)
            }
        }

        return bundle
    }
}
