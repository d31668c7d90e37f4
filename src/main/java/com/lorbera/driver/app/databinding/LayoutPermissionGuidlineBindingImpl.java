/*
 * Binds the permission-guideline layout and hands a video id to its views through
 * PermissionBindingAdapter. The constructor maps four views, clears their tags and marks the whole
 * binding dirty. The setter records the id, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the flags under the object lock, then runs each adapter whose
 * bits are set. mDirtyFlags is the state shared between setters and binding, and it is guarded by
 * synchronized(this).
 */
package com.lorbera.driver.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbera.driver.app.R;
import com.dorleren.ui.bindingAdatper.PermissionBindingAdapter;

public class LayoutPermissionGuidlineBindingImpl extends LayoutPermissionGuidlineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the guideline LinearLayout's id to slot 3 of the bindings array, which the private
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.permission_guideline_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutPermissionGuidlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root ConstraintLayout, 1 the TextView, 2 the
        // Button and 3 the LinearLayout, and the private constructor casts each slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPermissionGuidlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.btnAcceptAllPermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2, so the first executeBindings runs both
        // adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x2 alone matches both masks that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, and a non-String value throws ClassCastException. Any other id
        // returns false.
        if (1 == variableId) {
            setAcceptAllPermissionVideoId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptAllPermissionVideoId(@Nullable java.lang.String AcceptAllPermissionVideoId) {
        this.mAcceptAllPermissionVideoId = AcceptAllPermissionVideoId;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full rebind is not downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter that runs during binding sets a
            // fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String acceptAllPermissionVideoId = mAcceptAllPermissionVideoId;
        // Runs only on a full invalidation. Flags of 0x1 alone give 0x1 & 0x2 = 0 and skip this
        // adapter.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dorleren.ui.bindingAdatper.PermissionBindingAdapter.navigateToAppSettings(this.btnAcceptAllPermission, null);
        }
        // Either bit triggers this adapter. After the setter alone, 0x1 & 0x3 = 1, so the current
        // id, possibly null, is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorleren.ui.bindingAdatper.PermissionBindingAdapter.playVideoOnYoutube(this.mboundView1, acceptAllPermissionVideoId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
