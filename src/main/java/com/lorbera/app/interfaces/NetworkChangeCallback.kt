/*
 * Generic single-method callback that hands one value of type T to its implementer.
 */
package com.lorbera.app.interfaces

interface NetworkChangeCallback<T> {
     fun onNetworkChange( value: T)
}
