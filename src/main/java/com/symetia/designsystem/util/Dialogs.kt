/*
 * Shows a modal alert built from an argument Bundle that holds a title, a message, two action
 * texts and an integer type code. The companion's factories fill that bundle and attach it to a
 * new fragment. When the dialog is needed, onCreateDialog reads the type to choose cancelability
 * and the preferred button's colour, then hands off to configureDialog, which sets the texts,
 * buttons and listeners. The click and dismiss listeners receive this fragment, and the listener
 * field is set through setListener. The arguments must be set before the dialog is created, or the
 * framework's default dialog is returned instead.
 */
package com.symetia.designsystem.util

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.components.BackKeyDismissListener
import app.ui.components.ButtonColorOnShowListener
import app.ui.components.DialogDismissListener
import app.ui.components.PrimaryDialogClickListener
import app.ui.components.SecondaryDialogClickListener
import com.dalvevan.mobile.norririx.R

class Dialogs : DialogFragment() {
    /**
     * Exposed as a plain field for Java callers. setListener writes the same field and returns the
     * fragment so calls can be chained.
     */
    @JvmField
    var listener: DialogListener? = null

    interface DialogListener {
        fun onPreferredAction()

        fun onSecondaryAction()
    }

    companion object {
        private const val PARAM_TITLE = "param_title"
        private const val PARAM_MESSAGE = "param_message"
        private const val PARAM_PREFERRED_ACTION_TEXT = "param_preferred_action_text"
        private const val PARAM_SECONDARY_ACTION_TEXT = "param_secondary_action_text"
        private const val PARAM_DIALOG_TYPE = "param_dialog_type"

        /**
         * These values are stored under PARAM_DIALOG_TYPE. Bundle.getInt returns 0 for a missing
         * key, so a bundle built only by createArguments reads as CONFIRMATION.
         */
        enum class DialogTypes(val type: Int) {
            CONFIRMATION(0), CONFIRMATION_DESTRUCTIVE(1), CRITICAL_DECISION(2), CRITICAL(3)
        }

        /**
         * Both colours default to the interactive colour; only the CONFIRMATION_DESTRUCTIVE branch
         * passes a different preferred colour. The negative button is added only when secondary
         * text exists. The dismiss listener is set only for the two confirmation types, and the
         * back-key listener only for the two critical types.
         */
        private fun configureDialog(
            dialogs: Dialogs,
            dialogConfig: Bundle,
            alertDialog: AlertDialog,
            activity: Activity,
            @ColorRes preferredActionColor: Int = R.color.interactiveForegroundNormal,
            @ColorRes secondaryActionColor: Int = R.color.interactiveForegroundNormal
        ) {
            alertDialog.apply {
                dialogConfig.let { config ->
                    // Set the dialog title
                    setTitle(config.getString(PARAM_TITLE))
                    // Set the dialog message
                    config.getString(PARAM_MESSAGE)?.let { message ->
                        setMessage(message)
                    }
                    // Preferred action button and listener
                    val preferredActionText = config.getString(PARAM_PREFERRED_ACTION_TEXT)
                    // The preferred action always goes on the positive button, even when no
                    // secondary button is added.
                    val preferredClickListener = SecondaryDialogClickListener(dialogs)
                    setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        preferredActionText,
                        preferredClickListener
                    )
                    val secondaryActionText = config.getString(PARAM_SECONDARY_ACTION_TEXT)
                    // createCriticalDialog stores a null secondary text, so that dialog gets only
                    // the positive button.
                    if (secondaryActionText != null) {
                        val secondaryClickListener =
                            PrimaryDialogClickListener(dialogs, this)
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            secondaryActionText,
                            secondaryClickListener
                        )
                    }
                    // The type is read twice from the bundle. A missing type reads as 0 and
                    // therefore gets the dismiss listener.
                    if (config.getInt(PARAM_DIALOG_TYPE) == DialogTypes.CONFIRMATION.type
                        || config.getInt(PARAM_DIALOG_TYPE) == DialogTypes.CONFIRMATION_DESTRUCTIVE.type) {
                        setOnDismissListener(DialogDismissListener(dialogs))
                    }
                }
                // The chosen colours and the whole config bundle go to a listener that runs when
                // the dialog is shown, because an AlertDialog's button views exist only from that
                // point.
                setOnShowListener(
                    ButtonColorOnShowListener(
                        alertDialog,
                        activity,
                        preferredActionColor,
                        dialogConfig,
                        secondaryActionColor
                    )
                )

                // Key handling for critical dialogs
                if (dialogConfig.getInt(PARAM_DIALOG_TYPE) == DialogTypes.CRITICAL_DECISION.type
                    || dialogConfig.getInt(PARAM_DIALOG_TYPE) == DialogTypes.CRITICAL.type
                ) {
                    // BackKeyDismissListener is passed as a single shared instance, not
                    // constructed for each dialog.
                    setOnKeyListener(BackKeyDismissListener)
                }
            }
        }

        /**
         * Builds the argument bundle with the title, message and action texts
         */
        fun createArguments(
            title: String?,
            message: String?,
            pAction: String?,
            sAction: String?
        ): Bundle =
            Bundle().apply {
                // Null values are stored as null. Later, getString returns null, so a null message
                // skips setMessage and a null sAction skips the negative button.
                putString(PARAM_TITLE, title)
                putString(PARAM_MESSAGE, message)
                putString(PARAM_PREFERRED_ACTION_TEXT, pAction)
                putString(PARAM_SECONDARY_ACTION_TEXT, sAction)
            }

        /**
         * Creates a non-cancellable dialog with a single OK action
         */
        fun createCriticalDialog(title: String, message: String?): Dialogs =
            Dialogs().apply {
                // The bundle is stored as fragment arguments, so the framework restores it when it
                // recreates the fragment.
                this.arguments =
                    createArguments(
                        title = title,
                        message = message,
                        pAction = Resources.getSystem().getString(android.R.string.ok),
                        sAction = null
                    ).apply {
                        // The type is added afterwards because createArguments stores no type.
                        putInt(PARAM_DIALOG_TYPE, DialogTypes.CRITICAL.type)
                    }
            }

        /**
         * Creates a non-cancellable dialog with a preferred and a secondary action
         */
        fun createCriticalDecisionDialog(
            title: String,
            message: String?,
            preferredActionText: String,
            secondaryActionText: String
        ): Dialogs =
            Dialogs().apply {
                this.arguments =
                    createArguments(
                        title = title,
                        message = message,
                        pAction = preferredActionText,
                        sAction = secondaryActionText
                    ).apply {
                        putInt(PARAM_DIALOG_TYPE, DialogTypes.CRITICAL_DECISION.type)
                    }
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * If there is no activity or no arguments, this falls through to the superclass dialog. An
     * unknown type value, for example 7, matches no branch and returns the AlertDialog with no
     * title, buttons or listeners.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { safeActivity ->
            val alertDialog = AlertDialog.Builder(safeActivity).create()

            arguments?.let {
                // Configure the dialog according to its type
                when {
                    it.getInt(PARAM_DIALOG_TYPE) == DialogTypes.CONFIRMATION.type -> {
                        configureDialog(
                            this,
                            it,
                            alertDialog,
                            safeActivity
                        )
                    }

                    it.getInt(PARAM_DIALOG_TYPE) == DialogTypes.CONFIRMATION_DESTRUCTIVE.type -> {
                        configureDialog(
                            this,
                            it,
                            alertDialog,
                            safeActivity,
                            R.color.destructiveForegroundNormal
                        )
                    }

                    // Critical dialogs cannot be dismissed by a back press or an outside tap. Only
                    // the buttons close them.
                    it.getInt(PARAM_DIALOG_TYPE) == DialogTypes.CRITICAL_DECISION.type || it.getInt(
                        PARAM_DIALOG_TYPE
                    ) == DialogTypes.CRITICAL.type -> {
                        // Prohibit dialog from being cancelled if dialog is mandatory
                        alertDialog.setCancelable(false)
                        alertDialog.setCanceledOnTouchOutside(false)
                        configureDialog(
                            this,
                            it,
                            alertDialog,
                            safeActivity
                        )
                    }
                }

                // Keeps this fragment instance, and its listener field, across configuration
                // changes. The listener is not in the arguments bundle.
                retainInstance = true
                return alertDialog
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    fun setListener(listener: DialogListener): Dialogs {
        this.listener = listener
        return this
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
