/*
 * Keeps the billing screen's views in step with a view model. Five observable strings fill five
 * text inputs and are filled back from them. Five observable booleans switch five layouts between
 * VISIBLE and GONE. The constructor finds every view once through mapBindings and hands them to
 * the superclass. setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags and
 * ask for a rebind; executeBindings later takes and clears those bits under the object's lock,
 * re-reads and re-registers each dirty field, and writes only the views whose masks match. User
 * edits flow back through five InverseBindingListener fields, which copy the typed text into the
 * matching view-model field.
 */
package com.lorbera.driver.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.lorbera.driver.app.R;

/**
 * Concrete binding for the billing activity layout. The superclass owns the public view fields and
 * mViewModel; this class adds the root layout, two included bottom-sheet bindings, and the
 * dirty-bit logic that decides which of those views a rebind touches.
 */
public class ActivityNewBillingBindingImpl extends ActivityNewBillingBinding {

    /**
     * Left null, so mapBindings gets no include metadata. The included layouts in slots 12, 13 and
     * 14 are instead bound after mapping, each through its own bind call.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the 41-entry bindings array that mapBindings fills. Slots
        // 12 and 15 to 40 are found by id through this table. The other slots read below (0 to 11,
        // 13 and 14) have no entry here, so mapBindings fills them from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 holds the root of an included layout; the superclass receives a binding made
        // from it rather than the raw view.
        sViewsWithIds.put(R.id.lorbera_icons, 12);
        sViewsWithIds.put(R.id.new_billing_header_layout, 15);
        sViewsWithIds.put(R.id.new_billing_header, 16);
        sViewsWithIds.put(R.id.new_billing_header_booking_id, 17);
        sViewsWithIds.put(R.id.new_billing_msg_layout_txt, 18);
        sViewsWithIds.put(R.id.new_billing_txt_km_note, 19);
        sViewsWithIds.put(R.id.new_billing_txt_condition_enter_km, 20);
        sViewsWithIds.put(R.id.new_billing_et_km_text_input_layout, 21);
        sViewsWithIds.put(R.id.new_billing_et_nights_DA_layout, 22);
        sViewsWithIds.put(R.id.new_billing_km_input_error_txt, 23);
        sViewsWithIds.put(R.id.new_billing_customer_info_layout_tolltax, 24);
        sViewsWithIds.put(R.id.new_billing_customer_info_et_tolltax_text_input_layout, 25);
        sViewsWithIds.put(R.id.new_billing_customer_info_layout_parking, 26);
        sViewsWithIds.put(R.id.new_billing_customer_info_et_parking_text_input_layout, 27);
        sViewsWithIds.put(R.id.new_billing_customer_info_layout_statetax, 28);
        sViewsWithIds.put(R.id.new_billing_customer_info_et_statetax_text_input_layout, 29);
        sViewsWithIds.put(R.id.new_billing_webview, 30);
        sViewsWithIds.put(R.id.logo, 31);
        sViewsWithIds.put(R.id.txt_countDown, 32);
        sViewsWithIds.put(R.id.setup_layout, 33);
        sViewsWithIds.put(R.id.phoneNumberLabelTextView, 34);
        sViewsWithIds.put(R.id.setup_otp, 35);
        sViewsWithIds.put(R.id.txt_otp_error, 36);
        sViewsWithIds.put(R.id.setup_next, 37);
        sViewsWithIds.put(R.id.btn_edit_bill_input, 38);
        sViewsWithIds.put(R.id.new_billing_btn_proceed_text, 39);
        sViewsWithIds.put(R.id.new_billing_btn_proceed_progress, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Null when slot 13 was empty after mapping, for example when the inflated layout has no such
     * include; the constructor checks before calling bind.
     */
    @Nullable
    private final com.lorbera.driver.app.databinding.BottomSheetDriverRulesBinding bottomSheetDriverRules;
    @Nullable
    private final com.lorbera.driver.app.databinding.BottomSheetTripDetailsBinding bottomSheetTripDetails;

