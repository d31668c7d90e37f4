/*
 * Declares the Room schema version constant, set to 2.
 */
package com.lorbera.db.room

const val ROOM_DATABASE_VERSION = 2
