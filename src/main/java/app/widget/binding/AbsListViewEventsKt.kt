package app.widget.binding

import android.widget.AbsListView
import android.support.annotation.CheckResult
import com.jakewharton.rxbinding2.widget.AbsListViewScrollEvent
import com.jakewharton.rxbinding2.widget.RxAbsListView
import io.reactivex.Observable

/**
 * Create an observable of scroll events for this [AbsListView].
 */
@CheckResult
fun AbsListView.scrollEvents(): Observable<AbsListViewScrollEvent> = RxAbsListView.scrollEvents(this)
