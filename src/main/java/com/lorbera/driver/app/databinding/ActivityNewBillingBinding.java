/*
 * Declares the data-binding class for the activity_new_billing layout. It holds one final
 * reference per bound view, one nested binding for lorbera_icons, and a bindable
 * NewBillingViewModel whose setter is left abstract for a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores each view it is given, so the fields are set once and
 * never reassigned.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorbera.app.widget.OtpEditTextFor4Digit;
import com.lorbera.driver.app.R;
import com.dorleren.ui.viewmodel.NewBillingViewModel;

import im.delight.android.webview.AdvancedWebView;

/**
 * Abstract, so callers get instances only through inflate or bind, which return the subclass the
 * data-binding runtime creates for this layout.
 */
public abstract class ActivityNewBillingBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetHolder;

  @NonNull
  public final Button btnEditBillInput;

  @NonNull
  public final ConstraintLayout customerOtpLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout newBillingBtnProceedLayout;

  @NonNull
  public final ProgressBar newBillingBtnProceedProgress;

  @NonNull
  public final TextView newBillingBtnProceedText;

  /**
   * The parking, state tax and toll tax inputs each come as a TextInputEditText, a matching
   * TextInputLayout and a LinearLayout, declared in the fields that follow.
   */
  @NonNull
  public final TextInputEditText newBillingCustomerInfoEtParking;

  @NonNull
  public final TextInputLayout newBillingCustomerInfoEtParkingTextInputLayout;

  @NonNull
  public final TextInputEditText newBillingCustomerInfoEtStatetax;

  @NonNull
  public final TextInputLayout newBillingCustomerInfoEtStatetaxTextInputLayout;

  @NonNull
  public final TextInputEditText newBillingCustomerInfoEtTolltax;

  @NonNull
  public final TextInputLayout newBillingCustomerInfoEtTolltaxTextInputLayout;

  @NonNull
  public final LinearLayout newBillingCustomerInfoLayoutParking;

  @NonNull
  public final LinearLayout newBillingCustomerInfoLayoutStatetax;

  @NonNull
  public final LinearLayout newBillingCustomerInfoLayoutTolltax;

  /**
   * The km entry field and its TextInputLayout; the TextView newBillingKmInputErrorTxt is declared
   * separately further down.
   */
  @NonNull
  public final TextInputEditText newBillingEtKm;

  @NonNull
  public final TextInputLayout newBillingEtKmTextInputLayout;

  @NonNull
  public final EditText newBillingEtNightsDA;

  @NonNull
  public final LinearLayout newBillingEtNightsDALayout;

  @NonNull
  public final TextView newBillingHeader;

  @NonNull
  public final TextView newBillingHeaderBookingId;

  @NonNull
  public final LinearLayout newBillingHeaderLayout;

  @NonNull
  public final TextView newBillingKmInputErrorTxt;

  @NonNull
  public final ScrollView newBillingKmLayout;

  @NonNull
  public final RelativeLayout newBillingLayoutBillView;

  @NonNull
  public final LinearLayout newBillingLayoutMsg;

  @NonNull
  public final TextView newBillingMsgLayoutTxt;

  @NonNull
  public final TextView newBillingTxtConditionEnterKm;

  @NonNull
  public final TextView newBillingTxtKmNote;

  /**
   * AdvancedWebView is imported from the im.delight library, not the platform WebView class.
   */
  @NonNull
  public final AdvancedWebView newBillingWebview;

  @NonNull
  public final TextView phoneNumberLabelTextView;

  /**
   * Unlike the view fields around it, this holds a nested binding object rather than a view.
   */
  @NonNull
  public final LorberaIconsBinding lorberaIcons;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final Button setupNext;

  @NonNull
  public final OtpEditTextFor4Digit setupOtp;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtOtpError;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel only reads this field.
   */
  @Bindable
  protected NewBillingViewModel mViewModel;

  /**
   * The first three parameters go straight to ViewDataBinding; the rest follow the field order and
   * are stored one-to-one.
   */
  protected ActivityNewBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout bottomSheetHolder, Button btnEditBillInput,
      ConstraintLayout customerOtpLayout, ImageView logo, RelativeLayout newBillingBtnProceedLayout,
      ProgressBar newBillingBtnProceedProgress, TextView newBillingBtnProceedText,
      TextInputEditText newBillingCustomerInfoEtParking,
      TextInputLayout newBillingCustomerInfoEtParkingTextInputLayout,
      TextInputEditText newBillingCustomerInfoEtStatetax,
      TextInputLayout newBillingCustomerInfoEtStatetaxTextInputLayout,
      TextInputEditText newBillingCustomerInfoEtTolltax,
      TextInputLayout newBillingCustomerInfoEtTolltaxTextInputLayout,
      LinearLayout newBillingCustomerInfoLayoutParking,
      LinearLayout newBillingCustomerInfoLayoutStatetax,
      LinearLayout newBillingCustomerInfoLayoutTolltax, TextInputEditText newBillingEtKm,
      TextInputLayout newBillingEtKmTextInputLayout, EditText newBillingEtNightsDA,
      LinearLayout newBillingEtNightsDALayout, TextView newBillingHeader,
      TextView newBillingHeaderBookingId, LinearLayout newBillingHeaderLayout,
      TextView newBillingKmInputErrorTxt, ScrollView newBillingKmLayout,
      RelativeLayout newBillingLayoutBillView, LinearLayout newBillingLayoutMsg,
      TextView newBillingMsgLayoutTxt, TextView newBillingTxtConditionEnterKm,
      TextView newBillingTxtKmNote, AdvancedWebView newBillingWebview,
      TextView phoneNumberLabelTextView, LorberaIconsBinding lorberaIcons, LinearLayout setupLayout,
      Button setupNext, OtpEditTextFor4Digit setupOtp, TextView txtCountDown,
      TextView txtOtpError) {
    // Java requires the superclass constructor to run before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHolder = bottomSheetHolder;
    this.btnEditBillInput = btnEditBillInput;
    this.customerOtpLayout = customerOtpLayout;
    this.logo = logo;
    this.newBillingBtnProceedLayout = newBillingBtnProceedLayout;
    this.newBillingBtnProceedProgress = newBillingBtnProceedProgress;
    this.newBillingBtnProceedText = newBillingBtnProceedText;
    this.newBillingCustomerInfoEtParking = newBillingCustomerInfoEtParking;
    this.newBillingCustomerInfoEtParkingTextInputLayout = newBillingCustomerInfoEtParkingTextInputLayout;
    this.newBillingCustomerInfoEtStatetax = newBillingCustomerInfoEtStatetax;
    this.newBillingCustomerInfoEtStatetaxTextInputLayout = newBillingCustomerInfoEtStatetaxTextInputLayout;
    this.newBillingCustomerInfoEtTolltax = newBillingCustomerInfoEtTolltax;
    this.newBillingCustomerInfoEtTolltaxTextInputLayout = newBillingCustomerInfoEtTolltaxTextInputLayout;
    this.newBillingCustomerInfoLayoutParking = newBillingCustomerInfoLayoutParking;
    this.newBillingCustomerInfoLayoutStatetax = newBillingCustomerInfoLayoutStatetax;
    this.newBillingCustomerInfoLayoutTolltax = newBillingCustomerInfoLayoutTolltax;
    this.newBillingEtKm = newBillingEtKm;
    this.newBillingEtKmTextInputLayout = newBillingEtKmTextInputLayout;
    this.newBillingEtNightsDA = newBillingEtNightsDA;
    this.newBillingEtNightsDALayout = newBillingEtNightsDALayout;
    this.newBillingHeader = newBillingHeader;
    this.newBillingHeaderBookingId = newBillingHeaderBookingId;
    this.newBillingHeaderLayout = newBillingHeaderLayout;
    this.newBillingKmInputErrorTxt = newBillingKmInputErrorTxt;
    this.newBillingKmLayout = newBillingKmLayout;
    this.newBillingLayoutBillView = newBillingLayoutBillView;
    this.newBillingLayoutMsg = newBillingLayoutMsg;
    this.newBillingMsgLayoutTxt = newBillingMsgLayoutTxt;
    this.newBillingTxtConditionEnterKm = newBillingTxtConditionEnterKm;
    this.newBillingTxtKmNote = newBillingTxtKmNote;
    this.newBillingWebview = newBillingWebview;
    this.phoneNumberLabelTextView = phoneNumberLabelTextView;
    this.lorberaIcons = lorberaIcons;
    this.setupLayout = setupLayout;
    this.setupNext = setupNext;
    this.setupOtp = setupOtp;
    this.txtCountDown = txtCountDown;
    this.txtOtpError = txtOtpError;
  }

  public abstract void setViewModel(@Nullable NewBillingViewModel viewModel);

  @Nullable
  public NewBillingViewModel getViewModel() {
    // Returns null if no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityNewBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the next overload, a null parent with no attaching,
    // so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Kept for callers that pass an explicit component; parent is null and attach is false, so the
    // inflated root is not added to any container.
    return ViewDataBinding.<ActivityNewBillingBinding>inflateInternal(inflater, R.layout.activity_new_billing, null, false, component);
  }

  @NonNull
  public static ActivityNewBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and keeps the caller's parent and attachToParent choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike ActivityMybookingsBinding, parent and attachToParent are passed through to
    // inflateInternal rather than handled here with addView.
    return ViewDataBinding.<ActivityNewBillingBinding>inflateInternal(inflater, R.layout.activity_new_billing, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNewBillingBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments this calls ViewDataBinding's static bind(component, view, layoutId),
    // not this class's bind(View, Object); the layout id tells the runtime which binding to
    // create, and the cast narrows the result to this type.
    return (ActivityNewBillingBinding)bind(component, view, R.layout.activity_new_billing);
  }
}
