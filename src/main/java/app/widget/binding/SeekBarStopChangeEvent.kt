package app.widget.binding

import android.widget.SeekBar

/**
 * A discrete event on a [SeekBar] after user's interaction in progress value.
 */
data class SeekBarStopChangeEvent(override val view: SeekBar) : ViewEvent()
