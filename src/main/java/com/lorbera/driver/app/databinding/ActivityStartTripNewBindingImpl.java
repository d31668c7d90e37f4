/*
 * Binds the start-trip screen's views to a trip view model and a click handler, and updates only
 * the parts whose inputs changed. Setters and observable-change callbacks each OR a bit into
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits, re-reads and re-registers the matching view-model observables, and writes values
 * into views, each write guarded by its own bit mask. The view model's observables occupy listener
 * slots 0 to 6, which onFieldChange maps back to dirty bits 0x1 to 0x40. Three click listeners
 * route through _internalCallbackOnClick to whichever handler is set when the click happens.
 */
package com.lorbera.driver.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbera.driver.app.R;

/**
 * Implements the click callback interface so that the three listener objects built in the
 * constructor can call _internalCallbackOnClick on this instance, each passing its own source id.
 */
public class ActivityStartTripNewBindingImpl extends ActivityStartTripNewBinding implements com.lorbera.driver.app.generated.callback.OnClickListener.Listener {

    /**
     * Left null because no include is registered through this table; slots 12 to 14 reach the
     * constructor as plain views, and the constructor wraps each one with that include's own bind
     * method.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places six views that are found by id alone at slots 15 to 20 of the 21-slot array that
        // mapBindings fills. The private constructor reads those slots by the same indexes, for
        // example frame at 20 and imageView at 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_mode_switch, 15);
        sViewsWithIds.put(R.id.trip_iv_stat, 16);
        sViewsWithIds.put(R.id.tripactivity_screen_bookingId, 17);
        sViewsWithIds.put(R.id.swipBtnMainLayout, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.frame, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Include bindings for slots 12, 13 and 14. Each stays null when its slot was not filled, so
     * any code using them must check for null.
     */
    @Nullable
    private final com.lorbera.driver.app.databinding.LorberaIconsBinding mboundView10;
    @Nullable
    private final com.lorbera.driver.app.databinding.BottomSheetDriverRulesBinding mboundView11;
    @Nullable
    private final com.lorbera.driver.app.databinding.BottomSheetTripDetailsBinding mboundView111;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Click listeners created once in the constructor with source ids 3, 2 and 1. Because the
     * handler is read at click time, these final listeners never need rebuilding when the handler
     * changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Entry point from inflation: mapBindings walks the root view and returns the 21-entry array
     * whose fixed indexes the private constructor relies on.
     */
    public ActivityStartTripNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each typed view to the superclass by fixed slot index, then clears tags, wraps the
     * includes, creates the click listeners and schedules a full bind. A slot holding a view of
     * another type makes its cast throw ClassCastException.
     */
    private ActivityStartTripNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable listener slots, matching the ids 0 to 6 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lorbera.app.widget.ModeSwitcherLayout) bindings[15]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.shuhart.stepview.StepView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dorleren.widget.SwipeButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags of the views located through mapBindings; the views found by id alone
        // are not touched here.
        this.bottomSheetHolder.setTag(null);
        this.destinationAddress.setTag(null);
        this.ivTripActivityCloseTripendNote.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each include is bound only if its slot was filled; a null slot leaves that include
        // binding null instead of throwing.
        this.mboundView10 = bindings[12] != null ? com.lorbera.driver.app.databinding.LorberaIconsBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView11 = bindings[13] != null ? com.lorbera.driver.app.databinding.BottomSheetDriverRulesBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView111 = bindings[14] != null ? com.lorbera.driver.app.databinding.BottomSheetTripDetailsBinding.bind((android.view.View) bindings[14]) : null;
        this.mdParent.setTag(null);
        this.openNavigation.setTag(null);
        this.lorberaIcons.setTag(null);
        this.stepView1.setTag(null);
        this.swipeButton.setTag(null);
        this.tripActivityCardNoteTripend.setTag(null);
        this.tripActivityCountdownLayout.setTag(null);
        this.tripActivityTvCountdown.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.lorbera.driver.app.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id that _internalCallbackOnClick switches on: as wired
        // in executeBindings, 1 is the destination-address click, 2 opens navigation and 3 closes
        // the trip-end note.
        mCallback4 = new com.lorbera.driver.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lorbera.driver.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the single full-bind bit 0x400 and requests the
        // first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is contained in every mask that executeBindings tests (0x67f, 0x601 to
                // 0x640, 0x480 and 0x400 itself). This one bit therefore makes every block run,
                // including the one that attaches the click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own flags; any set bit means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 5 is the handler, 6 the listener and 11 the view model. Any
        // other id leaves state unchanged and returns false, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (5 == variableId) {
            setIOnTripActivityHandler((com.dorleren.ui.listners.IOnTripActivityHandler) variable);
        }
        else if (6 == variableId) {
            setIOnTripActivityListner((com.dorleren.ui.listners.IOnTripActivityListener) variable);
        }
        else if (11 == variableId) {
            setNewTripViewModel((com.dorleren.ui.viewmodel.NewTripActivityViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIOnTripActivityHandler(@Nullable com.dorleren.ui.listners.IOnTripActivityHandler IOnTripActivityHandler) {
        // Assigned before the flag is raised, so the bind pass requested below reads the new
        // handler.
        this.mIOnTripActivityHandler = IOnTripActivityHandler;
        synchronized(this) {
            // Bit 0x80 selects only the swipe-button listener block (mask 0x480). Because the bit
            // lies outside the outer mask 0x67f, changing the handler re-reads nothing from the
            // view model.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 5 changed, then asks for a rebind that
        // will run executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIOnTripActivityListner(@Nullable com.dorleren.ui.listners.IOnTripActivityListener IOnTripActivityListner) {
        // Only stores the listener. No dirty bit is set and executeBindings never reads this
        // field, so this call changes no view.
        this.mIOnTripActivityListner = IOnTripActivityListner;
    }
    @Override
    public void setNewTripViewModel(@Nullable com.dorleren.ui.viewmodel.NewTripActivityViewMode NewTripViewModel) {
        this.mNewTripViewModel = NewTripViewModel;
        synchronized(this) {
            // 0x200 is part of every view-model mask from 0x601 to 0x640. A new model therefore
            // causes all seven observables to be read from it, and their listener slots are moved
            // off the old model's fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; slot 2 holds the LiveData and the other slots hold ObservableFields.
        // Unknown slots return false, which schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNewTripViewModelIsModeLayoutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNewTripViewModelDestinationAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNewTripViewModelSwipeButtonDriverState((androidx.lifecycle.MutableLiveData<com.lorbera.model.business.DriverState>) object, fieldId);
            case 3 :
                return onChangeNewTripViewModelStepViewState((androidx.databinding.ObservableField<com.lorbera.model.business.DriverState>) object, fieldId);
            case 4 :
                return onChangeNewTripViewModelIsCardviewTripEndNoteVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeNewTripViewModelCountDownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeNewTripViewModelIsCountDownLayoutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewTripViewModelIsModeLayoutVisible(androidx.databinding.ObservableField<java.lang.Boolean> NewTripViewModelIsModeLayoutVisible, int fieldId) {
        // Only fieldId 0, the id sent when the whole value changes, marks the bit; returning true
        // tells the base class to schedule a rebind. The handlers below follow the same pattern
        // with bits 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewTripViewModelDestinationAddress(androidx.databinding.ObservableField<java.lang.String> NewTripViewModelDestinationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewTripViewModelSwipeButtonDriverState(androidx.lifecycle.MutableLiveData<com.lorbera.model.business.DriverState> NewTripViewModelSwipeButtonDriverState, int fieldId) {
        // Reached from the LiveData observer in slot 2 rather than from an ObservableField
        // callback, but it marks its bit 0x4 in the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewTripViewModelStepViewState(androidx.databinding.ObservableField<com.lorbera.model.business.DriverState> NewTripViewModelStepViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewTripViewModelIsCardviewTripEndNoteVisibility(androidx.databinding.ObservableField<java.lang.Boolean> NewTripViewModelIsCardviewTripEndNoteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewTripViewModelCountDownText(androidx.databinding.ObservableField<java.lang.String> NewTripViewModelCountDownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewTripViewModelIsCountDownLayoutVisible(androidx.databinding.ObservableField<java.lang.Boolean> NewTripViewModelIsCountDownLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while views are being updated then sets fresh bits and requests another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults never reach a view, because each view update below is guarded by the same
        // mask as the block that computes its value.
        int tripActivityCardNoteTripendAndroidVisibl = 0;
        int countDownLayoutVisibility = 0;
        int newTripViewModelIsModeLayoutVisibleBoole1 = 0;
        com.lorbera.model.business.DriverState newTripViewModelSwipeButtonDriverStateGet = null;

        // Copies the two variables once, so the whole pass works with one handler and one model
        // even if a setter runs meanwhile.
        com.dorleren.ui.listners.IOnTripActivityHandler mIOnTripActivityHandler = this.mIOnTripActivityHandler;
        com.dorleren.ui.viewmodel.NewTripActivityViewMode mNewTripViewModel = this.mNewTripViewModel;
        java.lang.String newTripViewModelCountDownText1 = null;
        com.lorbera.model.business.DriverState newTripViewModelStepViewState = null;
        androidx.lifecycle.MutableLiveData<com.lorbera.model.business.DriverState> newTripViewModelSwipeButtonDriverState1 = null;
        boolean newTripViewModelIsModeLayoutVisibleBoole = false;
        java.lang.Boolean newTripViewModelIsModeLayoutVisible1 = null;
        java.lang.String newTripViewModelDestinationAddress = null;
        boolean newTripViewModelIsCardviewTripEndNoteVisibilityBoole = false;
        boolean newTripViewModelIsCountDownLayoutVisibleBoole = false;
        java.lang.Boolean newTripViewModelIsCardviewTripEndNoteVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> newTripViewModelDestinationAddress1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> newTripViewModelIsModeLayoutVisible = null;
        androidx.databinding.ObservableField<com.lorbera.model.business.DriverState> newTripViewModelStepViewState1 = null;
        androidx.databinding.ObservableField<java.lang.String> newTripViewModelCountDownText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> newTripViewModelIsCardviewTripEndNoteVisibility1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> newTripViewModelIsCountDownLayoutVisible = null;
        java.lang.Boolean newTripViewModelIsCountDownLayoutVisible1 = null;

        // 0x67f covers the seven observable bits, the model bit 0x200 and the full-bind bit 0x400,
        // but not the handler bit 0x80. For example, a handler-only change (0x80) skips every
        // view-model read.
        if ((dirtyFlags & 0x67fL) != 0) {


                // Runs when the mode-visibility field changed (0x1), the model changed (0x200) or
                // a full bind is due (0x400). A change of only the destination address (0x2) gives
                // 0x2 & 0x601 = 0 and skips this block.
                if ((dirtyFlags & 0x601L) != 0) {
                        if (mNewTripViewModel != null) {
                            // read NewTripViewModel.isModeLayoutVisible
                            newTripViewModelIsModeLayoutVisible = mNewTripViewModel.isModeLayoutVisible();
                        }
                        // Moves listener slot 0 onto the field of the current model. With a null
                        // model the slot is given null, so no field is observed until a model is
                        // set.
                        updateRegistration(0, newTripViewModelIsModeLayoutVisible);


                        // A null model or null field leaves the Boolean null, and safeUnbox turns
                        // null into false, so the mode layout ends up GONE.
                        if (newTripViewModelIsModeLayoutVisible != null) {
                            // read NewTripViewModel.isModeLayoutVisible.get()
                            newTripViewModelIsModeLayoutVisible1 = newTripViewModelIsModeLayoutVisible.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(NewTripViewModel.isModeLayoutVisible.get())
                        newTripViewModelIsModeLayoutVisibleBoole = androidx.databinding.ViewDataBinding.safeUnbox(newTripViewModelIsModeLayoutVisible1);
                    if((dirtyFlags & 0x601L) != 0) {
                        if(newTripViewModelIsModeLayoutVisibleBoole) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(NewTripViewModel.isModeLayoutVisible.get()) ? View.VISIBLE : View.GONE
                        newTripViewModelIsModeLayoutVisibleBoole1 = androidx.databinding.ViewDataBinding.safeUnbox(newTripViewModelIsModeLayoutVisibleBoole) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Slot 1 tracks the destination text. A null model or null field yields null text,
                // which is passed on to setText below.
                if ((dirtyFlags & 0x602L) != 0) {
                        if (mNewTripViewModel != null) {
                            // read NewTripViewModel.destinationAddress
                            newTripViewModelDestinationAddress1 = mNewTripViewModel.getDestinationAddress();
                        }
                        updateRegistration(1, newTripViewModelDestinationAddress1);


                        if (newTripViewModelDestinationAddress1 != null) {
                            // read NewTripViewModel.destinationAddress.get()
                            newTripViewModelDestinationAddress = newTripViewModelDestinationAddress1.get();
                        }
                }
                // Slot 2 is registered with updateLiveDataRegistration because this input is a
                // MutableLiveData. The setButtonStyle call below is given the LiveData object
                // itself together with the model.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (mNewTripViewModel != null) {
                            // read NewTripViewModel.swipeButtonDriverState
                            newTripViewModelSwipeButtonDriverState1 = mNewTripViewModel.getSwipeButtonDriverState();
                        }
                        updateLiveDataRegistration(2, newTripViewModelSwipeButtonDriverState1);


                        if (newTripViewModelSwipeButtonDriverState1 != null) {
                            // read NewTripViewModel.swipeButtonDriverState.getValue()
                            newTripViewModelSwipeButtonDriverStateGet = newTripViewModelSwipeButtonDriverState1.getValue();
                        }
                }
                // The step-view adapter below is given the ObservableField from slot 3 itself, not
                // just the value read here.
                if ((dirtyFlags & 0x608L) != 0) {
                        if (mNewTripViewModel != null) {
                            // read NewTripViewModel.stepViewState
                            newTripViewModelStepViewState1 = mNewTripViewModel.getStepViewState();
                        }
                        updateRegistration(3, newTripViewModelStepViewState1);


                        if (newTripViewModelStepViewState1 != null) {
                            // read NewTripViewModel.stepViewState.get()
                            newTripViewModelStepViewState = newTripViewModelStepViewState1.get();
                        }
                }
                // Uses the same read, register and unbox sequence for the trip-end note card: true
                // gives VISIBLE, while false or null gives GONE.
                if ((dirtyFlags & 0x610L) != 0) {
                        if (mNewTripViewModel != null) {
                            // read NewTripViewModel.isCardviewTripEndNoteVisibility
                            newTripViewModelIsCardviewTripEndNoteVisibility1 = mNewTripViewModel.isCardviewTripEndNoteVisibility();
                        }
                        updateRegistration(4, newTripViewModelIsCardviewTripEndNoteVisibility1);


                        if (newTripViewModelIsCardviewTripEndNoteVisibility1 != null) {
                            // read NewTripViewModel.isCardviewTripEndNoteVisibility.get()
                            newTripViewModelIsCardviewTripEndNoteVisibility = newTripViewModelIsCardviewTripEndNoteVisibility1.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(NewTripViewModel.isCardviewTripEndNoteVisibility.get())
                        newTripViewModelIsCardviewTripEndNoteVisibilityBoole = androidx.databinding.ViewDataBinding.safeUnbox(newTripViewModelIsCardviewTripEndNoteVisibility);
                    if((dirtyFlags & 0x610L) != 0) {
                        if(newTripViewModelIsCardviewTripEndNoteVisibilityBoole) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(NewTripViewModel.isCardviewTripEndNoteVisibility.get()) ? View.VISIBLE : View.GONE
                        tripActivityCardNoteTripendAndroidVisibl = androidx.databinding.ViewDataBinding.safeUnbox(newTripViewModelIsCardviewTripEndNoteVisibilityBoole) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // The countdown text from slot 5 is passed through without conversion, so a null
                // value reaches setText.
                if ((dirtyFlags & 0x620L) != 0) {
                        if (mNewTripViewModel != null) {
                            // read NewTripViewModel.countDownText
                            newTripViewModelCountDownText = mNewTripViewModel.getCountDownText();
                        }
                        updateRegistration(5, newTripViewModelCountDownText);


                        if (newTripViewModelCountDownText != null) {
                            // read NewTripViewModel.countDownText.get()
                            newTripViewModelCountDownText1 = newTripViewModelCountDownText.get();
                        }
                }
                // Visibility of the countdown layout from slot 6 is converted like the other
                // Boolean fields, so a null field or value yields GONE.
                if ((dirtyFlags & 0x640L) != 0) {
                        if (mNewTripViewModel != null) {
                            // read NewTripViewModel.isCountDownLayoutVisible
                            newTripViewModelIsCountDownLayoutVisible = mNewTripViewModel.isCountDownLayoutVisible();
                        }
                        updateRegistration(6, newTripViewModelIsCountDownLayoutVisible);


                        if (newTripViewModelIsCountDownLayoutVisible != null) {
                            // read NewTripViewModel.isCountDownLayoutVisible.get()
                            newTripViewModelIsCountDownLayoutVisible1 = newTripViewModelIsCountDownLayoutVisible.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(NewTripViewModel.isCountDownLayoutVisible.get())
                        newTripViewModelIsCountDownLayoutVisibleBoole = androidx.databinding.ViewDataBinding.safeUnbox(newTripViewModelIsCountDownLayoutVisible1);
                    if((dirtyFlags & 0x640L) != 0) {
                        if(newTripViewModelIsCountDownLayoutVisibleBoole) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(NewTripViewModel.isCountDownLayoutVisible.get()) ? View.VISIBLE : View.GONE
                        countDownLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(newTripViewModelIsCountDownLayoutVisibleBoole) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // From here each view is written only when its own mask matches. For example, a
        // countdown-text change (0x20) passes 0x620 but not 0x640, so only the countdown text is
        // set and the layout's visibility is left alone.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationAddress, newTripViewModelDestinationAddress);
        }
        // Click listeners are attached only on a full bind. They never change and they fetch the
        // handler at click time, so setting a new handler does not require re-attaching them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.destinationAddress.setOnClickListener(mCallback3);
            this.ivTripActivityCloseTripendNote.setOnClickListener(mCallback5);
            this.openNavigation.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mdParent.setVisibility(newTripViewModelIsModeLayoutVisibleBoole1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.dorleren.ui.bindingAdatper.TripActivityBindingAdapter.setStepviewState(this.stepView1, newTripViewModelStepViewState1);
        }
        // Runs for a handler change (0x80) or a full bind; the adapter receives the handler even
        // when it is null.
        if ((dirtyFlags & 0x480L) != 0) {

            com.dorleren.ui.bindingAdatper.TripActivityBindingAdapter.setButtonListner(this.swipeButton, mIOnTripActivityHandler);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.dorleren.ui.bindingAdatper.TripActivityBindingAdapter.setButtonStyle(this.swipeButton, newTripViewModelSwipeButtonDriverState1, mNewTripViewModel);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.tripActivityCardNoteTripend.setVisibility(tripActivityCardNoteTripendAndroidVisibl);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.tripActivityCountdownLayout.setVisibility(countDownLayoutVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripActivityTvCountdown, newTripViewModelCountDownText1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. An id outside 1 to 3
        // matches no case, and the click is dropped.
        switch(sourceId) {
            case 1: {
                // iOnTripActivityHandler
                com.dorleren.ui.listners.IOnTripActivityHandler iOnTripActivityHandler = mIOnTripActivityHandler;
                // iOnTripActivityHandler != null
                boolean iOnTripActivityHandlerJavaLangObjectNull = false;



                // The handler is read when the click happens, so a click while no handler is set
                // does nothing. Cases 2 and 3 repeat this check for the navigation and close-note
                // actions.
                iOnTripActivityHandlerJavaLangObjectNull = (iOnTripActivityHandler) != (null);
                if (iOnTripActivityHandlerJavaLangObjectNull) {




                    iOnTripActivityHandler.onDestinationAddressClick();
                }
                break;
            }
            case 2: {
                // iOnTripActivityHandler
                com.dorleren.ui.listners.IOnTripActivityHandler iOnTripActivityHandler = mIOnTripActivityHandler;
                // iOnTripActivityHandler != null
                boolean iOnTripActivityHandlerJavaLangObjectNull = false;



                iOnTripActivityHandlerJavaLangObjectNull = (iOnTripActivityHandler) != (null);
                if (iOnTripActivityHandlerJavaLangObjectNull) {




                    iOnTripActivityHandler.onNavigationButtonClick();
                }
                break;
            }
            case 3: {
                // iOnTripActivityHandler
                com.dorleren.ui.listners.IOnTripActivityHandler iOnTripActivityHandler = mIOnTripActivityHandler;
                // iOnTripActivityHandler != null
                boolean iOnTripActivityHandlerJavaLangObjectNull = false;



                iOnTripActivityHandlerJavaLangObjectNull = (iOnTripActivityHandler) != (null);
                if (iOnTripActivityHandlerJavaLangObjectNull) {




                    iOnTripActivityHandler.onCloseTripEndNoteImageviewClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): newTripViewModel.isModeLayoutVisible
        flag 1 (0x2L): newTripViewModel.destinationAddress
        flag 2 (0x4L): newTripViewModel.swipeButtonDriverState
        flag 3 (0x8L): newTripViewModel.stepViewState
        flag 4 (0x10L): newTripViewModel.isCardviewTripEndNoteVisibility
        flag 5 (0x20L): newTripViewModel.countDownText
        flag 6 (0x40L): newTripViewModel.isCountDownLayoutVisible
        flag 7 (0x80L): IOnTripActivityHandler
        flag 8 (0x100L): IOnTripActivityListner
        flag 9 (0x200L): NewTripViewModel
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): isCardviewTripEndNoteVisibility ? View.VISIBLE : View.GONE, false
        flag 12 (0x1000L): isCardviewTripEndNoteVisibility ? View.VISIBLE : View.GONE, true
        flag 13 (0x2000L): isModeLayoutVisible ? View.VISIBLE : View.GONE, false
        flag 14 (0x4000L): isModeLayoutVisible ? View.VISIBLE : View.GONE, true
        flag 15 (0x8000L): isCountDownLayoutVisible ? View.VISIBLE : View.GONE, false
        flag 16 (0x10000L): isCountDownLayoutVisible ? View.VISIBLE : View.GONE, true
    flag mapping end*/
}
