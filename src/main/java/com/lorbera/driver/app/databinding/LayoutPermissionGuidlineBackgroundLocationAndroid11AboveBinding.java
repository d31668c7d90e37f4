/*
 * Defines the data-binding contract for
 * layout_permission_guidline_background_location_android_11_above. It exposes two views as final
 * fields and one bindable string, mAcceptAllPermissionVideoId, whose setter is left abstract for a
 * subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using DataBindingUtil.getDefaultComponent when no
 * component is given. The instance the library returns is then cast to this type.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbera.driver.app.R;

public abstract class LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAcceptAllPermission;

  @NonNull
  public final LinearLayout permissionGuidelineLayout;

  /**
   * Written by the subclass setter; getAcceptAllPermissionVideoId returns it unchanged, and it is
   * null until a value is set.
   */
  @Bindable
  protected String mAcceptAllPermissionVideoId;

  /**
   * Called by a subclass with views it has already resolved. _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnAcceptAllPermission,
      LinearLayout permissionGuidelineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptAllPermission = btnAcceptAllPermission;
    this.permissionGuidelineLayout = permissionGuidelineLayout;
  }

  /**
   * The subclass in this package stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setAcceptAllPermissionVideoId(@Nullable String AcceptAllPermissionVideoId);

  @Nullable
  public String getAcceptAllPermissionVideoId() {
    return mAcceptAllPermissionVideoId;
  }

  @NonNull
  public static LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so layout inflation and
    // attachment follow root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding>inflateInternal(inflater, R.layout.layout_permission_guidline_background_location_android_11_above, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding>inflateInternal(inflater, R.layout.layout_permission_guidline_background_location_android_11_above, null, false, component);
  }

  public static LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind gets this layout id to produce the matching binding; the cast assumes
    // view was inflated from this layout.
    return (LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding)bind(component, view, R.layout.layout_permission_guidline_background_location_android_11_above);
  }
}
