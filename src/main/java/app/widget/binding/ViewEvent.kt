package app.widget.binding

import android.view.View

/**
 * A discrete event that happened on a [View].
 */
abstract class ViewEvent {
    /** The view on which this event occurred. */
    abstract val view: View
}
