/*
 * Binds the toolbar layout, whose root is an androidx Toolbar, to its single text child. inflate
 * creates the tree and passes its root to bind, which must find toolbar_text before building the
 * holder. If it cannot, bind throws with that ID's resource name.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView toolbarText;

    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarText) {
        this.rootView = rootView;
        this.toolbarText = toolbarText;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is handled below, so the Toolbar root rather than parent goes to bind.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_text;
            TextView toolbarText = rootView.findViewById(id);
            if (toolbarText == null) {
                break missingId;
            }

            // The root must itself be an androidx Toolbar; a plain framework Toolbar or any other
            // view fails this cast.
            return new ToolbarBinding((Toolbar) rootView, toolbarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
