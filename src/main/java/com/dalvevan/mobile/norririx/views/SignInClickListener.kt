/*
 * Adapts a Kotlin lambda to View.OnClickListener, ignoring the clicked view.
 */
package com.dalvevan.mobile.norririx.views

import android.view.View

class SignInClickListener(private val onClickListener: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClickListener()
    }
}
