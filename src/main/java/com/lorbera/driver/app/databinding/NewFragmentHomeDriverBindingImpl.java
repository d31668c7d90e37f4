/*
 * Keeps a driver home screen in step with a view model of observable fields, and sends its five
 * clickable areas to a handler. Setters and field-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits, re-reads only the
 * affected view-model fields, and pushes text and visibility to the views. Bits 0 to 7 track the
 * eight observable fields, which are registered in local slots 0 to 7. Bit 8 tracks the handler,
 * bit 9 the view model and bit 10 a full invalidation. Clicks go through five callback objects
 * whose ids pick a handler method in _internalCallbackOnClick.
 */
package com.lorbera.driver.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbera.driver.app.R;
import com.lorbera.driver.app.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each callback object built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class NewFragmentHomeDriverBindingImpl extends NewFragmentHomeDriverBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * fills; the constructor reads those views from slots 11 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_driver_name, 11);
        sViewsWithIds.put(R.id.btn_starttrip, 12);
        sViewsWithIds.put(R.id.newBusiness, 13);
        sViewsWithIds.put(R.id.report_button_parent, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This slot 10 view only has its visibility driven, from
     * unSupportedAndroidDeviceErrorVisibility, and it gets no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * The five callbacks are built once in the constructor and are attached to views only when bit
     * 10 is set; their ids 1 to 5 select the case in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root and returns 15 slots: 0 to 10 found through the layout's binding
     * tags, and 11 to 14 through sViewsWithIds. The private constructor then casts each slot to
     * its view type.
     */
    public NewFragmentHomeDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewFragmentHomeDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields this binding can register, matching slots 0
        // to 7 used by updateRegistration and onFieldChange. The remaining arguments hand the
        // views to the superclass in its parameter order, so each slot index must hold a view of
        // the type it is cast to, or the cast throws ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on each bound view that mapBindings used to locate it, leaving the views
        // untagged once they are held in fields.
        this.homefragTxtDriverName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.newBusinessLayout.setTag(null);
        this.newTrip.setTag(null);
        this.newTripNotification.setTag(null);
        this.newbusinessCount.setTag(null);
        this.partnerRequest.setTag(null);
        this.reportButton.setTag(null);
        this.startTrip.setTag(null);
        this.startTripNotification.setTag(null);
        // Stores this binding on the root view so it can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 3);
        // This must run after the callbacks are assigned, because the first executeBindings pass
        // sees bit 10 and attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (4 == variableId) {
            setIOnDriverHomeHandler((com.dorleren.ui.listners.IOnDriverHomeHandler) variable);
        }
        else if (10 == variableId) {
            setNewDriverHomeViewModel((com.dorleren.ui.viewmodel.NewDriverHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 8, which no mask in executeBindings tests, so a new handler causes no view update.
     * Clicks still pick it up, because _internalCallbackOnClick reads mIOnDriverHomeHandler each
     * time a click fires. Passing null makes every click do nothing.
     */
    public void setIOnDriverHomeHandler(@Nullable com.dorleren.ui.listners.IOnDriverHomeHandler IOnDriverHomeHandler) {
        this.mIOnDriverHomeHandler = IOnDriverHomeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 9, which every view-model mask from 0x601 to 0x680 contains. The next pass
     * therefore re-reads all eight fields from the new view model and moves each registration to
     * its fields. With null, counts show "0", the driver name is set to null and every visibility
     * becomes 0, which is View.VISIBLE.
     */
    public void setNewDriverHomeViewModel(@Nullable com.dorleren.ui.viewmodel.NewDriverHomeViewModel NewDriverHomeViewModel) {
        this.mNewDriverHomeViewModel = NewDriverHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewDriverHomeViewModelNewBusinessCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNewDriverHomeViewModelNewBusinessLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeNewDriverHomeViewModelDriverName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNewDriverHomeViewModelUpcomingTripCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeNewDriverHomeViewModelUpcomingTripLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeNewDriverHomeViewModelPartnerRequestLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeNewDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeNewDriverHomeViewModelAssignedTripCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the seven handlers below, it marks only its own bit (0x1 here) and only when fieldId is
     * 0, the id an ObservableField reports when its value is set. Any other fieldId returns false
     * and triggers no rebind.
     */
    private boolean onChangeNewDriverHomeViewModelNewBusinessCount(androidx.databinding.ObservableField<java.lang.Integer> NewDriverHomeViewModelNewBusinessCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewDriverHomeViewModelNewBusinessLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> NewDriverHomeViewModelNewBusinessLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds homefragTxtDriverName; the value is a String, so it is passed on without
     * unboxing.
     */
    private boolean onChangeNewDriverHomeViewModelDriverName(androidx.databinding.ObservableField<java.lang.String> NewDriverHomeViewModelDriverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewDriverHomeViewModelUpcomingTripCount(androidx.databinding.ObservableField<java.lang.Integer> NewDriverHomeViewModelUpcomingTripCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewDriverHomeViewModelUpcomingTripLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> NewDriverHomeViewModelUpcomingTripLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewDriverHomeViewModelPartnerRequestLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> NewDriverHomeViewModelPartnerRequestLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility(androidx.databinding.ObservableField<java.lang.Integer> NewDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the text of newTripNotification, not a visibility.
     */
    private boolean onChangeNewDriverHomeViewModelAssignedTripCount(androidx.databinding.ObservableField<java.lang.Integer> NewDriverHomeViewModelAssignedTripCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the view model, a field or its value is null. Ints stay 0,
        // which is View.VISIBLE for visibilities and "0" for counts, and the driver name stays
        // null.
        androidx.databinding.ObservableField<java.lang.Integer> newDriverHomeViewModelNewBusinessCount = null;
        int newDriverHomeViewModelNewBusinessCountGet = 0;
        com.dorleren.ui.listners.IOnDriverHomeHandler iOnDriverHomeHandler = mIOnDriverHomeHandler;
        androidx.databinding.ObservableField<java.lang.Integer> newDriverHomeViewModelNewBusinessLayoutVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> newDriverHomeViewModelUpcomingTripCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> newDriverHomeViewModelUpcomingTripLayoutVisibility = null;
        int newDriverHomeViewModelUpcomingTripLayoutVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> newDriverHomeViewModelPartnerRequestLayoutVisibility = null;
        com.dorleren.ui.viewmodel.NewDriverHomeViewModel newDriverHomeViewModel = mNewDriverHomeViewModel;
        int newDriverHomeViewModelPartnerRequestLayoutVisibilityGet = 0;
        int newDriverHomeViewModelNewBusinessLayoutVisibilityJavaLangIntegerGet = 0;
        androidx.databinding.ObservableField<java.lang.String> newDriverHomeViewModelDriverName = null;
        int newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> newDriverHomeViewModelAssignedTripCount = null;
        java.lang.String newDriverHomeViewModelUpcomingTripCountGetStringValueOf = null;
        int newDriverHomeViewModelAssignedTripCountGet = 0;
        int newDriverHomeViewModelUpcomingTripCountGet = 0;
        java.lang.String newDriverHomeViewModelAssignedTripCountGetStringValueOf = null;
        java.lang.String newDriverHomeViewModelNewBusinessCountGetStringValueOf = null;
        java.lang.String driverNameText = null;

        // 0x6ff covers bits 0 to 7, 9 and 10 but not bit 8, so a pass caused only by a handler
        // change skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 = 0x400 | 0x200 | 0x1, so the count is re-read on a full invalidation, on a
            // new view model, or on a change to newBusinessCount itself. Each block below follows
            // the same pattern with its own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.newBusinessCount
                        newDriverHomeViewModelNewBusinessCount = newDriverHomeViewModel.getNewBusinessCount();
                    }
                    // This runs even when the field is null, so slot 0 stops listening to a field
                    // from a previous view model. A non-null field is registered so that its later
                    // changes reach onFieldChange with localFieldId 0.
                    updateRegistration(0, newDriverHomeViewModelNewBusinessCount);


                    // safeUnbox turns a null Integer into 0. For example, get() returning 7 gives
                    // the text "7", and an unset value gives "0".
                    if (newDriverHomeViewModelNewBusinessCount != null) {
                        // read NewDriverHomeViewModel.newBusinessCount.get()
                        newDriverHomeViewModelNewBusinessCountGet = androidx.databinding.ViewDataBinding.safeUnbox(newDriverHomeViewModelNewBusinessCount.get());
                    }
                    // read String.valueOf(NewDriverHomeViewModel.newBusinessCount.get())
                    newDriverHomeViewModelNewBusinessCountGetStringValueOf = java.lang.String.valueOf(newDriverHomeViewModelNewBusinessCountGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.newBusinessLayoutVisibility
                        newDriverHomeViewModelNewBusinessLayoutVisibility = newDriverHomeViewModel.getNewBusinessLayoutVisibility();
                    }
                    updateRegistration(1, newDriverHomeViewModelNewBusinessLayoutVisibility);


                    // The raw Integer is later handed to setVisibility, so it is expected to hold
                    // a View visibility constant.
                    if (newDriverHomeViewModelNewBusinessLayoutVisibility != null) {
                        // read NewDriverHomeViewModel.newBusinessLayoutVisibility.get()
                        newDriverHomeViewModelNewBusinessLayoutVisibilityJavaLangIntegerGet = androidx.databinding.ViewDataBinding.safeUnbox(newDriverHomeViewModelNewBusinessLayoutVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.driverName
                        newDriverHomeViewModelDriverName = newDriverHomeViewModel.getDriverName();
                    }
                    updateRegistration(2, newDriverHomeViewModelDriverName);


                    // get() may return null, and that null String is passed to setText as it is.
                    if (newDriverHomeViewModelDriverName != null) {
                        // read NewDriverHomeViewModel.driverName.get()
                        driverNameText = newDriverHomeViewModelDriverName.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.upcomingTripCount
                        newDriverHomeViewModelUpcomingTripCount = newDriverHomeViewModel.getUpcomingTripCount();
                    }
                    updateRegistration(3, newDriverHomeViewModelUpcomingTripCount);


                    if (newDriverHomeViewModelUpcomingTripCount != null) {
                        // read NewDriverHomeViewModel.upcomingTripCount.get()
                        newDriverHomeViewModelUpcomingTripCountGet = androidx.databinding.ViewDataBinding.safeUnbox(newDriverHomeViewModelUpcomingTripCount.get());
                    }
                    // read String.valueOf(NewDriverHomeViewModel.upcomingTripCount.get())
                    newDriverHomeViewModelUpcomingTripCountGetStringValueOf = java.lang.String.valueOf(newDriverHomeViewModelUpcomingTripCountGet);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.upcomingTripLayoutVisibility
                        newDriverHomeViewModelUpcomingTripLayoutVisibility = newDriverHomeViewModel.getUpcomingTripLayoutVisibility();
                    }
                    updateRegistration(4, newDriverHomeViewModelUpcomingTripLayoutVisibility);


                    if (newDriverHomeViewModelUpcomingTripLayoutVisibility != null) {
                        // read NewDriverHomeViewModel.upcomingTripLayoutVisibility.get()
                        newDriverHomeViewModelUpcomingTripLayoutVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(newDriverHomeViewModelUpcomingTripLayoutVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.partnerRequestLayoutVisibility
                        newDriverHomeViewModelPartnerRequestLayoutVisibility = newDriverHomeViewModel.getPartnerRequestLayoutVisibility();
                    }
                    updateRegistration(5, newDriverHomeViewModelPartnerRequestLayoutVisibility);


                    if (newDriverHomeViewModelPartnerRequestLayoutVisibility != null) {
                        // read NewDriverHomeViewModel.partnerRequestLayoutVisibility.get()
                        newDriverHomeViewModelPartnerRequestLayoutVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(newDriverHomeViewModelPartnerRequestLayoutVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.unSupportedAndroidDeviceErrorVisibility
                        newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility = newDriverHomeViewModel.getUnSupportedAndroidDeviceErrorVisibility();
                    }
                    updateRegistration(6, newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility);


                    if (newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility != null) {
                        // read NewDriverHomeViewModel.unSupportedAndroidDeviceErrorVisibility.get()
                        newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (newDriverHomeViewModel != null) {
                        // read NewDriverHomeViewModel.assignedTripCount
                        newDriverHomeViewModelAssignedTripCount = newDriverHomeViewModel.getAssignedTripCount();
                    }
                    updateRegistration(7, newDriverHomeViewModelAssignedTripCount);


                    if (newDriverHomeViewModelAssignedTripCount != null) {
                        // read NewDriverHomeViewModel.assignedTripCount.get()
                        newDriverHomeViewModelAssignedTripCountGet = androidx.databinding.ViewDataBinding.safeUnbox(newDriverHomeViewModelAssignedTripCount.get());
                    }
                    // read String.valueOf(NewDriverHomeViewModel.assignedTripCount.get())
                    newDriverHomeViewModelAssignedTripCountGetStringValueOf = java.lang.String.valueOf(newDriverHomeViewModelAssignedTripCountGet);
            }
        }
        // Each write is guarded by the same mask as the read that produced its value, so no
        // default value reaches a view whose group was not dirty.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homefragTxtDriverName, driverNameText);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView10.setVisibility(newDriverHomeViewModelUnSupportedAndroidDeviceErrorVisibilityGet);
        }
        // Listeners are attached only on bit 10. The callback objects never change, and they read
        // the handler at click time, so a new view model or handler needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.newBusinessLayout.setOnClickListener(mCallback11);
            this.newTrip.setOnClickListener(mCallback8);
            this.partnerRequest.setOnClickListener(mCallback10);
            this.reportButton.setOnClickListener(mCallback12);
            this.startTrip.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // A null field or value reaches here as 0, which shows newBusinessLayout as
            // View.VISIBLE.
            this.newBusinessLayout.setVisibility(newDriverHomeViewModelNewBusinessLayoutVisibilityJavaLangIntegerGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // assignedTripCount feeds newTripNotification, while upcomingTripCount feeds
            // startTripNotification further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newTripNotification, newDriverHomeViewModelAssignedTripCountGetStringValueOf);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newbusinessCount, newDriverHomeViewModelNewBusinessCountGetStringValueOf);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.partnerRequest.setVisibility(newDriverHomeViewModelPartnerRequestLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.startTrip.setVisibility(newDriverHomeViewModelUpcomingTripLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTripNotification, newDriverHomeViewModelUpcomingTripCountGetStringValueOf);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; any id outside 1 to 5 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // iOnDriverHomeHandler
                com.dorleren.ui.listners.IOnDriverHomeHandler iOnDriverHomeHandler = mIOnDriverHomeHandler;
                // iOnDriverHomeHandler != null
                boolean iOnDriverHomeHandlerJavaLangObjectNull = false;



                // The handler is copied into a local before the null check, so a concurrent
                // setIOnDriverHomeHandler(null) cannot land between the check and the call. With
                // no handler, the click is dropped.
                iOnDriverHomeHandlerJavaLangObjectNull = (iOnDriverHomeHandler) != (null);
                if (iOnDriverHomeHandlerJavaLangObjectNull) {




                    // Case 1 comes from clicks on newTrip.
                    iOnDriverHomeHandler.onAssignedTripLayoutClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // iOnDriverHomeHandler
                com.dorleren.ui.listners.IOnDriverHomeHandler iOnDriverHomeHandler = mIOnDriverHomeHandler;
                // iOnDriverHomeHandler != null
                boolean iOnDriverHomeHandlerJavaLangObjectNull = false;



                iOnDriverHomeHandlerJavaLangObjectNull = (iOnDriverHomeHandler) != (null);
                if (iOnDriverHomeHandlerJavaLangObjectNull) {




                    // Case 2 comes from clicks on startTrip.
                    iOnDriverHomeHandler.onUpcomingTripLayoutClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // iOnDriverHomeHandler
                com.dorleren.ui.listners.IOnDriverHomeHandler iOnDriverHomeHandler = mIOnDriverHomeHandler;
                // iOnDriverHomeHandler != null
                boolean iOnDriverHomeHandlerJavaLangObjectNull = false;



                iOnDriverHomeHandlerJavaLangObjectNull = (iOnDriverHomeHandler) != (null);
                if (iOnDriverHomeHandlerJavaLangObjectNull) {




                    // Case 3 comes from clicks on partnerRequest.
                    iOnDriverHomeHandler.onPartnerRequestLayoutClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // iOnDriverHomeHandler != null
                boolean iOnDriverHomeHandlerJavaLangObjectNull = false;
                // iOnDriverHomeHandler
                com.dorleren.ui.listners.IOnDriverHomeHandler iOnDriverHomeHandler = mIOnDriverHomeHandler;



                iOnDriverHomeHandlerJavaLangObjectNull = (iOnDriverHomeHandler) != (null);
                if (iOnDriverHomeHandlerJavaLangObjectNull) {




                    // Case 4 comes from clicks on newBusinessLayout.
                    iOnDriverHomeHandler.onNewBusinessLayoutClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // iOnDriverHomeHandler != null
                boolean iOnDriverHomeHandlerJavaLangObjectNull = false;
                // iOnDriverHomeHandler
                com.dorleren.ui.listners.IOnDriverHomeHandler iOnDriverHomeHandler = mIOnDriverHomeHandler;



                iOnDriverHomeHandlerJavaLangObjectNull = (iOnDriverHomeHandler) != (null);
                if (iOnDriverHomeHandlerJavaLangObjectNull) {




                    // Case 5 comes from clicks on reportButton.
                    iOnDriverHomeHandler.onReportButtonclick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newDriverHomeViewModel.newBusinessCount
        flag 1 (0x2L): newDriverHomeViewModel.newBusinessLayoutVisibility
        flag 2 (0x4L): newDriverHomeViewModel.driverName
        flag 3 (0x8L): newDriverHomeViewModel.upcomingTripCount
        flag 4 (0x10L): newDriverHomeViewModel.upcomingTripLayoutVisibility
        flag 5 (0x20L): newDriverHomeViewModel.partnerRequestLayoutVisibility
        flag 6 (0x40L): newDriverHomeViewModel.unSupportedAndroidDeviceErrorVisibility
        flag 7 (0x80L): newDriverHomeViewModel.assignedTripCount
        flag 8 (0x100L): iOnDriverHomeHandler
        flag 9 (0x200L): newDriverHomeViewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
