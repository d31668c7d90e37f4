/*
 * Click callbacks for driver home layouts: trips, new business, partner requests, reports.
 */
package com.dorleren.ui.listners

interface IOnDriverHomeHandler {
    fun onAssignedTripLayoutClick()
    fun onNewBusinessLayoutClick()
    fun onPartnerRequestLayoutClick()
    fun onUpcomingTripLayoutClick()
    fun onReportButtonclick()
}
