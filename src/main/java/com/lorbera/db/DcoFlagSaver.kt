/*
 * Stores an integer flag and a URL string in a private SharedPreferences file and reads them back,
 * defaulting to 0 and an empty string when nothing was saved.
 */
package com.lorbera.db

import android.content.Context
import android.content.SharedPreferences

class DcoFlagSaver(val context: Context) {
    private lateinit var pref: SharedPreferences

    // DCO flag data storing logic
    fun saveDcoFlag(flag: Int, dco_url: String) {
        pref = context.getSharedPreferences("user_mode_flag_editor", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt("dco_flag_type", flag)
        // The key is spelled with a zero here and in readDcoFlag, so both must change together.
        editor.putString("dc0_flag_url", dco_url)
        editor.apply()
    }

    // DCO flag data reading logic
    fun readDcoFlag(): DcoFlagData {
        pref = context.getSharedPreferences("user_mode_flag_editor", Context.MODE_PRIVATE)
        val flag = pref.getInt("dco_flag_type", 0)
        val flag_url = pref.getString("dc0_flag_url", "")
        return DcoFlagData(flag, flag_url)
    }

    data class DcoFlagData(
        val flag: Int,
        val flag_url: String?
    )
}
