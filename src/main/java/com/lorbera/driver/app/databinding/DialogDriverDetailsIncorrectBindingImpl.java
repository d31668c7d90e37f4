/*
 * Shows or hides three pairs of input views inside a LinearLayout root, driven by three nullable
 * Boolean variables: true hides a pair with View.GONE, while false or null leaves it View.VISIBLE.
 * Each setter, called directly or through setVariable's ids 7, 8 and 9, stores its value and sets
 * one bit in a shared dirty mask under a lock on this object. It then notifies listeners and asks
 * for a rebind. executeBindings later takes and clears the mask in one locked step. It writes only
 * the pairs whose bit, or the full-refresh bit 0x8 set by invalidateAll, is present.
 */
package com.lorbera.driver.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbera.driver.app.R;

public class DialogDriverDetailsIncorrectBindingImpl extends DialogDriverDetailsIncorrectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only setup_next is found by its id, and it lands in slot 7 of the bindings array;
        // mapBindings fills the other slots from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setup_next, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDriverDetailsIncorrectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the LinearLayout root, 1 to 6 alternate TextInputLayout and
        // TextInputEditText, and 7 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDriverDetailsIncorrectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            );
        // Tags are cleared on each mapped view; the button in slot 7, found by id, is not touched
        // here.
        this.carNumberEditText.setTag(null);
        this.carNumberTextView.setTag(null);
        this.driverNameEditText.setTag(null);
        this.driverNameTextView.setTag(null);
        this.driverNumberEditText.setTag(null);
        this.driverNumberTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-refresh bit, so the first
        // executeBindings applies all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x8 lies in all three masks 0x9, 0xa and 0xc, so it
                // alone refreshes every pair.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter since the last executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value that is not a Boolean fails the cast with ClassCastException; an unknown id changes
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: isCarNumberCorrect
        if (7 == variableId) {
            setIsCarNumberCorrect((java.lang.Boolean) variable);
        }
        // 8: isDriverMobileNumberCorrect
        else if (8 == variableId) {
            setIsDriverMobileNumberCorrect((java.lang.Boolean) variable);
        }
        // 9: isDriverNameCorrect
        else if (9 == variableId) {
            setIsDriverNameCorrect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCarNumberCorrect(@Nullable java.lang.Boolean IsCarNumberCorrect) {
        // Null is allowed here and makes executeBindings show the car number views.
        this.mIsCarNumberCorrect = IsCarNumberCorrect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners get property id 7, the same id setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsDriverMobileNumberCorrect(@Nullable java.lang.Boolean IsDriverMobileNumberCorrect) {
        this.mIsDriverMobileNumberCorrect = IsDriverMobileNumberCorrect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsDriverNameCorrect(@Nullable java.lang.Boolean IsDriverNameCorrect) {
        this.mIsDriverNameCorrect = IsDriverNameCorrect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under one lock means a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once, so one pass uses a single value of each.
        java.lang.Boolean isCarNumberCorrect = mIsCarNumberCorrect;
        java.lang.Boolean isDriverMobileNumberCorrect = mIsDriverMobileNumberCorrect;
        java.lang.Boolean isDriverNameCorrect = mIsDriverNameCorrect;
        // 0 equals View.VISIBLE, so a null variable whose bit is dirty leaves its views visible.
        int isCarNumberCorrectViewGONEViewVISIBLE = 0;
        int isDriverMobileNumberCorrectViewGONEViewVISIBLE = 0;
        int isDriverNameCorrectViewGONEViewVISIBLE = 0;

        // 0x9 is bit 0x1 plus 0x8; after setIsCarNumberCorrect(true) the mask is 0x1, this test
        // passes and gives View.GONE, while the 0xa and 0xc tests fail.
        if ((dirtyFlags & 0x9L) != 0) {



                // The null check keeps unboxing from throwing NullPointerException.
                if (isCarNumberCorrect != null) {
                    // read isCarNumberCorrect
                    boolean isCarNumberCorrect1 = isCarNumberCorrect;


                    dirtyFlags |= isCarNumberCorrect1 ? 0x200L : 0x100L;


                    // read isCarNumberCorrect ? View.GONE : View.VISIBLE
                    isCarNumberCorrectViewGONEViewVISIBLE = isCarNumberCorrect1 ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // 0xa pairs bit 0x2 of the mobile number setter with 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                if (isDriverMobileNumberCorrect != null) {
                    // read isDriverMobileNumberCorrect
                    boolean isDriverMobileNumberCorrect1 = isDriverMobileNumberCorrect;


                    dirtyFlags |= isDriverMobileNumberCorrect1 ? 0x20L : 0x10L;


                    // read isDriverMobileNumberCorrect ? View.GONE : View.VISIBLE
                    isDriverMobileNumberCorrectViewGONEViewVISIBLE = isDriverMobileNumberCorrect1 ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // 0xc pairs bit 0x4 of the name setter with 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                if (isDriverNameCorrect != null) {
                    // read isDriverNameCorrect
                    boolean isDriverNameCorrect1 = isDriverNameCorrect;


                    dirtyFlags |= isDriverNameCorrect1 ? 0x80L : 0x40L;


                    // read isDriverNameCorrect ? View.GONE : View.VISIBLE
                    isDriverNameCorrectViewGONEViewVISIBLE = isDriverNameCorrect1 ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // The same masks decide which pairs are written, so a pair is set only when its value was
        // computed in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            this.carNumberEditText.setVisibility(isCarNumberCorrectViewGONEViewVISIBLE);
            this.carNumberTextView.setVisibility(isCarNumberCorrectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.driverNameEditText.setVisibility(isDriverNameCorrectViewGONEViewVISIBLE);
            this.driverNameTextView.setVisibility(isDriverNameCorrectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.driverNumberEditText.setVisibility(isDriverMobileNumberCorrectViewGONEViewVISIBLE);
            this.driverNumberTextView.setVisibility(isDriverMobileNumberCorrectViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCarNumberCorrect
        flag 1 (0x2L): isDriverMobileNumberCorrect
        flag 2 (0x4L): isDriverNameCorrect
        flag 3 (0x8L): null
        flag 4 (0x10L): isDriverMobileNumberCorrect false
        flag 5 (0x20L): isDriverMobileNumberCorrect true
        flag 6 (0x40L): isDriverNameCorrect false
        flag 7 (0x80L): isDriverNameCorrect true
        flag 8 (0x100L): isCarNumberCorrect false
        flag 9 (0x200L): isCarNumberCorrect true
    flag mapping end*/
}
