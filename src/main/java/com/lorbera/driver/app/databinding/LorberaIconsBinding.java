/*
 * Binds the lorbera_icons layout to five typed tab fields. Both inflate overloads create the view
 * tree from the layout resource and delegate to bind. bind searches the root's subtree for each
 * tab ID in turn and builds the holder only when all five are found. The holder then serves the
 * same views from its final fields without further lookups.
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
 * Holds the root and five tab views of lorbera_icons. Every tab is required, so bind throws rather
 * than leaving a field null.
 */
public final class LorberaIconsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout tabAppGuide;

    @NonNull
    public final LinearLayout tabCall;

    @NonNull
    public final LinearLayout tabCleanCar;

    @NonNull
    public final LinearLayout tabDemo;

    @NonNull
    public final LinearLayout tabDriver;

    private LorberaIconsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabAppGuide,
            @NonNull LinearLayout tabCall, @NonNull LinearLayout tabCleanCar, @NonNull LinearLayout tabDemo,
            @NonNull LinearLayout tabDriver) {
        this.rootView = rootView;
        this.tabAppGuide = tabAppGuide;
        this.tabCall = tabCall;
        this.tabCleanCar = tabCleanCar;
        this.tabDemo = tabDemo;
        this.tabDriver = tabDriver;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LorberaIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LorberaIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachment off keeps the return value the inflated root, which bind
        // needs. When a parent is given, it only supplies layout parameters.
        View root = inflater.inflate(R.layout.lorbera_icons, parent, false);
        if (attachToParent) {
            // This branch requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LorberaIconsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order app guide, call, clean car, demo, driver. The first null one
        // exits the block with id naming it, and later IDs are not searched.
        missingId: {
            id = R.id.tab_app_guide;
            LinearLayout tabAppGuide = rootView.findViewById(id);
            if (tabAppGuide == null) {
                break missingId;
            }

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

            id = R.id.tab_demo;
            LinearLayout tabDemo = rootView.findViewById(id);
            if (tabDemo == null) {
                break missingId;
            }

            id = R.id.tab_driver;
            LinearLayout tabDriver = rootView.findViewById(id);
            if (tabDriver == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or the cast throws ClassCastException before
            // any instance exists.
            return new LorberaIconsBinding((LinearLayout) rootView, tabAppGuide, tabCall, tabCleanCar, tabDemo,
                    tabDriver);
        }
        // Reached only from a break, so id is the missing tab's ID, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
