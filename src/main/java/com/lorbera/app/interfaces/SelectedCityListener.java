/*
 * Callback that receives a selected city together with its state.
 */
package com.lorbera.app.interfaces;

public interface SelectedCityListener {

    void onCitySelected(String selectedCity, String state);
}
