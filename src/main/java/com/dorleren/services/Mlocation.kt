package com.dorleren.services

/**
 * One live-tracking point as written to the booking's document: position and the time it was taken.
 */
data class Mlocation(val lat: Double?, val long: Double?, val time: String)
