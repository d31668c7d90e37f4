/*
 * Declares typed fields for the views of the fragment_driver_car_photo layout, plus two bindable
 * variables on top of ViewDataBinding: a camera handler and a camera view model. Instances come
 * from the static inflate and bind methods, which all route through ViewDataBinding with a binding
 * component that defaults to DataBindingUtil.getDefaultComponent(). The variable setters are
 * abstract, so a concrete subclass decides how a new value reaches the views; the getters only
 * return the stored fields.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbera.driver.app.R;
import com.dorleren.ui.listners.IOnDriverCameraHandler;
import com.dorleren.ui.viewmodel.DriverCameraViewModel;

/**
 * Abstract, so the inflate and bind methods return a subclass instance supplied through
 * ViewDataBinding.
 */
public abstract class FragmentDriverCarPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnTripactivityDriverCameraImg;

  @NonNull
  public final ImageView ivDemoDriverImg;

  @NonNull
  public final ImageView ivTripactivityDriverImg;

  @NonNull
  public final LinearLayout linearLayoutDriverSelfie;

  @NonNull
  public final TextView onTripSelfieErrorTxt;

  @NonNull
  public final ProgressBar onTripSelfieLoading;

  @NonNull
  public final TextView textView1;

  /**
   * Null until assigned; getIOnDriverCameraHandler returns whatever is stored here.
   */
  @Bindable
  protected IOnDriverCameraHandler mIOnDriverCameraHandler;

  /**
   * Null until assigned; getDriverCameraViewModel returns whatever is stored here.
   */
  @Bindable
  protected DriverCameraViewModel mDriverCameraViewModel;

  /**
   * Protected on an abstract class, so only a subclass can call it.
   */
  protected FragmentDriverCarPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnTripactivityDriverCameraImg, ImageView ivDemoDriverImg,
      ImageView ivTripactivityDriverImg, LinearLayout linearLayoutDriverSelfie,
      TextView onTripSelfieErrorTxt, ProgressBar onTripSelfieLoading, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnTripactivityDriverCameraImg = btnTripactivityDriverCameraImg;
    this.ivDemoDriverImg = ivDemoDriverImg;
    this.ivTripactivityDriverImg = ivTripactivityDriverImg;
    this.linearLayoutDriverSelfie = linearLayoutDriverSelfie;
    this.onTripSelfieErrorTxt = onTripSelfieErrorTxt;
    this.onTripSelfieLoading = onTripSelfieLoading;
    this.textView1 = textView1;
  }

  /**
   * How the handler is stored and applied to the views is left to the subclass; null is permitted.
   */
  public abstract void setIOnDriverCameraHandler(@Nullable IOnDriverCameraHandler iOnDriverCameraHandler);

  @Nullable
  public IOnDriverCameraHandler getIOnDriverCameraHandler() {
    return mIOnDriverCameraHandler;
  }

  /**
   * Also abstract, and also accepts null.
   */
  public abstract void setDriverCameraViewModel(@Nullable DriverCameraViewModel driverCameraViewModel);

  @Nullable
  public DriverCameraViewModel getDriverCameraViewModel() {
    return mDriverCameraViewModel;
  }

  @NonNull
  public static FragmentDriverCarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then uses the overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDriverCarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated form: callers pass only the parent and attach flag, and the default
    // component is filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverCarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component-taking overloads are deprecated; the plain ones reach this path with
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentDriverCarPhotoBinding>inflateInternal(inflater, R.layout.fragment_driver_car_photo, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDriverCarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attaching off.
    return ViewDataBinding.<FragmentDriverCarPhotoBinding>inflateInternal(inflater, R.layout.fragment_driver_car_photo, null, false, component);
  }

  @NonNull
  public static FragmentDriverCarPhotoBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverCarPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, so the result is cast to
    // this type.
    return (FragmentDriverCarPhotoBinding)bind(component, view, R.layout.fragment_driver_car_photo);
  }
}
