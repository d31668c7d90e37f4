/*
 * Lists the outcomes of a driver name and mobile-number check, pairing each one with a string
 * label passed to the constructor.
 */
package com.dorleren.utils

enum class DriverNameNumberVerificationResponse (value : String){
    BOTH_CORRECT ("all_correct"),
    BOTH_INCORRECT("both_incorrect"),
    ONLY_NAME_INCORRECT("name_incorrect"),
    ONLY_MOBILE_NUMBER_INCORRECT("no_incorrect"),
    YES("Yes"),
    NO("No")
}
