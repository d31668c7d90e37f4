/*
 * Wraps the lorbera_icons_layout_backup layout, whose root is the only view it keeps. inflate
 * builds the tree and hands its root to bind, which checks and casts it without looking up any
 * child.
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
 * lorbera_icons_layout_backup exposes no child views with IDs, so this binding carries only its
 * LinearLayout root.
 */
public final class LorberaIconsLayoutBackupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LorberaIconsLayoutBackupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LorberaIconsLayoutBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LorberaIconsLayoutBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done below rather than by the inflater, so bind gets the inflated root.
        // Passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.lorbera_icons_layout_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LorberaIconsLayoutBackupBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is what rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new LorberaIconsLayoutBackupBinding((LinearLayout) rootView);
    }
}
