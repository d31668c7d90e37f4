/*
 * Binds the driver-selfie layout, wiring two clickable views to the camera handler and the loading
 * spinner's visibility to a Boolean observable field on the view model. Setting either variable
 * ORs a bit into mDirtyFlags and requests a rebind. A change inside the observed field arrives
 * through onFieldChange and sets its own bit. executeBindings then takes the flags under the lock
 * and updates only what the set bits call for: listeners on a full rebind, and spinner visibility
 * when the field, the view model or everything changed. Clicks are dispatched by source id and
 * read the handler at click time.
 */
package com.lorbera.driver.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbera.driver.app.R;

public class FragmentDriverSelfieBindingImpl extends FragmentDriverSelfieBinding implements com.lorbera.driver.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 come from this id table. Slots 1 to 3 are the views holding binding
        // expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.linearLayoutDriverSelfie, 4);
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.iv_demo_driver_img, 6);
        sViewsWithIds.put(R.id.on_trip_selfie_error_txt, 7);
        sViewsWithIds.put(R.id.btn_upload, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentDriverSelfieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDriverSelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable-field slot, index 0, for the view model's progress-bar field,
        // which executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnTripactivityDriverCameraImg.setTag(null);
        this.ivTripactivityDriverImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The spinner's tag is cleared too, since its visibility is bound and it was located
        // through that tag.
        this.onTripSelfieLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorbera.driver.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lorbera.driver.app.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit here. It replaces the all-ones start value that the
                // field initializer set.
                mDirtyFlags = 0x8L;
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
        // Variable ids 3 and 2 select the handler and the view model. Other ids return false.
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
            // Bit 0x2 sits outside the 0xd mask, so a new handler on its own changes no view.
            // Clicks pick it up when they read the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDriverCameraViewModel(@Nullable com.dorleren.ui.viewmodel.DriverCameraViewModel DriverCameraViewModel) {
        this.mDriverCameraViewModel = DriverCameraViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so a new view model makes executeBindings re-read
            // its progress-bar field and re-register the observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so the cast matches what updateRegistration
                // stored there.
                return onChangeDriverCameraViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverCameraViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> DriverCameraViewModelProgressBarVisibility, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField reports when its value is set.
        // Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleren.ui.listners.IOnDriverCameraHandler iOnDriverCameraHandler = mIOnDriverCameraHandler;
        com.dorleren.ui.viewmodel.DriverCameraViewModel driverCameraViewModel = mDriverCameraViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> driverCameraViewModelProgressBarVisibility = null;
        java.lang.Boolean driverCameraViewModelProgressBarVisibilityGet = null;
        int driverCameraViewModelProgressBarVisibilityViewVISIBLEInt0Int8 = 0;
        boolean driverCameraViewModelProgressBarVisibilityGetBoxedDriverCameraViewModelProgressBarVisibilityViewVISIBLE = false;

        // 0xd is 0x1 | 0x4 | 0x8. It fires when the field's value changed, the view model changed,
        // or a full rebind is due, and any of these recomputes visibility.
        if ((dirtyFlags & 0xdL) != 0) {



                if (driverCameraViewModel != null) {
                    // read driverCameraViewModel.progressBarVisibility
                    driverCameraViewModelProgressBarVisibility = driverCameraViewModel.getProgressBarVisibility();
                }
                // Re-points slot 0 at the current field. With a null view model this passes null,
                // which drops the listener on any earlier field.
                updateRegistration(0, driverCameraViewModelProgressBarVisibility);


                if (driverCameraViewModelProgressBarVisibility != null) {
                    // read driverCameraViewModel.progressBarVisibility.get()
                    driverCameraViewModelProgressBarVisibilityGet = driverCameraViewModelProgressBarVisibility.get();
                }


                // a missing value counts as false
                driverCameraViewModelProgressBarVisibilityGetBoxedDriverCameraViewModelProgressBarVisibilityViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(driverCameraViewModelProgressBarVisibilityGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(driverCameraViewModelProgressBarVisibilityGetBoxedDriverCameraViewModelProgressBarVisibilityViewVISIBLE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // VISIBLE (0) when true, GONE (8) otherwise
            driverCameraViewModelProgressBarVisibilityViewVISIBLEInt0Int8 = driverCameraViewModelProgressBarVisibilityGetBoxedDriverCameraViewModelProgressBarVisibilityViewVISIBLE ? 0 : 8;
        }
        // Listeners are attached only on a full rebind. They call back through
        // _internalCallbackOnClick, so they need no refresh when the handler changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnTripactivityDriverCameraImg.setOnClickListener(mCallback2);
            this.ivTripactivityDriverImg.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a null view model, or a field holding null, unboxes to false and yields 8,
            // which hides the spinner. A field holding true yields 0 and shows it.
            this.onTripSelfieLoading.setVisibility(driverCameraViewModelProgressBarVisibilityViewVISIBLEInt0Int8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from mCallback1 on the image view. With no handler set, the click is
            // dropped.
            case 1: {
                // iOnDriverCameraHandler != null
                boolean iOnDriverCameraHandlerJavaLangObjectNull = false;
                // iOnDriverCameraHandler
                com.dorleren.ui.listners.IOnDriverCameraHandler iOnDriverCameraHandler = mIOnDriverCameraHandler;

                iOnDriverCameraHandlerJavaLangObjectNull = (iOnDriverCameraHandler) != (null);
                if (iOnDriverCameraHandlerJavaLangObjectNull) {

                    iOnDriverCameraHandler.onDriverSelfiePhotoClick();
                }
                break;
            }
            // Source 2 comes from mCallback2 on the camera button and makes the same call as
            // source 1.
            case 2: {
                // iOnDriverCameraHandler != null
                boolean iOnDriverCameraHandlerJavaLangObjectNull = false;
                // iOnDriverCameraHandler
                com.dorleren.ui.listners.IOnDriverCameraHandler iOnDriverCameraHandler = mIOnDriverCameraHandler;

                iOnDriverCameraHandlerJavaLangObjectNull = (iOnDriverCameraHandler) != (null);
                if (iOnDriverCameraHandlerJavaLangObjectNull) {

                    iOnDriverCameraHandler.onDriverSelfiePhotoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driverCameraViewModel.progressBarVisibility
        flag 1 (0x2L): iOnDriverCameraHandler
        flag 2 (0x4L): driverCameraViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): driverCameraViewModel.progressBarVisibility.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): driverCameraViewModel.progressBarVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
