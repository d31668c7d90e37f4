/*
 * Turns the lorbera_icon_test layout into a typed holder of its views. inflate builds the tree
 * from the resource and passes its root to bind, which finds each tab by ID and hands all of them
 * to the private constructor. Either inflate overload, or bind on an already inflated view, yields
 * an instance.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * Holds the root and the three tab views of lorbera_icon_test. Each one is looked up once in bind
 * and must be present.
 */
public final class LorberaIconTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout tabCall;

    @NonNull
    public final LinearLayout tabCleanCar;

    @NonNull
    public final LinearLayout tabDriver;

    private LorberaIconTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabCall,
            @NonNull LinearLayout tabCleanCar, @NonNull LinearLayout tabDriver) {
        this.rootView = rootView;
        this.tabCall = tabCall;
        this.tabCleanCar = tabCleanCar;
        this.tabDriver = tabDriver;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LorberaIconTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LorberaIconTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // parent, and parent only lends layout parameters. Passing true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.lorbera_icon_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LorberaIconTestBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw below with id still set to the failing ID. For
        // example, with tab_call present and tab_clean_car absent, the message names tab_clean_car
        // and tab_driver is never searched.
        missingId: {
            id = R.id.tab_call;
            LinearLayout tabCall = rootView.findViewById(id);
            if (tabCall == null) {
                break missingId;
            }

            id = R.id.tab_clean_car;
            LinearLayout tabCleanCar = rootView.findViewById(id);
            if (tabCleanCar == null) {
                break missingId;
            }

            id = R.id.tab_driver;
            LinearLayout tabDriver = rootView.findViewById(id);
            if (tabDriver == null) {
                break missingId;
            }

            return new LorberaIconTestBinding((LinearLayout) rootView, tabCall, tabCleanCar, tabDriver);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
