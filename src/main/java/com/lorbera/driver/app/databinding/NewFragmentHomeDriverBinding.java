/*
 * Declares the typed base binding for the new_fragment_home_driver layout. It holds final
 * references to thirteen views and two bindable variables, a view model and a handler. Their
 * setters are abstract, while the getters just return the protected fields. Every static inflate
 * and bind overload either supplies DataBindingUtil's default component or takes one typed as
 * Object. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both with this layout id, and the result is returned as this type.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbera.driver.app.R;
import com.dorleren.ui.listners.IOnDriverHomeHandler;
import com.dorleren.ui.viewmodel.NewDriverHomeViewModel;

public abstract class NewFragmentHomeDriverBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStarttrip;

  @NonNull
  public final TextView homefragTxtDriverName;

  @NonNull
  public final LinearLayout layoutDriverName;

  @NonNull
  public final TextView newBusiness;

  @NonNull
  public final RelativeLayout newBusinessLayout;

  @NonNull
  public final RelativeLayout newTrip;

  @NonNull
  public final TextView newTripNotification;

  @NonNull
  public final TextView newbusinessCount;

  @NonNull
  public final RelativeLayout partnerRequest;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final RelativeLayout reportButtonParent;

  @NonNull
  public final RelativeLayout startTrip;

  @NonNull
  public final TextView startTripNotification;

  @Bindable
  protected NewDriverHomeViewModel mNewDriverHomeViewModel;

  @Bindable
  protected IOnDriverHomeHandler mIOnDriverHomeHandler;

  /**
   * The view arguments are stored exactly as given in the fields below. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed local fields from it.
   */
  protected NewFragmentHomeDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStarttrip, TextView homefragTxtDriverName, LinearLayout layoutDriverName,
      TextView newBusiness, RelativeLayout newBusinessLayout, RelativeLayout newTrip,
      TextView newTripNotification, TextView newbusinessCount, RelativeLayout partnerRequest,
      TextView reportButton, RelativeLayout reportButtonParent, RelativeLayout startTrip,
      TextView startTripNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStarttrip = btnStarttrip;
    this.homefragTxtDriverName = homefragTxtDriverName;
    this.layoutDriverName = layoutDriverName;
    this.newBusiness = newBusiness;
    this.newBusinessLayout = newBusinessLayout;
    this.newTrip = newTrip;
    this.newTripNotification = newTripNotification;
    this.newbusinessCount = newbusinessCount;
    this.partnerRequest = partnerRequest;
    this.reportButton = reportButton;
    this.reportButtonParent = reportButtonParent;
    this.startTrip = startTrip;
    this.startTripNotification = startTripNotification;
  }

  /**
   * Concrete subclasses store the value in mNewDriverHomeViewModel and schedule a rebind; the
   * getter below only reads that field.
   */
  public abstract void setNewDriverHomeViewModel(@Nullable NewDriverHomeViewModel newDriverHomeViewModel);

  @Nullable
  public NewDriverHomeViewModel getNewDriverHomeViewModel() {
    return mNewDriverHomeViewModel;
  }

  public abstract void setIOnDriverHomeHandler(@Nullable IOnDriverHomeHandler iOnDriverHomeHandler);

  @Nullable
  public IOnDriverHomeHandler getIOnDriverHomeHandler() {
    return mIOnDriverHomeHandler;
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers need not supply one.
   */
  @NonNull
  public static NewFragmentHomeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NewFragmentHomeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated hierarchy to root. If it is false, root may still be
    // used for layout parameters, and a null root leaves the view detached.
    return ViewDataBinding.<NewFragmentHomeDriverBinding>inflateInternal(inflater, R.layout.new_fragment_home_driver, root, attachToRoot, component);
  }

  @NonNull
  public static NewFragmentHomeDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NewFragmentHomeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned hierarchy is never attached to anything.
    return ViewDataBinding.<NewFragmentHomeDriverBinding>inflateInternal(inflater, R.layout.new_fragment_home_driver, null, false, component);
  }

  @NonNull
  public static NewFragmentHomeDriverBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NewFragmentHomeDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding created for the view matches
    // new_fragment_home_driver. The result is then cast to this abstract type.
    return (NewFragmentHomeDriverBinding)bind(component, view, R.layout.new_fragment_home_driver);
  }
}