    /**
     * Public entry point: mapBindings walks the view tree under root once and returns an array of
     * 41 slots, indexed as in sViewsWithIds and the tagged views. The private constructor then
     * casts each slot to its view type.
     */
    public ActivityNewBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the view type actually inflated into that slot, or construction
     * fails with ClassCastException; a slot left null simply gives a null field.
     */
    private ActivityNewBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the base class how many observable local fields this binding tracks. It
        // matches the ids 0 to 9 handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 10
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.Button) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (im.delight.android.webview.AdvancedWebView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , bindings[12] != null ? com.lorbera.driver.app.databinding.LorberaIconsBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.Button) bindings[37]
            , (com.lorbera.app.widget.OtpEditTextFor4Digit) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the binding tag that mapBindings used to find each tagged view. After this point
        // the views are reached only through the fields set here.
        this.bottomSheetHolder.setTag(null);
        this.customerOtpLayout.setTag(null);
        // Slot 0 is the outer RelativeLayout. It is kept privately because no view-model value is
        // bound to it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Binds the two bottom-sheet includes only when their root views were found. Otherwise the
        // fields stay null, so any code that uses them must check for null first.
        this.bottomSheetDriverRules = bindings[13] != null ? com.lorbera.driver.app.databinding.BottomSheetDriverRulesBinding.bind((android.view.View) bindings[13]) : null;
        this.bottomSheetTripDetails = bindings[14] != null ? com.lorbera.driver.app.databinding.BottomSheetTripDetailsBinding.bind((android.view.View) bindings[14]) : null;
        this.newBillingBtnProceedLayout.setTag(null);
        this.newBillingCustomerInfoEtParking.setTag(null);
        this.newBillingCustomerInfoEtStatetax.setTag(null);
        this.newBillingCustomerInfoEtTolltax.setTag(null);
        this.newBillingEtKm.setTag(null);
        this.newBillingEtNightsDA.setTag(null);
        this.newBillingKmLayout.setTag(null);
        this.newBillingLayoutBillView.setTag(null);
        this.newBillingLayoutMsg.setTag(null);
        // Stores this binding on the root view so later lookups of the root return this same
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Schedules the first full bind. The field initializer set every bit of mDirtyFlags, and
        // invalidateAll narrows that to flag 11, which every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Forces every binding expression to be evaluated again on the next pass and reinstalls the
     * text watchers, since those are applied only when flag 11 (0x800) is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Flag 11 already matches every mask in executeBindings, so
            // any other pending bits add nothing.
            mDirtyFlags = 0x800L;
        }
        // Only schedules the work; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning executeBindings has not yet consumed the most
     * recent change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and executeBindings use, so it never sees
            // a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the caller knows the variable only by id. Id 12 is the only one
     * this layout declares; it is routed to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, so the caller can tell that
        // the variable is not part of this layout.
        if (12 == variableId) {
            setViewModel((com.dorleren.ui.viewmodel.NewBillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the view model marks flag 10 (0x400). That bit is in every per-field mask, so the
     * next pass re-reads all ten fields from the new object and moves each listener registration
     * to it.
     */
    @Override
    public void setViewModel(@Nullable com.dorleren.ui.viewmodel.NewBillingViewModel ViewModel) {
        // Stored before the dirty bit is set. A rebind that sees the bit therefore always reads
        // the new reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 12 changed, separately from the view
        // refresh that follows.
        notifyPropertyChanged(12);
        // Coalesces with other pending requests, so several setter calls in a row produce a single
        // executeBindings pass.
        super.requestRebind();
    }

    /**
     * Called for a change on one of the observables registered through updateRegistration.
     * localFieldId is the index that was passed there: 0 extraKm, 1 message layout, 2 button, 3 km
     * layout, 4 OTP layout, 5 toll tax, 6 state tax, 7 webview, 8 parking, 9 night allowance.
     * Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each id having been registered with an ObservableField of the matching
        // element type in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtraKm((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBillingMsgLayoutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBillingButtonVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBillingKmLayoutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsOtpLayoutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTollTax((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelStateTax((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsBillingWebviewVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelParkingCharges((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelNightAllowance((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 9 is ignored and triggers no rebind.
        return false;
    }
    /**
     * Sets flag 0 (0x1) only for field id 0, the id ObservableField reports when its whole value
     * changes. Any other property id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelExtraKm(androidx.databinding.ObservableField<String> ViewModelExtraKm, int fieldId) {
        // For example, typing "12" into the km box calls extraKm.set through the inverse listener,
        // which arrives here with id 0, sets 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) feeds only the visibility of newBillingLayoutMsg in the next pass.
     */
    private boolean onChangeViewModelIsBillingMsgLayoutVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBillingMsgLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) feeds only the visibility of newBillingBtnProceedLayout.
     */
    private boolean onChangeViewModelIsBillingButtonVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBillingButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) feeds only the visibility of newBillingKmLayout.
     */
    private boolean onChangeViewModelIsBillingKmLayoutVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBillingKmLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) feeds only the visibility of customerOtpLayout.
     */
    private boolean onChangeViewModelIsOtpLayoutVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOtpLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20) feeds only the text of the toll-tax input.
     */
    private boolean onChangeViewModelTollTax(androidx.databinding.ObservableField<String> ViewModelTollTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) feeds only the text of the state-tax input.
     */
    private boolean onChangeViewModelStateTax(androidx.databinding.ObservableField<String> ViewModelStateTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 (0x80) feeds only the visibility of newBillingLayoutBillView.
     */
    private boolean onChangeViewModelIsBillingWebviewVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBillingWebviewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 (0x100) feeds only the text of the parking input.
     */
    private boolean onChangeViewModelParkingCharges(androidx.databinding.ObservableField<String> ViewModelParkingCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200) feeds only the text of the night-allowance input.
     */
    private boolean onChangeViewModelNightAllowance(androidx.databinding.ObservableField<String> ViewModelNightAllowance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each block tests dirtyFlags against a mask of its own
     * bit plus 0x400 (new view model) and 0x800 (invalidate all). For example, a lone toll-tax
     * change gives dirtyFlags 0x20: only the 0xc20 blocks match, so only the toll-tax input is
     * rewritten and the other nine values are neither read nor written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while this method
        // runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults matter: when the view model or one of its fields is null, the string stays null
        // and each visibility int stays 0, which the ternaries below turn into GONE.
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraKm = null;
        java.lang.String viewModelExtraKmGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsOtpLayoutVisibleGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingMsgLayoutVisibleGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingKmLayoutVisibleGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTollTax = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateTax = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOtpLayoutVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBillingMsgLayoutVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingWebviewVisibleGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBillingWebviewVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelParkingCharges = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBillingKmLayoutVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBillingButtonVisible = null;
        // Reads mViewModel once, so the whole pass uses one reference even if setViewModel runs
        // concurrently.
        com.dorleren.ui.viewmodel.NewBillingViewModel viewModel = mViewModel;
        java.lang.String viewModelParkingChargesGet = null;
        java.lang.String viewModelNightAllowanceGet = null;
        java.lang.String viewModelTollTaxGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOtpLayoutVisibleGet = false;
        boolean viewModelIsBillingMsgLayoutVisibleGet = false;
        boolean viewModelIsBillingKmLayoutVisibleGet = false;
        java.lang.String viewModelStateTaxGet = null;
        boolean viewModelIsBillingWebviewVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNightAllowance = null;
        boolean viewModelIsBillingButtonVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingButtonVisibleGetViewVISIBLEViewGONE = 0;

        // 0xfff covers flags 0 to 11, every bit that one of the blocks below can react to.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is extraKm's bit together with the view-model and invalidate-all bits.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.extraKm
                    viewModelExtraKm = viewModel != null ? viewModel.getExtraKm() : null;
                    // Points local field 0's listener at the current extraKm object; passing null
                    // removes it. This is what lets a later set on that field reach onFieldChange.
                    updateRegistration(0, viewModelExtraKm);


                    // A null field leaves viewModelExtraKmGet null, which later clears the km
                    // input's text.
                    if (viewModelExtraKm != null) {
                        // read viewModel.extraKm.get()
                        viewModelExtraKmGet = viewModelExtraKm.get();
                    }
            }
            // Mask 0xc02. safeUnbox turns a null view model, a null field or a null Boolean into
            // false, so any missing value hides the message layout.
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.isBillingMsgLayoutVisible
                    viewModelIsBillingMsgLayoutVisible = viewModel != null ? viewModel.isBillingMsgLayoutVisible() : null;
                    updateRegistration(1, viewModelIsBillingMsgLayoutVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingMsgLayoutVisible.get())
                    viewModelIsBillingMsgLayoutVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBillingMsgLayoutVisible != null ? viewModelIsBillingMsgLayoutVisible.get() : null);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelIsBillingMsgLayoutVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingMsgLayoutVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingMsgLayoutVisibleGetViewVISIBLEViewGONE = ((viewModelIsBillingMsgLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc04. The same unboxing applies: the proceed-button layout is VISIBLE only
            // when the field holds Boolean.TRUE.
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.isBillingButtonVisible
                    viewModelIsBillingButtonVisible = viewModel != null ? viewModel.isBillingButtonVisible() : null;
                    updateRegistration(2, viewModelIsBillingButtonVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingButtonVisible.get())
                    viewModelIsBillingButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBillingButtonVisible != null ? viewModelIsBillingButtonVisible.get() : null);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelIsBillingButtonVisibleGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingButtonVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingButtonVisibleGetViewVISIBLEViewGONE = ((viewModelIsBillingButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc08. This block decides the km layout's visibility, again with null counting
            // as hidden.
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.isBillingKmLayoutVisible
                    viewModelIsBillingKmLayoutVisible = viewModel != null ? viewModel.isBillingKmLayoutVisible() : null;
                    updateRegistration(3, viewModelIsBillingKmLayoutVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingKmLayoutVisible.get())
                    viewModelIsBillingKmLayoutVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBillingKmLayoutVisible != null ? viewModelIsBillingKmLayoutVisible.get() : null);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelIsBillingKmLayoutVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingKmLayoutVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingKmLayoutVisibleGetViewVISIBLEViewGONE = ((viewModelIsBillingKmLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc10. This block decides the customer OTP layout's visibility; a missing value
            // gives GONE.
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.isOtpLayoutVisible
                    viewModelIsOtpLayoutVisible = viewModel != null ? viewModel.isOtpLayoutVisible() : null;
                    updateRegistration(4, viewModelIsOtpLayoutVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOtpLayoutVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOtpLayoutVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOtpLayoutVisible != null ? viewModelIsOtpLayoutVisible.get() : null);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOtpLayoutVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOtpLayoutVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOtpLayoutVisibleGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsOtpLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc20. Registers toll tax as local field 5 and reads its current string, which
            // may be null.
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.tollTax
                    viewModelTollTax = viewModel != null ? viewModel.getTollTax() : null;
                    updateRegistration(5, viewModelTollTax);


                    if (viewModelTollTax != null) {
                        // read viewModel.tollTax.get()
                        viewModelTollTaxGet = viewModelTollTax.get();
                    }
            }
            // Mask 0xc40. Registers state tax as local field 6 and reads its current string.
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.stateTax
                    viewModelStateTax = viewModel != null ? viewModel.getStateTax() : null;
                    updateRegistration(6, viewModelStateTax);


                    if (viewModelStateTax != null) {
                        // read viewModel.stateTax.get()
                        viewModelStateTaxGet = viewModelStateTax.get();
                    }
            }
            // Mask 0xc80. This block decides the billing webview container's visibility; a missing
            // value gives GONE.
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.isBillingWebviewVisible
                    viewModelIsBillingWebviewVisible = viewModel != null ? viewModel.isBillingWebviewVisible() : null;
                    updateRegistration(7, viewModelIsBillingWebviewVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingWebviewVisible.get())
                    viewModelIsBillingWebviewVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBillingWebviewVisible != null ? viewModelIsBillingWebviewVisible.get() : null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelIsBillingWebviewVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingWebviewVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingWebviewVisibleGetViewVISIBLEViewGONE = ((viewModelIsBillingWebviewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd00, which is 0x100 plus the view-model and invalidate bits. Registers
            // parking charges as local field 8.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.parkingCharges
                    viewModelParkingCharges = viewModel != null ? viewModel.getParkingCharges() : null;
                    updateRegistration(8, viewModelParkingCharges);


                    if (viewModelParkingCharges != null) {
                        // read viewModel.parkingCharges.get()
                        viewModelParkingChargesGet = viewModelParkingCharges.get();
                    }
            }
            // Mask 0xe00, which is 0x200 plus the view-model and invalidate bits. Registers night
            // allowance as local field 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.nightAllowance
                    viewModelNightAllowance = viewModel != null ? viewModel.getNightAllowance() : null;
                    updateRegistration(9, viewModelNightAllowance);


                    if (viewModelNightAllowance != null) {
                        // read viewModel.nightAllowance.get()
                        viewModelNightAllowanceGet = viewModelNightAllowance.get();
                    }
            }
        }
        // From here on the views are written. Each condition repeats its read block's mask, so a
        // view is touched only when the value computed for it above was actually computed in this
        // pass.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.customerOtpLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOtpLayoutVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.newBillingBtnProceedLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingButtonVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The adapter leaves the view alone when its text already equals the new value. That
            // keeps the two-way loop (edit, field set, rebind) from rewriting the text and moving
            // the cursor on every keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBillingCustomerInfoEtParking, viewModelParkingChargesGet);
        }
        // Watchers are attached only on a full invalidation. Normal field changes never reinstall
        // them, and the adapter replaces any watcher it set earlier rather than stacking a second
        // one.
        if ((dirtyFlags & 0x800L) != 0) {

            // Only the after-change slot carries a listener. Each edit calls that
            // InverseBindingListener, which pushes the new text into the matching view-model
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newBillingCustomerInfoEtParking, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newBillingCustomerInfoEtParkingandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newBillingCustomerInfoEtStatetax, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newBillingCustomerInfoEtStatetaxandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newBillingCustomerInfoEtTolltax, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newBillingCustomerInfoEtTolltaxandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newBillingEtKm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newBillingEtKmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newBillingEtNightsDA, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newBillingEtNightsDAandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Writes state tax into its input; a null value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBillingCustomerInfoEtStatetax, viewModelStateTaxGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBillingCustomerInfoEtTolltax, viewModelTollTaxGet);
        }
        // Km text follows the same rule: it is set only when the extraKm, view-model or invalidate
        // bit was dirty.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBillingEtKm, viewModelExtraKmGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Writes the night allowance into newBillingEtNightsDA, the input whose watcher feeds
            // the same field back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBillingEtNightsDA, viewModelNightAllowanceGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Visibility values are always VISIBLE or GONE, never INVISIBLE, so a hidden layout
            // takes no space.
            this.newBillingKmLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingKmLayoutVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // This toggles the container in slot 8, not the webview itself in slot 30.
            this.newBillingLayoutBillView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingWebviewVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Last write of the pass; the order of these view writes carries no dependency between
            // them.
            this.newBillingLayoutMsg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingMsgLayoutVisibleGetViewVISIBLEViewGONE);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener newBillingCustomerInfoEtParkingandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each parking-input edit. It reads the current text and stores it in
        // viewModel.parkingCharges; that set re-enters through onFieldChange as local field 8 and
        // schedules a rebind whose setText is then a no-op.
        @Override
        public void onChange() {
            // Inverse of viewModel.parkingCharges.get()
            //         is viewModel.parkingCharges.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newBillingCustomerInfoEtParking);
            // localize variables for thread safety
            // viewModel
            com.dorleren.ui.viewmodel.NewBillingViewModel viewModel = mViewModel;
            // viewModel.parkingCharges
            androidx.databinding.ObservableField<java.lang.String> viewModelParkingCharges = null;
            // viewModel.parkingCharges != null
            boolean viewModelParkingChargesJavaLangObjectNull = false;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The view model is read once into a local variable; if it is null, the edit stays
            // only in the view and no field changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The getter is called on every edit, so the listener always writes to whichever
                // field object the view model currently returns.
                viewModelParkingCharges = viewModel.getParkingCharges();

                viewModelParkingChargesJavaLangObjectNull = (viewModelParkingCharges) != (null);
                if (viewModelParkingChargesJavaLangObjectNull) {




                    // A missing parking field on a present view model likewise drops the edit
                    // without error.
                    viewModelParkingCharges.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener newBillingCustomerInfoEtStatetaxandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each state-tax edit and copies the text into viewModel.stateTax. The rebind
        // that set triggers finds matching text and leaves the view alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.stateTax.get()
            //         is viewModel.stateTax.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newBillingCustomerInfoEtStatetax);
            // localize variables for thread safety
            // viewModel.stateTax != null
            boolean viewModelStateTaxJavaLangObjectNull = false;
            // viewModel.stateTax
            androidx.databinding.ObservableField<java.lang.String> viewModelStateTax = null;
            // viewModel
            com.dorleren.ui.viewmodel.NewBillingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Without a view model the typed value is not stored anywhere outside the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStateTax = viewModel.getStateTax();

                viewModelStateTaxJavaLangObjectNull = (viewModelStateTax) != (null);
                if (viewModelStateTaxJavaLangObjectNull) {




                    // Storing the text marks flag 6 through the registration made in
                    // executeBindings.
                    viewModelStateTax.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener newBillingCustomerInfoEtTolltaxandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each toll-tax edit and copies the text into viewModel.tollTax, which marks
        // flag 5 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.tollTax.get()
            //         is viewModel.tollTax.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newBillingCustomerInfoEtTolltax);
            // localize variables for thread safety
            // viewModel.tollTax != null
            boolean viewModelTollTaxJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tollTax
            androidx.databinding.ObservableField<java.lang.String> viewModelTollTax = null;
            // viewModel
            com.dorleren.ui.viewmodel.NewBillingViewModel viewModel = mViewModel;



            // The same null guards apply: an absent view model or field drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTollTax = viewModel.getTollTax();

                viewModelTollTaxJavaLangObjectNull = (viewModelTollTax) != (null);
                if (viewModelTollTaxJavaLangObjectNull) {




                    viewModelTollTax.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener newBillingEtKmandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each km edit and copies the text into viewModel.extraKm as a raw string; no
        // parsing or range check is made here.
        @Override
        public void onChange() {
            // Inverse of viewModel.extraKm.get()
            //         is viewModel.extraKm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newBillingEtKm);
            // localize variables for thread safety
            // viewModel.extraKm != null
            boolean viewModelExtraKmJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorleren.ui.viewmodel.NewBillingViewModel viewModel = mViewModel;
            // viewModel.extraKm
            androidx.databinding.ObservableField<java.lang.String> viewModelExtraKm = null;



            // Exits quietly when the view model is missing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExtraKm = viewModel.getExtraKm();

                viewModelExtraKmJavaLangObjectNull = (viewModelExtraKm) != (null);
                if (viewModelExtraKmJavaLangObjectNull) {




                    // This set is what onFieldChange sees as local field 0, marking 0x1.
                    viewModelExtraKm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener newBillingEtNightsDAandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each night-allowance edit and copies the text into viewModel.nightAllowance,
        // marking flag 9 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.nightAllowance.get()
            //         is viewModel.nightAllowance.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newBillingEtNightsDA);
            // localize variables for thread safety
            // viewModel.nightAllowance
            androidx.databinding.ObservableField<java.lang.String> viewModelNightAllowance = null;
            // viewModel.nightAllowance != null
            boolean viewModelNightAllowanceJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorleren.ui.viewmodel.NewBillingViewModel viewModel = mViewModel;



            // As in the other listeners, a missing view model or field means the edit is not
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNightAllowance = viewModel.getNightAllowance();

                viewModelNightAllowanceJavaLangObjectNull = (viewModelNightAllowance) != (null);
                if (viewModelNightAllowanceJavaLangObjectNull) {




                    // Writes the text as typed, so an empty input stores an empty string rather
                    // than null.
                    viewModelNightAllowance.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.extraKm
        flag 1 (0x2L): viewModel.isBillingMsgLayoutVisible
        flag 2 (0x4L): viewModel.isBillingButtonVisible
        flag 3 (0x8L): viewModel.isBillingKmLayoutVisible
        flag 4 (0x10L): viewModel.isOtpLayoutVisible
        flag 5 (0x20L): viewModel.tollTax
        flag 6 (0x40L): viewModel.stateTax
        flag 7 (0x80L): viewModel.isBillingWebviewVisible
        flag 8 (0x100L): viewModel.parkingCharges
        flag 9 (0x200L): viewModel.nightAllowance
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): viewModel.isBillingWebviewVisible.get() is false
        flag 13 (0x2000L): viewModel.isBillingWebviewVisible.get() is true
        flag 14 (0x4000L): viewModel.isOtpLayoutVisible.get() is false
        flag 15 (0x8000L): viewModel.isOtpLayoutVisible.get() is true
        flag 16 (0x10000L): viewModel.isBillingMsgLayoutVisible.get() is false
        flag 17 (0x20000L): viewModel.isBillingMsgLayoutVisible.get() is true
        flag 18 (0x40000L): viewModel.isBillingKmLayoutVisible.get() is false
        flag 19 (0x80000L): viewModel.isBillingKmLayoutVisible.get() is true
        flag 20 (0x100000L): viewModel.isBillingButtonVisible.get() is false
        flag 21 (0x200000L): viewModel.isBillingButtonVisible.get() is true
    flag mapping end*/
}
