/*
 * Hosts the A/B test validator form. It fills read-only texts with version, device and percentage
 * values and wires the action button to AbValidateClickListener. Both binding and abParser are
 * lateinit, so each must be assigned before onCreate reads them.
 */
package app.devsettings

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import app.abtest.AbTestExpressionEvaluator
import app.base.BaseActivity
import app.image.glide.ViewUtils
import app.ui.binding2.ActionButtonFormBinding

class DevAbTestValidatorActivity : BaseActivity() {

    lateinit var binding: ActionButtonFormBinding
    override fun getScreenName(): String {
        return "dev_ab_test_validator"
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "A/B Test Validator"
        // The listener takes this activity so it can use its binding, parser and percentage text
        // on each click.
        binding.actionButton.setOnClickListener(AbValidateClickListener(binding, this))
        binding.secondText.text = getAssignedPercentText()

        binding.firstText.text = "appVersion: 23"
        binding.fifthText.text = "systemVersion: " + Build.VERSION.SDK_INT
        binding.fourthText.text = "deviceType: " + if (ViewUtils.isTablet(this)) "tablet" else "phone"
        // If Build.MANUFACTURER is null, "Unknown" is shown instead.
        binding.thirdText.text = "deviceModel: " + (Build.MANUFACTURER ?: "Unknown")
    }

    /**
     * This is called here at start and again by the listener on each click. The trailing space is
     * part of the returned text.
     */
    fun getAssignedPercentText(): String{
        return "percentage: ${abParser.abProperty.getPercentage()} "
    }

    /**
     * Besides returning the binding, this stores it in the field that onCreate and the listener
     * use.
     */
    override fun createBinding(layoutInflater: LayoutInflater) =
        ActionButtonFormBinding.inflate(layoutInflater).apply { binding = this }

    lateinit var abParser: AbTestExpressionEvaluator
}
