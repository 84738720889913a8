/*
 * Shows a pill-shaped label styled by one of ten types. The constructor inflates the label, reads
 * its text, style key, maximum width and type index from XML, and applies the style. Outlined
 * types load their own background, set the text colour and add a stroke whose width depends on the
 * font scale. For these, style key "2" keeps the drawable's own fill, while other keys give
 * Neutral, Tier and Negative a fill colour. Solid types tint one shared background shape and use
 * the material text colour. The style helpers read the lozengeTypeIndex and styleKey fields, so
 * those fields must be set before setUpLozengeView runs.
 */
package com.symetia.designsystem.views

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.core.Styleables
import app.binding.CompactRowBinding
import com.dalvevan.mobile.norririx.R

class LozengeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var labelText: String? = null
    var styleKey: String? = null
    var lozengeTypeIndex: Int = 0

    private val binding: CompactRowBinding

    init {
        // inflate the layout
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_lozenge_view,
            this,
            false
        )
        addView(view)
        // bind the view referencing the views from the layout
        binding = CompactRowBinding.bind(view)

        // get data from attrs.xml
        context.theme.obtainStyledAttributes(attrs, Styleables.lozengeView, 0, 0).apply {
            try {
                labelText = getString(1)
                styleKey = getString(3)
                // maxWidth lives in the companion object, so every LozengeView shares it, and each
                // inflation overwrites it, with 0 when the attribute is absent.
                maxWidth = getDimension(0, 0f)
                // retrieve value from xml and assign it
                lozengeTypeIndex = getInteger(2, 0)
                // A value of 0 means no width limit is applied to the label.
                if(maxWidth!=0F){
                    binding.lozengeLabel.setMaxWidth(maxWidth.toInt())
                }
                // The index must be 0 to 9, following LozengeType's declaration order. This call
                // relies on styleKey having been read above.
                setUpLozengeView(LozengeType.values()[lozengeTypeIndex])
                binding.lozengeLabel.text = labelText
            } finally {
                recycle()
            }
        }
    }

    enum class LozengeType {
        Neutral,
        NeutralEmphasis,
        Positive,
        PositiveEmphasis,
        Negative,
        NegativeEmphasis,
        Featured,
        Tier,
        TierEmphasis,
        TPlusGold
    }

    /**
     * Without a style key, style key "1" is used.
     */
    fun setLozengeType(lozengeTypeValue: Int, styleKey: String? = "1") {
        lozengeTypeIndex = lozengeTypeValue
        this.styleKey = styleKey
        setUpLozengeView(LozengeType.values()[lozengeTypeValue])
    }

    companion object {
         var maxWidth: Float = 0f
    }

    // set up the view based on the lozenge type selected
    private fun setUpLozengeView(lozengeType: LozengeType) {

        when (lozengeType) {
            LozengeType.Neutral -> {
                applyNeutralStyle(
                    R.drawable.lozenge_default_background,
                    R.color.lozengeNeutral
                )
                // The stroke is applied after applyNeutralStyle because getGradientDrawable reads
                // the background just set. If that background is not a GradientDrawable, no stroke
                // is added.
                applyStroke(R.color.lozengeNeutral, getGradientDrawable())
            }

            LozengeType.NeutralEmphasis -> {
                applySolidStyle(R.color.lozengeNeutral, R.color.lozengeMaterial)
            }
            LozengeType.Positive -> {
                applyNeutralStyle(
                    R.drawable.lozenge_positive_background,
                    R.color.lozengePositive
                )
                applyStroke(R.color.lozengePositive, getGradientDrawable())
            }
            LozengeType.PositiveEmphasis -> {
                applySolidStyle(R.color.lozengePositive, R.color.lozengeMaterial)
            }
            LozengeType.Negative -> {
                applyNeutralStyle(
                    R.drawable.lozenge_attention_background,
                    R.color.lozengeNegative
                )
                applyStroke(R.color.lozengeNegative, getGradientDrawable())
            }
            LozengeType.NegativeEmphasis -> {
                applySolidStyle(R.color.lozengeNegative, R.color.lozengeMaterial)
            }
            LozengeType.Featured -> {
                applySolidStyle(R.color.lozengeFeatured, R.color.lozengeMaterial)
            }
            LozengeType.Tier -> {
                applyNeutralStyle(
                    R.drawable.lozenge_category_background,
                    R.color.lozengeTier
                )
                applyStroke(R.color.lozengeTier, getGradientDrawable())
            }
            LozengeType.TierEmphasis -> {
                applySolidStyle(R.color.lozengeTier, R.color.lozengeMaterial)
            }
            LozengeType.TPlusGold -> {
                applySolidStyle(R.color.lozengeTPlusGold, R.color.lozengeMaterial)
            }
            else -> {}
        }
    }

    // apply the background style and text color for outlined lozenges
    fun applyNeutralStyle(drawableResId: Int, textColorResId: Int) {
        // The type comes from the field, not from a parameter, so lozengeTypeIndex must already
        // hold the type being applied.
        val lozengeType = LozengeType.values()[lozengeTypeIndex]
        binding.lozengeLabel.setTextColor(context.getColor(textColorResId))

        when (styleKey) {
           "2" -> applyBackgroundDrawable(drawableResId)
            else -> {
                val drawable = applyBackgroundDrawable(drawableResId)

                // Only a GradientDrawable can take a fill colour here. Positive keeps the fill
                // defined in its drawable.
                if (drawable is GradientDrawable) {
                    when (lozengeType) {
                        LozengeType.Neutral -> setFillColor(drawable, R.color.lozengeNeutralBackground)
                        LozengeType.Tier -> setFillColor(drawable, R.color.lozengeTierBackground)
                        LozengeType.Negative -> setFillColor(drawable, R.color.lozengeNegativeBackground)
                        else -> {}
                    }
                }
            }
        }
    }

    // apply the background style for lozenges which has special color (Solid Background)
    fun applySolidStyle(bgColorResId: Int, textColorResId: Int) {

        binding.lozengeLabel.setTextColor(context.getColor(textColorResId))

        // mutate gives this view its own drawable state, so the tint does not change other users
        // of the same resource.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.lozenge_solid_background)?.mutate()

        drawable?.let {
            it.setTint(context.getColor(bgColorResId))
            binding.lozengeLabel.background = it
        }
    }
    /**
     * The result is truncated. For example, 2 dp at a density of 2.75 gives 5.5, which becomes 5
     * px.
     */
    fun dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()

    // Utility method to set stroke dynamically
    fun applyStroke(strokeColorResId: Int, drawable: GradientDrawable?) {
        val configuration: Configuration = resources.configuration
        // The stroke is 2 dp at font scale 1.5 or more and 1 dp otherwise. A null drawable leaves
        // the background unchanged.
        if (configuration.fontScale >= 1.5) {
            val strokeWidth = dpToPx(2f)
            drawable?.setStroke(strokeWidth, context.getColor(strokeColorResId))
        } else {
            val strokeWidth = dpToPx(1f)
            drawable?.setStroke(strokeWidth, context.getColor(strokeColorResId))
        }
    }

    // Utility method to get the GradientDrawable current background
    private fun getGradientDrawable(): GradientDrawable? {
        return binding.lozengeLabel.background as? GradientDrawable
    }

    // Utility method to set fill color dynamically
    fun setFillColor(drawable: GradientDrawable?, colorResId: Int) {
        drawable?.setColor(context.getColor(colorResId))
    }

    fun applyBackgroundDrawable(drawableResId: Int): Drawable? {
        // mutate keeps the later setStroke and setColor calls from reaching other lozenges that
        // load the same drawable.
        val drawable = AppCompatResources.getDrawable(context, drawableResId)?.mutate()?.apply {
            binding.lozengeLabel.background = this
        }
        return drawable
    }

    /* returns the inner PILL view of lozenge*/
    val lozengeText: TextView
        get() = binding.lozengeLabel
}
