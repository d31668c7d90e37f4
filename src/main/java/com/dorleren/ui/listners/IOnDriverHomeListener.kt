/*
 * Actions the driver home screen requests: open a trip, webviews, or reporting.
 */
package com.dorleren.ui.listners

interface IOnDriverHomeListener {
    fun newTripTask(id: String?)
    fun onUpcomingTripLayoutClick()
    fun reportIssue()
    fun openNewBusinessUrlWebview()
    fun openPartnerUrlWebview()
}
