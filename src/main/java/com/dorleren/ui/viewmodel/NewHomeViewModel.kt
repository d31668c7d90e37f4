/*
 * Declares a home-screen ViewModel with no state or behaviour of its own.
 */
package com.dorleren.ui.viewmodel

import androidx.lifecycle.ViewModel

class NewHomeViewModel : ViewModel() {
}
