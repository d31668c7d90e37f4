/*
 * Declares the data-binding holder for the dialog_driver_details_incorrect layout: three input
 * fields, each paired with its TextInputLayout, a next button, and three nullable Boolean
 * variables exposed as bindable properties. The class is abstract, and its variable setters are
 * abstract, so a concrete subclass stores the values and applies them to the views. Static inflate
 * and bind factories delegate to ViewDataBinding, either with the default component from
 * DataBindingUtil or with one the caller passes.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorbera.driver.app.R;

/**
 * Extends ViewDataBinding rather than ViewBinding, so view updates from the bindable variables go
 * through the data-binding framework.
 */
public abstract class DialogDriverDetailsIncorrectBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText carNumberEditText;

  @NonNull
  public final TextInputLayout carNumberTextView;

  @NonNull
  public final TextInputEditText driverNameEditText;

  @NonNull
  public final TextInputLayout driverNameTextView;

  @NonNull
  public final TextInputEditText driverNumberEditText;

  @NonNull
  public final TextInputLayout driverNumberTextView;

  @NonNull
  public final Button setupNext;

  /**
   * A boxed Boolean, so null means the variable was never set, as distinct from false.
   */
  @Bindable
  protected Boolean mIsCarNumberCorrect;

  @Bindable
  protected Boolean mIsDriverNameCorrect;

  @Bindable
  protected Boolean mIsDriverMobileNumberCorrect;

  /**
   * Passes the component, root and local field count to ViewDataBinding and keeps the view
   * references in final fields.
   */
  protected DialogDriverDetailsIncorrectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText carNumberEditText,
      TextInputLayout carNumberTextView, TextInputEditText driverNameEditText,
      TextInputLayout driverNameTextView, TextInputEditText driverNumberEditText,
      TextInputLayout driverNumberTextView, Button setupNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumberEditText = carNumberEditText;
    this.carNumberTextView = carNumberTextView;
    this.driverNameEditText = driverNameEditText;
    this.driverNameTextView = driverNameTextView;
    this.driverNumberEditText = driverNumberEditText;
    this.driverNumberTextView = driverNumberTextView;
    this.setupNext = setupNext;
  }

  /**
   * Abstract: storing the value and refreshing the views are defined in a subclass; the getter
   * below only reads the field.
   */
  public abstract void setIsCarNumberCorrect(@Nullable Boolean isCarNumberCorrect);

  /**
   * Returns the field as stored, null until a setter has assigned it.
   */
  @Nullable
  public Boolean getIsCarNumberCorrect() {
    return mIsCarNumberCorrect;
  }

  public abstract void setIsDriverNameCorrect(@Nullable Boolean isDriverNameCorrect);

  @Nullable
  public Boolean getIsDriverNameCorrect() {
    return mIsDriverNameCorrect;
  }

  public abstract void setIsDriverMobileNumberCorrect(
      @Nullable Boolean isDriverMobileNumberCorrect);

  @Nullable
  public Boolean getIsDriverMobileNumberCorrect() {
    return mIsDriverMobileNumberCorrect;
  }

  /**
   * Uses the default component, which DataBindingUtil holds for the whole process.
   */
  @NonNull
  public static DialogDriverDetailsIncorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDriverDetailsIncorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout through data binding and returns the binding typed
    // to this class.
    return ViewDataBinding.<DialogDriverDetailsIncorrectBinding>inflateInternal(inflater, R.layout.dialog_driver_details_incorrect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDriverDetailsIncorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDriverDetailsIncorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places getRoot itself.
    return ViewDataBinding.<DialogDriverDetailsIncorrectBinding>inflateInternal(inflater, R.layout.dialog_driver_details_incorrect, null, false, component);
  }

  /**
   * Binds an already inflated view tree using the default component.
   */
  @NonNull
  public static DialogDriverDetailsIncorrectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDriverDetailsIncorrectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind with a layout ID returns a general ViewDataBinding, so it is cast to this
    // type here.
    return (DialogDriverDetailsIncorrectBinding)bind(component, view, R.layout.dialog_driver_details_incorrect);
  }
}
