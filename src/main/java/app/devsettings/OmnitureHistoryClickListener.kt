/*
 * Shows omnitureHistoryData in a full-screen overlay window when that window is not already
 * showing. The click fills fields shared on OmnitureConsoleService: historyVisible,
 * omnitureHistoryView and historyText, which CopyTextClickListener later reads. It wires the copy
 * and close controls, then adds the view through WindowManager, and the close control removes it
 * again.
 */
package app.devsettings

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton
import java.text.DateFormat
import java.util.Date

class OmnitureHistoryClickListener(private val activity: OmnitureConsoleService) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        activity.apply {
            // historyVisible stops a second overlay from being added, so clicks while the overlay
            // is showing do nothing.
            if (!historyVisible)
            {
                historyVisible = true
                omnitureHistoryView =
                    LayoutInflater.from(this).inflate(R.layout.omniture_history_view, null)
                historyText = omnitureHistoryView.findViewById(R.id.historyText)
                // The text is a snapshot taken when the overlay opens.
                historyText.text = omnitureHistoryData.toString()
                // The open time is appended straight after the resource text and formatted by the
                // default-locale DateFormat instance.
                omnitureHistoryView.findViewById<TextView>(
                    R.id.historyTime
                ).text = applicationContext.getString(R.string.omniture_history_date_string) + DateFormat.getInstance().format(Date())

                // Created after historyText is assigned, because the copy listener reads that
                // field on each click.
                val copyClickListener =
                    CopyTextClickListener(this)
                omnitureHistoryView.findViewById<ActionButton>(R.id.copyButton)
                    .setOnClickListener(copyClickListener)
                val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The window is full-screen, translucent and not focusable. API 26 and later use
                // TYPE_APPLICATION_OVERLAY, while older releases use TYPE_TOAST.
                val topParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
                try
                {
                    // A BadTokenException ends the click here and resets historyVisible.
                    wm!!.addView(omnitureHistoryView, topParams)
                } catch (e: WindowManager.BadTokenException)
                {
                    historyVisible = false
                    return
                }
                omnitureHistoryView.findViewById<TextView>(R.id.close_history).setOnClickListener {
                    try
                    {
                        // historyVisible is reset only after the view is removed; if removal
                        // throws, the stack trace is printed and the flag stays set.
                        wm.removeViewImmediate(omnitureHistoryView)
                        historyVisible = false

                    } catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
