package app.widget.binding

import android.widget.AbsListView
import androidx.annotation.j
import io.reactivex.A

/**
 * Create an observable of scroll events for this [AbsListView].
 */
@j
fun AbsListView.scrollEvents(): A<AbsListViewScrollEvent> = AbsListViewScrollObservable(this)
