/*
 * Implements the abstract permission-guideline binding. The constructor resolves four views into
 * an array through mapBindings, and changes are tracked in mDirtyFlags: bit 0x1 marks a new video
 * id and bit 0x2 marks a full refresh. Setters and invalidateAll set bits and request a rebind.
 * executeBindings later reads and clears the bits under the instance lock, then calls
 * PermissionBindingAdapter for the button and for the video id text.
 */
package com.lorbera.driver.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbera.driver.app.R;

public class LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBindingImpl extends LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 of the bindings array is permission_guideline_layout, found by id. The
        // constructor reads indices 0 to 2 as the root, the text view and the button, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.permission_guideline_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView videoIdText;

    public LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.btnAcceptAllPermission.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoIdText = (android.widget.TextView) bindings[1];
        this.videoIdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, yet executeBindings still calls both adapters, because
                // its second test uses the mask 0x3, which includes that bit.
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
        // 1 is the id of the AcceptAllPermissionVideoId variable
        if (1 == variableId) {
            setAcceptAllPermissionVideoId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptAllPermissionVideoId(@Nullable String AcceptAllPermissionVideoId) {
        this.mAcceptAllPermissionVideoId = AcceptAllPermissionVideoId;
        synchronized(this) {
            // OR-ing keeps any bit already pending, so a setter call right after invalidateAll
            // leaves 0x3 and both adapters run.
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
        // Worked case: after an earlier pass has cleared the flags, a setter leaves 0x1. Then 0x1
        // & 0x2 is 0, so navigateToAppSettings is skipped, while 0x1 & 0x3 is 1, so
        // playVideoOnYoutube runs with the new id.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String acceptAllPermissionVideoId = mAcceptAllPermissionVideoId;
        if ((dirtyFlags & 0x2L) != 0) {

            com.dorleren.ui.bindingAdatper.PermissionBindingAdapter.navigateToAppSettings(this.btnAcceptAllPermission, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorleren.ui.bindingAdatper.PermissionBindingAdapter.playVideoOnYoutube(this.videoIdText, acceptAllPermissionVideoId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AcceptAllPermissionVideoId
        flag 1 (0x2L): null
    flag mapping end*/
}
