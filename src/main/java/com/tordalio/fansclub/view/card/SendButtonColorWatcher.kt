/*
 * Recolours the send button as the input changes: the fixed hex colour while the trimmed text is
 * empty, and the red colour resource otherwise. The before and after hooks do nothing.
 */
package com.tordalio.fansclub.view.card

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tordalio.fansclub.R

class SendButtonColorWatcher(private val dialog: SendBarrageDialog, private val view: View) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val etInput = view.findViewById<EditText>(R.id.et_input)
        // Reads the EditText directly instead of the s argument. Because of the trim, "  " counts
        // as empty while " a" does not.
        val content = etInput.text.toString()
        if (TextUtils.isEmpty(content.trim())) {
            view.findViewById<TextView>(R.id.tv_send).setTextColor(Color.parseColor("#BBBCCD"))
        } else {
            view.findViewById<TextView>(R.id.tv_send).setTextColor(
                    ContextCompat.getColor(dialog.context, R.color.red))
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
