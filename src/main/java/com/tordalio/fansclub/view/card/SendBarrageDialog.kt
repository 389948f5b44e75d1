/*
 * Opens a full-screen, transparent PopupWindow where the user types a barrage message for the chat
 * room roomId. show inflates the layout, and onCreate wires helper objects, each holding this
 * dialog plus the view or window. Typing recolours the send button, and tapping send posts the
 * message and closes the window once the send reports back. Tapping fl_bg closes it, and the
 * keyboard is raised 500 ms after opening. Every closing path goes through dismiss.
 */
package com.tordalio.fansclub.view.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import com.tordalio.fansclub.R
import com.tordalio.fansclub.util.SoftKeyBoardHelper
import com.draleno.corelib.base.FcActManager
import com.draleno.corelib.util.ClickDebouncer
import com.draleno.corelib.util.InputUtils2

class SendBarrageDialog(internal val context: Context, internal val roomId: String) {

    companion object {

        const val TAG = "SendBarrageDialog"
    }

    private fun onCreate(popWnd: PopupWindow, view: View) {
        view.findViewById<EditText>(R.id.et_input).addTextChangedListener(SendButtonColorWatcher(this, view))
        ClickDebouncer.bindDebouncedRunnable(view.findViewById(R.id.tv_send), SendBarrageTask(this, view, popWnd))
        // The context is cast to Activity here, so show needs an Activity context or this cast
        // throws.
        SoftKeyBoardHelper.attach(context as Activity, EmptyKeyboardListener())
        ClickDebouncer.bindDebouncedRunnable(view.findViewById(R.id.fl_bg), ShowWindowTask(this, popWnd, view))
        view.postDelayed(ShowKeyboardTask(this, view), 500)
    }

    fun dismiss(popWnd: PopupWindow, view: View) {
        InputUtils2.hideKeyboard(FcActManager.get().topActivity, view.findViewById<EditText>(R.id.et_input))
        // The window closes on a later pass of the message queue, after the hide-keyboard call has
        // already run.
        view.findViewById<EditText>(R.id.et_input).post(DismissTask(popWnd))
    }

    @SuppressLint("InflateParams")
    fun show(achor: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_send_barrage, null)
        val popWnd = PopupWindow(context)
        onCreate(popWnd, view)
        popWnd.contentView = view
        popWnd.width = ViewGroup.LayoutParams.MATCH_PARENT
        popWnd.height = ViewGroup.LayoutParams.MATCH_PARENT

        popWnd.isTouchable = true

        // Focusable lets the EditText take input, and the input-method settings below let the
        // keyboard show and resize the content.
        popWnd.isFocusable = true

        popWnd.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(achor.context, R.color.transparent)))

        popWnd.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popWnd.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        popWnd.showAtLocation(achor, Gravity.CENTER, 0, 0)
    }

}
