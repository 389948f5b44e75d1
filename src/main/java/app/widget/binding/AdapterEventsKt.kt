package app.widget.binding

import android.widget.Adapter
import androidx.annotation.j
import app.widget.ValueStream

/**
 * Create a [ValueStream] for the given [adapter].
 */
@j
fun <T : Adapter> selectionEvents(adapter: T): ValueStream<T> = AdapterStreams.of(adapter)
