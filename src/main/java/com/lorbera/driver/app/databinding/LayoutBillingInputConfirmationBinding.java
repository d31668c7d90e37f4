/*
 * Holds direct references to the views of the layout_billing_input_confirmation layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. Only when all seventeen children are found does it call the private
 * constructor, which stores them. The root must be a LinearLayout, and getRoot returns that same
 * view.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class LayoutBillingInputConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a descendant found by id in bind. Once a binding exists, all of
   * them are final and non-null, so callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout customerApprovalLayout;

  @NonNull
  public final Button customerApprovalLayoutBtnContinue;

  @NonNull
  public final Button customerApprovalLayoutGoBackToEdit;

  @NonNull
  public final LinearLayout dialogMainLayout;

  @NonNull
  public final Button inputConfirmationBtnContinue;

  @NonNull
  public final Button inputConfirmationBtnGoBack;

  @NonNull
  public final LinearLayout inputConfirmationLayoutNightDA;

  @NonNull
  public final LinearLayout inputConfirmationLayoutParking;

  @NonNull
  public final LinearLayout inputConfirmationLayoutStatetax;

  @NonNull
  public final LinearLayout inputConfirmationLayoutTollTax;

  @NonNull
  public final TextView inputConfirmationTxtHeaderOtherAllwonces;

  @NonNull
  public final TextView inputConfirmationTxtKm;

  @NonNull
  public final TextView inputConfirmationTxtNighDA;

  @NonNull
  public final TextView inputConfirmationTxtParking;

  @NonNull
  public final TextView inputConfirmationTxtStateTax;

  @NonNull
  public final TextView inputConfirmationTxtTollTax;

  @NonNull
  public final TextView txtInfo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a view
   * already confirmed present. The constructor does no checks of its own.
   */
  private LayoutBillingInputConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout customerApprovalLayout,
      @NonNull Button customerApprovalLayoutBtnContinue,
      @NonNull Button customerApprovalLayoutGoBackToEdit, @NonNull LinearLayout dialogMainLayout,
      @NonNull Button inputConfirmationBtnContinue, @NonNull Button inputConfirmationBtnGoBack,
      @NonNull LinearLayout inputConfirmationLayoutNightDA,
      @NonNull LinearLayout inputConfirmationLayoutParking,
      @NonNull LinearLayout inputConfirmationLayoutStatetax,
      @NonNull LinearLayout inputConfirmationLayoutTollTax,
      @NonNull TextView inputConfirmationTxtHeaderOtherAllwonces,
      @NonNull TextView inputConfirmationTxtKm, @NonNull TextView inputConfirmationTxtNighDA,
      @NonNull TextView inputConfirmationTxtParking, @NonNull TextView inputConfirmationTxtStateTax,
      @NonNull TextView inputConfirmationTxtTollTax, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.customerApprovalLayout = customerApprovalLayout;
    this.customerApprovalLayoutBtnContinue = customerApprovalLayoutBtnContinue;
    this.customerApprovalLayoutGoBackToEdit = customerApprovalLayoutGoBackToEdit;
    this.dialogMainLayout = dialogMainLayout;
    this.inputConfirmationBtnContinue = inputConfirmationBtnContinue;
    this.inputConfirmationBtnGoBack = inputConfirmationBtnGoBack;
    this.inputConfirmationLayoutNightDA = inputConfirmationLayoutNightDA;
    this.inputConfirmationLayoutParking = inputConfirmationLayoutParking;
    this.inputConfirmationLayoutStatetax = inputConfirmationLayoutStatetax;
    this.inputConfirmationLayoutTollTax = inputConfirmationLayoutTollTax;
    this.inputConfirmationTxtHeaderOtherAllwonces = inputConfirmationTxtHeaderOtherAllwonces;
    this.inputConfirmationTxtKm = inputConfirmationTxtKm;
    this.inputConfirmationTxtNighDA = inputConfirmationTxtNighDA;
    this.inputConfirmationTxtParking = inputConfirmationTxtParking;
    this.inputConfirmationTxtStateTax = inputConfirmationTxtStateTax;
    this.inputConfirmationTxtTollTax = inputConfirmationTxtTollTax;
    this.txtInfo = txtInfo;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static LayoutBillingInputConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only so the root's layout parameters are built for
   * it; attaching is done separately. When attachToParent is true the parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static LayoutBillingInputConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own top view. With true it
    // would return the parent, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_billing_input_confirmation, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the layout's own top view,
      // whichever way attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and throws NullPointerException naming the first
   * id not found. Example: if input_confirmation_txt_km is absent, id still holds
   * R.id.input_confirmation_txt_km at the break, and the message ends with that id's resource
   * name.
   */
  @NonNull
  public static LayoutBillingInputConfirmationBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById, so after a break it names the view that was missing.
    int id;
    // The labeled block serves as an early exit. Any break skips the constructor call and falls
    // through to the exception below, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.customer_approval_layout;
      ConstraintLayout customerApprovalLayout = rootView.findViewById(R.id.customer_approval_layout);
      if (customerApprovalLayout == null) {
        break missingId;
      }

      id = R.id.customer_approval_layout_btn_continue;
      Button customerApprovalLayoutBtnContinue = rootView.findViewById(R.id.customer_approval_layout_btn_continue);
      if (customerApprovalLayoutBtnContinue == null) {
        break missingId;
      }

      id = R.id.customer_approval_layout_go_back_to_edit;
      Button customerApprovalLayoutGoBackToEdit = rootView.findViewById(R.id.customer_approval_layout_go_back_to_edit);
      if (customerApprovalLayoutGoBackToEdit == null) {
        break missingId;
      }

      id = R.id.dialog_main_layout;
      LinearLayout dialogMainLayout = rootView.findViewById(R.id.dialog_main_layout);
      if (dialogMainLayout == null) {
        break missingId;
      }

      id = R.id.input_confirmation_btn_continue;
      Button inputConfirmationBtnContinue = rootView.findViewById(R.id.input_confirmation_btn_continue);
      if (inputConfirmationBtnContinue == null) {
        break missingId;
      }

      id = R.id.input_confirmation_btn_go_back;
      Button inputConfirmationBtnGoBack = rootView.findViewById(R.id.input_confirmation_btn_go_back);
      if (inputConfirmationBtnGoBack == null) {
        break missingId;
      }

      id = R.id.input_confirmation_layout_nightDA;
      LinearLayout inputConfirmationLayoutNightDA = rootView.findViewById(R.id.input_confirmation_layout_nightDA);
      if (inputConfirmationLayoutNightDA == null) {
        break missingId;
      }

      id = R.id.input_confirmation_layout_parking;
      LinearLayout inputConfirmationLayoutParking = rootView.findViewById(R.id.input_confirmation_layout_parking);
      if (inputConfirmationLayoutParking == null) {
        break missingId;
      }

      id = R.id.input_confirmation_layout_statetax;
      LinearLayout inputConfirmationLayoutStatetax = rootView.findViewById(R.id.input_confirmation_layout_statetax);
      if (inputConfirmationLayoutStatetax == null) {
        break missingId;
      }

      id = R.id.input_confirmation_layout_tollTax;
      LinearLayout inputConfirmationLayoutTollTax = rootView.findViewById(R.id.input_confirmation_layout_tollTax);
      if (inputConfirmationLayoutTollTax == null) {
        break missingId;
      }

      id = R.id.input_confirmation_txt_header_other_allwonces;
      TextView inputConfirmationTxtHeaderOtherAllwonces = rootView.findViewById(R.id.input_confirmation_txt_header_other_allwonces);
      if (inputConfirmationTxtHeaderOtherAllwonces == null) {
        break missingId;
      }

      id = R.id.input_confirmation_txt_km;
      TextView inputConfirmationTxtKm = rootView.findViewById(R.id.input_confirmation_txt_km);
      if (inputConfirmationTxtKm == null) {
        break missingId;
      }

      id = R.id.input_confirmation_txt_nighDA;
      TextView inputConfirmationTxtNighDA = rootView.findViewById(R.id.input_confirmation_txt_nighDA);
      if (inputConfirmationTxtNighDA == null) {
        break missingId;
      }

      id = R.id.input_confirmation_txt_parking;
      TextView inputConfirmationTxtParking = rootView.findViewById(R.id.input_confirmation_txt_parking);
      if (inputConfirmationTxtParking == null) {
        break missingId;
      }

      id = R.id.input_confirmation_txt_stateTax;
      TextView inputConfirmationTxtStateTax = rootView.findViewById(R.id.input_confirmation_txt_stateTax);
      if (inputConfirmationTxtStateTax == null) {
        break missingId;
      }

      id = R.id.input_confirmation_txt_tollTax;
      TextView inputConfirmationTxtTollTax = rootView.findViewById(R.id.input_confirmation_txt_tollTax);
      if (inputConfirmationTxtTollTax == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(R.id.txt_info);
      if (txtInfo == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new LayoutBillingInputConfirmationBinding((LinearLayout) rootView,
          customerApprovalLayout, customerApprovalLayoutBtnContinue, customerApprovalLayoutGoBackToEdit,
          dialogMainLayout, inputConfirmationBtnContinue, inputConfirmationBtnGoBack,
          inputConfirmationLayoutNightDA, inputConfirmationLayoutParking, inputConfirmationLayoutStatetax,
          inputConfirmationLayoutTollTax, inputConfirmationTxtHeaderOtherAllwonces,
          inputConfirmationTxtKm, inputConfirmationTxtNighDA, inputConfirmationTxtParking,
          inputConfirmationTxtStateTax, inputConfirmationTxtTollTax, txtInfo);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry form, so the
    // message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
