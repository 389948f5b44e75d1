/*
 * Copies the intro field into the activity's desc on every edit, then refreshes the next button's
 * visibility.
 */
package com.tordalio.fansclub.module.creategroup

import android.widget.EditText

import com.tordalio.fansclub.R
import com.tordalio.fansclub.base.SimpleTextWatcher

class DescWatcher(private val activity: CreateGroupActivity) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Reads the EditText by id instead of `s`, so it always stores the field's full current
        // text.
        activity.desc = activity.findViewById<EditText>(R.id.etDesc).text.toString()
        activity.setNextVisable()
    }
}
