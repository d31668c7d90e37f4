/*
 * Defines the binding for layout_permission_guidline: the button and the guideline layout as final
 * fields, plus a bindable video id string whose setter a subclass supplies. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_permission_guidline. When no component is passed, they supply
 * DataBindingUtil.getDefaultComponent.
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

public abstract class LayoutPermissionGuidlineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAcceptAllPermission;

  @NonNull
  public final LinearLayout permissionGuidelineLayout;

  /**
   * Set through the abstract setter and read back unchanged by getAcceptAllPermissionVideoId; it
   * is null until a value is set.
   */
  @Bindable
  protected String mAcceptAllPermissionVideoId;

  protected LayoutPermissionGuidlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAcceptAllPermission, LinearLayout permissionGuidelineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptAllPermission = btnAcceptAllPermission;
    this.permissionGuidelineLayout = permissionGuidelineLayout;
  }

  public abstract void setAcceptAllPermissionVideoId(@Nullable String AcceptAllPermissionVideoId);

  @Nullable
  public String getAcceptAllPermissionVideoId() {
    return mAcceptAllPermissionVideoId;
  }

  @NonNull
  public static LayoutPermissionGuidlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which passes a null root and attachToRoot false, so the
    // view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPermissionGuidlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionGuidlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this layout id together with root and attachToRoot, which decide
    // whether the new view is added to root.
    return ViewDataBinding.<LayoutPermissionGuidlineBinding>inflateInternal(inflater, R.layout.layout_permission_guidline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionGuidlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionGuidlineBinding>inflateInternal(inflater, R.layout.layout_permission_guidline, null, false, component);
  }

  public static LayoutPermissionGuidlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPermissionGuidlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from layout_permission_guidline.
    return (LayoutPermissionGuidlineBinding)bind(component, view, R.layout.layout_permission_guidline);
  }
}
