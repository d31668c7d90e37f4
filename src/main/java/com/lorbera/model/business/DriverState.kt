package com.lorbera.model.business

/**
 * Trip states of a booking session. The name is what is stored and sent, so toString stays name().
 */
enum class DriverState {
    IDLE,
    START_TRIP,
    REACHED_PICKUP,
    CUSTOMER_BOARDED,
    START_DAY_TRIP,
    END_DAY_TRIP,
    END_TRIP,
    TRIP_OVER,
    ABANDON_TRIP,
    ONGOING,
    AT_ONGOING,
    PAUSE_TRIP,
    RESUME_TRIP,
    CONTINUE;

    companion object {
        /**
         * Looks a state up by its name; a name that is not a state gives IDLE.
         */
        @JvmStatic
        fun getDriverState(name: String?): DriverState {
            return values().firstOrNull { it.name == name } ?: IDLE
        }

        operator fun get(name: String?): DriverState = getDriverState(name)
    }
}
