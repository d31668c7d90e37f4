/*
 * Shows a single-choice dialog of video languages taken from R.array.choose_video_language. The
 * host activity must implement DemoPlayerChoiceListner; onAttach casts it and throws if it does
 * not. The chosen index is tracked in postision and passed to the listener, along with the item
 * array, when Play is pressed.
 */
package com.lorbera.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorbera.driver.app.R;

public class DemoPlayerLangDialog extends DialogFragment {

    DemoPlayerChoiceListner mListner;
    /**
     * Index of the checked item; it starts at 0, so the first language is preselected.
     */
    int postision=0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener causes a ClassCastException that names
            // the activity.
            mListner = (DemoPlayerChoiceListner) context;
        } catch (Exception e) {
            throw new ClassCastException(getActivity()
                    + toString() + " DemoPlayerLangDialog must implement");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] ITEMS = getActivity().getResources().getStringArray(R.array.choose_video_language);
        builder.setTitle(getString(R.string.select_video_lang))
                .setSingleChoiceItems(ITEMS,postision, (di, postision) -> this.postision=postision)
                .setPositiveButton(getString(R.string.play), (di, i)
                        -> mListner.onPositiveButtonClicked(ITEMS, postision))
                .setNegativeButton(getString(com.sollenex.thirdpartylibs.R.string.cancel), (di, i)
                        -> mListner.onNegativeButtonClicked());

        return builder.create();
    }

    public interface DemoPlayerChoiceListner {
        void onPositiveButtonClicked(String[] list, int positionSelected);

        void onNegativeButtonClicked();
    }
}
