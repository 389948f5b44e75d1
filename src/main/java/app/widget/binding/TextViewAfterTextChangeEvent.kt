package app.widget.binding

import android.text.Editable
import android.widget.TextView

/**
 * A discrete event for [TextView] after-text-change callbacks.
 */
data class TextViewAfterTextChangeEvent(
    /** The view from which this event occurred. */
    val view: TextView,
    /** The editable from which this event occurred. */
    val editable: Editable?
)
