/*
 * A Boolean ResultCallback whose success handler ignores the result entirely.
 */
package com.tordalio.fansclub.module.boostgroup

import com.tordalio.fansclub.base.ResultCallback

class BooleanCallback internal constructor() : ResultCallback<Boolean>() {
    override fun onSuccess(b: Boolean?) {}
}
