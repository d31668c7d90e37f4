/*
 * Base type of the data binding for the activity_start_trip_new layout. It holds final references
 * to the layout's views and three bindable variables: a trip view model, a handler and a listener.
 * The setters are abstract, so a concrete subclass decides how a new value is stored and pushed
 * into the views. The getters return the protected fields, which stay null until a setter assigns
 * them. Each inflate and bind overload passes the layout id and a binding component to
 * ViewDataBinding, which inflates the layout if needed and returns the concrete binding registered
 * for it.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.driver.app.R;
import com.dorleren.ui.listners.IOnTripActivityHandler;
import com.dorleren.ui.listners.IOnTripActivityListener;
import com.dorleren.ui.viewmodel.NewTripActivityViewMode;
import com.dorleren.widget.SwipeButton;
import com.shuhart.stepview.StepView;

public abstract class ActivityStartTripNewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetHolder;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivTripActivityCloseTripendNote;

  @NonNull
  public final RelativeLayout mdParent;

  @NonNull
  public final ModeSwitcherLayout myModeSwitch;

  @NonNull
  public final ImageButton openNavigation;

  @NonNull
  public final LinearLayout lorberaIcons;

  @NonNull
  public final StepView stepView1;

  @NonNull
  public final LinearLayout swipBtnMainLayout;

  @NonNull
  public final SwipeButton swipeButton;

  @NonNull
  public final CardView tripActivityCardNoteTripend;

  @NonNull
  public final RelativeLayout tripActivityCountdownLayout;

  @NonNull
  public final TextView tripActivityTvCountdown;

  @NonNull
  public final ImageView tripIvStat;

  @NonNull
  public final TextView tripactivityScreenBookingId;

  @Bindable
  protected NewTripActivityViewMode mNewTripViewModel;

  @Bindable
  protected IOnTripActivityHandler mIOnTripActivityHandler;

  @Bindable
  protected IOnTripActivityListener mIOnTripActivityListner;

  /**
   * Only subclasses call this. The super call hands the component, root view and count of observed
   * local fields to ViewDataBinding before the view references are stored.
   */
  protected ActivityStartTripNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout bottomSheetHolder, TextView destinationAddress, FrameLayout frame,
      ImageView imageView, ImageView ivTripActivityCloseTripendNote, RelativeLayout mdParent,
      ModeSwitcherLayout myModeSwitch, ImageButton openNavigation, LinearLayout lorberaIcons,
      StepView stepView1, LinearLayout swipBtnMainLayout, SwipeButton swipeButton,
      CardView tripActivityCardNoteTripend, RelativeLayout tripActivityCountdownLayout,
      TextView tripActivityTvCountdown, ImageView tripIvStat, TextView tripactivityScreenBookingId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHolder = bottomSheetHolder;
    this.destinationAddress = destinationAddress;
    this.frame = frame;
    this.imageView = imageView;
    this.ivTripActivityCloseTripendNote = ivTripActivityCloseTripendNote;
    this.mdParent = mdParent;
    this.myModeSwitch = myModeSwitch;
    this.openNavigation = openNavigation;
    this.lorberaIcons = lorberaIcons;
    this.stepView1 = stepView1;
    this.swipBtnMainLayout = swipBtnMainLayout;
    this.swipeButton = swipeButton;
    this.tripActivityCardNoteTripend = tripActivityCardNoteTripend;
    this.tripActivityCountdownLayout = tripActivityCountdownLayout;
    this.tripActivityTvCountdown = tripActivityTvCountdown;
    this.tripIvStat = tripIvStat;
    this.tripactivityScreenBookingId = tripactivityScreenBookingId;
  }

  /**
   * Null is accepted; storing and applying the value is left to the subclass.
   */
  public abstract void setNewTripViewModel(@Nullable NewTripActivityViewMode newTripViewModel);

  @Nullable
  public NewTripActivityViewMode getNewTripViewModel() {
    // Returns whatever was last set, or null before the first call to the setter.
    return mNewTripViewModel;
  }

  public abstract void setIOnTripActivityHandler(@Nullable IOnTripActivityHandler iOnTripActivityHandler);

  @Nullable
  public IOnTripActivityHandler getIOnTripActivityHandler() {
    return mIOnTripActivityHandler;
  }

  public abstract void setIOnTripActivityListner(@Nullable IOnTripActivityListener iOnTripActivityListner);

  @Nullable
  public IOnTripActivityListener getIOnTripActivityListner() {
    return mIOnTripActivityListner;
  }

  /**
   * Uses the default component from DataBindingUtil, which stays null unless the app sets one.
   */
  @NonNull
  public static ActivityStartTripNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartTripNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, the library does the attaching here, honouring attachToRoot
    // together with the inflation.
    return ViewDataBinding.<ActivityStartTripNewBinding>inflateInternal(inflater, R.layout.activity_start_trip_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartTripNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component, so there is no parent and
    // the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartTripNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return ViewDataBinding.<ActivityStartTripNewBinding>inflateInternal(inflater, R.layout.activity_start_trip_new, null, false, component);
  }

  public static ActivityStartTripNewBinding bind(@NonNull View view) {
    // Binds an already inflated view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartTripNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind selects the implementation by layout id and returns it as
    // the base type. The cast assumes the view was inflated from activity_start_trip_new.
    return (ActivityStartTripNewBinding)bind(component, view, R.layout.activity_start_trip_new);
  }
}
