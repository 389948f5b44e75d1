package app.widget.binding

import android.widget.Adapter
import android.support.annotation.CheckResult
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.RxAdapter

/**
 * Create an [InitialValueObservable] of data changes for the given [adapter].
 */
@CheckResult
fun <T : Adapter> selectionEvents(adapter: T): InitialValueObservable<T> = RxAdapter.dataChanges(adapter)
