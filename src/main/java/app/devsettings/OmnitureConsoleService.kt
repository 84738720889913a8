/*
 * A developer service that shows analytics tracking values from each start intent in a small
 * overlay popup for two seconds, and keeps a text history of them with the newest entry first.
 * onStartCommand reads the intent extras and sends action events and screen events through
 * appendHistory and then showConsole. Screen events also update a banner that buildDataString puts
 * in front of every later history entry. Other code in the package uses the internal history
 * fields and the historyVisible flag to show a history view and fill its text.
 */
package app.devsettings

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.dalvevan.mobile.norririx.R

class OmnitureConsoleService : Service() {

    /**
     * Replaced by the map from each handled start intent.
     */
    private var dataMap: HashMap<String, Any> = hashMapOf()
    /**
     * Last segment of the most recent screen name, compared on each screen event so the banner is
     * rebuilt only when the screen changes.
     */
    private var lastPageName: String = ""
    /**
     * Empty until the first screen event, then put at the start of every history entry.
     */
    private var titleBanner: String = ""
    private lateinit var omnitureConsoleView: View
    private lateinit var consoleToastWindow: PopupWindow
    private lateinit var toastHandler: Handler



    //To check that If history view is visible or not
    internal var historyVisible = false
    /**
     * Null until the first appendHistory call. After that, new entries are inserted at the front.
     */
    internal var omnitureHistoryData: StringBuffer? = null
    internal lateinit var omnitureHistoryView: View
    internal lateinit var historyText: TextView
    fun getHistoryText() =  historyText


    override fun onBind(intent: Intent?): IBinder? {
        return null

    }

    override fun onCreate() {
        super.onCreate()
        omnitureConsoleView = LayoutInflater.from(this).inflate(R.layout.omniture_console_view, null)

        // PopupWindow to replicate Toast
        consoleToastWindow = PopupWindow(omnitureConsoleView, 900, 300, false).apply {
            // Android O and later need TYPE_APPLICATION_OVERLAY for this overlay window. Older
            // versions use the toast window type.
            windowLayoutType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_TOAST
            }
            isOutsideTouchable = false
            animationStyle = android.R.style.Animation_Dialog
        }
        // The no-argument Handler uses the looper of the thread that runs onCreate, the main
        // thread, so the delayed dismiss runs there too.
        toastHandler = Handler()

        omnitureConsoleView.setOnClickListener(OmnitureHistoryClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        consoleToastWindow.dismiss();

        // The history view is removed only when it is marked visible, because
        // WindowManager.removeView throws for a view that is not attached.
        if(historyVisible){
            windowManager.removeView(omnitureHistoryView)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {

            val pageActionName = it.getStringExtra("pageInfo.actionName")
            val pageName = it.getStringExtra("pageInfo.screenName")
            dataMap = it.getSerializableExtra("cDataMap") as HashMap<String, Any>
            //Action Tracking
            if (pageActionName.isNullOrEmpty().not()) {
                appendHistory("[AN]", dataMap)
                showConsole(dataMap)
            }else if (pageName.isNullOrEmpty().not() && pageName != null){
                // Keeps the text after the last colon. For example, "app:billing:summary" gives
                // "summary", and a name without colons is kept whole.
                val screenName = pageName.split(":").last();
                if (screenName != lastPageName) {
                    lastPageName = screenName;
                    titleBanner = "\n ------------------------------------------------------------------------------------\n"+
                            screenName +
                            "\n ------------------------------------------------------------------------------------\n"
                }
                appendHistory("[PN]", dataMap)
                showConsole(dataMap)
            }
        }


        return super.onStartCommand(intent, flags, startId);
    }

    fun showConsole(dataMap: HashMap<String, Any>) {

        omnitureConsoleView.findViewById<TextView>(R.id.consoleText).apply {
            text = StringBuffer("\n pageInfo.actionType = \t ${dataMap["pageInfo.actionType"]}")
                .append("\n pageInfo.screenName = ${dataMap["pageInfo.screenName"]}")
        }
        consoleToastWindow.showAtLocation(omnitureConsoleView, Gravity.BOTTOM, 0, 0)
        // Clears any earlier dismiss timer so each new event stays on screen for the full 2000 ms.
        toastHandler.removeCallbacksAndMessages(null)
        toastHandler.postDelayed({
            consoleToastWindow.dismiss()
        }, 2000)


    }

    fun appendHistory(omnitureTagPrefix: String, cDataMap: HashMap<String, Any>){
        if(omnitureHistoryData==null){
            omnitureHistoryData = buildDataString(omnitureTagPrefix,cDataMap)
        }else{
            omnitureHistoryData?.insert(0,buildDataString(omnitureTagPrefix,cDataMap))
        }

        // The history TextView is updated only while it is shown.
        if (historyVisible) {
            historyText.text = omnitureHistoryData.toString()
        }
    }

    /**
     * Adds one line for each known key that has a non-null value. For example, a map holding only
     * pageInfo.screenName gives the banner followed by a single "[PN] Key = pageInfo.screenName"
     * line.
     */
    fun buildDataString(type: String, dataMap: HashMap<String, Any>): StringBuffer {

        val actionType = dataMap["pageInfo.actionType"]?.let { "\n $type Key = pageInfo.actionType \t Value = $it" } ?: ""
        val screenName = dataMap["pageInfo.screenName"]?.let { "\n $type Key = pageInfo.screenName \t Value = $it" } ?: ""
        val actionName = dataMap["pageInfo.actionName"]?.let { "\n $type Key = pageInfo.actionName \t Value = $it" } ?: ""
        val componentName = dataMap["pageInfo.componentName"]?.let { "\n $type Key = pageInfo.componentName \t Value = $it" } ?: ""
        val errorCode = dataMap["pageInfo.errorCode"]?.let { "\n $type Key = pageInfo.errorCode \t Value = $it" } ?: ""
        val errorLabel = dataMap["pageInfo.errorLabel"]?.let { "\n $type Key = pageInfo.errorLabel \t Value = $it" } ?: ""
        val data = StringBuffer("\n $titleBanner \n")
        data.apply {
            append(actionType)
            append(screenName)
            append(actionName)
            append(componentName)
            append(errorCode)
            append(errorLabel)
        }
        return data
    }

}
