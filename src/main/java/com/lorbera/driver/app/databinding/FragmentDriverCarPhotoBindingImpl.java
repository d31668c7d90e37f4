/*
 * Binds the car-photo fragment layout through the data binding library. The constructor maps the
 * inflated view tree into a nine-slot array, hands the views to the superclass, and marks
 * everything dirty, so the first executeBindings pass attaches two click listeners. Both listeners
 * route through _internalCallbackOnClick, which reads the current IOnDriverCameraHandler at click
 * time and calls onDriverCarPhotoClick on it. mDirtyFlags is the state shared between callers and
 * the rebind pass, and every read or write of it happens under the instance lock; bit 0x4 means a
 * full rebind and 0x1 means the handler changed.
 */
package com.lorbera.driver.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbera.driver.app.R;

public class FragmentDriverCarPhotoBindingImpl extends FragmentDriverCarPhotoBinding implements com.lorbera.driver.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the bindings array. Slots 3 to 8 are filled from this table.
        // Slot 0 (the root) and slots 1 and 2 are the views found through their binding tags.
        sViewsWithIds.put(R.id.linearLayoutDriverSelfie, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.iv_demo_driver_img, 5);
        sViewsWithIds.put(R.id.on_trip_selfie_loading, 6);
        sViewsWithIds.put(R.id.on_trip_selfie_error_txt, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentDriverCarPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each index 0 to 8 used below. mapBindings must run before the
        // private constructor, so its result is passed in as the third argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDriverCarPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on the two listener targets and on the root removes the binding
        // markers once mapping is done; setRootTag then tags the root with this binding.
        this.btnTripactivityDriverCameraImg.setTag(null);
        this.ivTripactivityDriverImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lorbera.driver.app.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.lorbera.driver.app.generated.callback.OnClickListener(this, 1);
        // Called last, so that both callbacks exist before the first executeBindings pass tries to
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone is the full-rebind bit, and it replaces
                // the all-ones start value that the field initializer set.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 2 are the data binding variable ids for the handler and the view model. Any
        // other id returns false, so the caller knows it was not accepted.
        if (3 == variableId) {
            setIOnDriverCameraHandler((com.dorleren.ui.listners.IOnDriverCameraHandler) variable);
        }
        else if (2 == variableId) {
            setDriverCameraViewModel((com.dorleren.ui.viewmodel.DriverCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIOnDriverCameraHandler(@Nullable com.dorleren.ui.listners.IOnDriverCameraHandler IOnDriverCameraHandler) {
        this.mIOnDriverCameraHandler = IOnDriverCameraHandler;
        synchronized(this) {
            // Marks the handler bit and notifies property 3. executeBindings needs no work for
            // this bit, because the click path reads mIOnDriverCameraHandler at the moment the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDriverCameraViewModel(@Nullable com.dorleren.ui.viewmodel.DriverCameraViewModel DriverCameraViewModel) {
        this.mDriverCameraViewModel = DriverCameraViewModel;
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
            // Taking and clearing the flags inside one lock means a change that arrives during the
            // view updates sets fresh bits and gets its own pass, instead of being lost.
            mDirtyFlags = 0;
        }
        com.dorleren.ui.listners.IOnDriverCameraHandler iOnDriverCameraHandler = mIOnDriverCameraHandler;
        // Only a full rebind (bit 0x4) sets the listeners. They never change afterwards, so later
        // passes skip this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnTripactivityDriverCameraImg.setOnClickListener(mCallback7);
            this.ivTripactivityDriverImg.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // iOnDriverCameraHandler != null
                boolean iOnDriverCameraHandlerJavaLangObjectNull = false;
                // iOnDriverCameraHandler
                com.dorleren.ui.listners.IOnDriverCameraHandler iOnDriverCameraHandler = mIOnDriverCameraHandler;

                // With no handler set, a click on the image view does nothing.
                iOnDriverCameraHandlerJavaLangObjectNull = (iOnDriverCameraHandler) != (null);
                if (iOnDriverCameraHandlerJavaLangObjectNull) {

                    iOnDriverCameraHandler.onDriverCarPhotoClick();
                }
                break;
            }
            case 2: {
                // iOnDriverCameraHandler != null
                boolean iOnDriverCameraHandlerJavaLangObjectNull = false;
                // iOnDriverCameraHandler
                com.dorleren.ui.listners.IOnDriverCameraHandler iOnDriverCameraHandler = mIOnDriverCameraHandler;

                iOnDriverCameraHandlerJavaLangObjectNull = (iOnDriverCameraHandler) != (null);
                // Makes the same call as source 1, so the camera button and the image view behave
                // the same.
                if (iOnDriverCameraHandlerJavaLangObjectNull) {

                    iOnDriverCameraHandler.onDriverCarPhotoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iOnDriverCameraHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
