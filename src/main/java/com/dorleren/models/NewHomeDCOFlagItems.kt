/*
 * Process-wide holder for home-screen flags and URLs. Every field stays null until setData copies
 * in all six values at once; the values live only in memory and each call overwrites them
 * together.
 */
package com.dorleren.models

object NewHomeDCOFlagItems {
    var dcoFlag: Int? = null
    var dcoUrl: String? = null
    var dcoBussinessCount: Int? = null
    var partnerRequestFlag: Int? = null
    var partnerRequestUrl: String? = null
    var moreBookingsFlag: Int? = null

    fun setData(
        dcoFlag: Int,
        dcoUrl: String,
        dcoBussinessCount: Int,
        partnerRequestFlag: Int,
        partnerRequestUrl: String,
        moreBookingsFlag: Int
    ) {
        this.dcoFlag = dcoFlag
        this.dcoUrl = dcoUrl
        this.dcoBussinessCount = dcoBussinessCount
        this.partnerRequestFlag = partnerRequestFlag
        this.partnerRequestUrl = partnerRequestUrl
        this.moreBookingsFlag = moreBookingsFlag
    }
}
