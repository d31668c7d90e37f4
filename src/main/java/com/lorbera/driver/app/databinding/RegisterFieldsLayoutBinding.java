/*
 * Binds the register_fields_layout tree, rooted at a CoordinatorLayout, to typed fields for its
 * button, input fields, progress bar, scroll view, image, text view and input layout. The two
 * inflate overloads build the tree and pass its root to bind, and bind can also be given a root
 * that already exists. bind looks up fifteen child ids in a fixed order and throws a
 * NullPointerException naming the first one absent, while the last field is the root itself rather
 * than a lookup. Only a complete bind reaches the private constructor.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorbera.driver.app.R;

public final class RegisterFieldsLayoutBinding implements ViewBinding {
  /**
   * Same object as registrationActFields; getRoot() returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field down to dcoActTxtinputlayoutMobile comes from the id of the matching name, and its
   * declared type is what bind casts the found view to, so changing a view's class in the layout
   * without changing the type here fails with ClassCastException in bind.
   */
  @NonNull
  public final Button dcoActBtnNext;

  @NonNull
  public final TextInputEditText dcoActEtAadharNo;

  @NonNull
  public final TextInputEditText dcoActEtAddress;

  @NonNull
  public final TextInputEditText dcoActEtEmail;

  @NonNull
  public final TextInputEditText dcoActEtGstNo;

  @NonNull
  public final TextInputEditText dcoActEtMobile;

  @NonNull
  public final TextInputEditText dcoActEtName;

  @NonNull
  public final TextInputEditText dcoActEtNameonPan;

  @NonNull
  public final TextInputEditText dcoActEtPanNo;

  @NonNull
  public final ProgressBar dcoActLoadingMobile;

  @NonNull
  public final ScrollView dcoActScrollview;

  @NonNull
  public final ImageView dcoActTicMobile;

  @NonNull
  public final TextInputEditText dcoActTxtCity;

  @NonNull
  public final TextView dcoActTxtErrorMobile;

  @NonNull
  public final TextInputLayout dcoActTxtinputlayoutMobile;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot() refer to the
   * same CoordinatorLayout and it can never trigger the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout registrationActFields;

  /**
   * Takes the root twice, once as rootView and once as registrationActFields, both filled from the
   * same object in bind.
   */
  private RegisterFieldsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button dcoActBtnNext, @NonNull TextInputEditText dcoActEtAadharNo,
      @NonNull TextInputEditText dcoActEtAddress, @NonNull TextInputEditText dcoActEtEmail,
      @NonNull TextInputEditText dcoActEtGstNo, @NonNull TextInputEditText dcoActEtMobile,
      @NonNull TextInputEditText dcoActEtName, @NonNull TextInputEditText dcoActEtNameonPan,
      @NonNull TextInputEditText dcoActEtPanNo, @NonNull ProgressBar dcoActLoadingMobile,
      @NonNull ScrollView dcoActScrollview, @NonNull ImageView dcoActTicMobile,
      @NonNull TextInputEditText dcoActTxtCity, @NonNull TextView dcoActTxtErrorMobile,
      @NonNull TextInputLayout dcoActTxtinputlayoutMobile,
      @NonNull CoordinatorLayout registrationActFields) {
    this.rootView = rootView;
    this.dcoActBtnNext = dcoActBtnNext;
    this.dcoActEtAadharNo = dcoActEtAadharNo;
    this.dcoActEtAddress = dcoActEtAddress;
    this.dcoActEtEmail = dcoActEtEmail;
    this.dcoActEtGstNo = dcoActEtGstNo;
    this.dcoActEtMobile = dcoActEtMobile;
    this.dcoActEtName = dcoActEtName;
    this.dcoActEtNameonPan = dcoActEtNameonPan;
    this.dcoActEtPanNo = dcoActEtPanNo;
    this.dcoActLoadingMobile = dcoActLoadingMobile;
    this.dcoActScrollview = dcoActScrollview;
    this.dcoActTicMobile = dcoActTicMobile;
    this.dcoActTxtCity = dcoActTxtCity;
    this.dcoActTxtErrorMobile = dcoActTxtErrorMobile;
    this.dcoActTxtinputlayoutMobile = dcoActTxtinputlayoutMobile;
    this.registrationActFields = registrationActFields;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CoordinatorLayout itself rather than parent,
    // which bind requires since it casts its argument to that type.
    View root = inflater.inflate(R.layout.register_fields_layout, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, when parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFieldsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block with id set to it: if dco_act_et_email and
    // dco_act_txt_city are both absent, the message names dco_act_et_email because it is checked
    // earlier.
    missingId: {
      id = R.id.dco_act_btn_next;
      Button dcoActBtnNext = (Button) rootView.findViewById(id);
      if (dcoActBtnNext == null) {
        break missingId;
      }

      id = R.id.dco_act_et_aadhar_no;
      TextInputEditText dcoActEtAadharNo = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtAadharNo == null) {
        break missingId;
      }

      id = R.id.dco_act_et_address;
      TextInputEditText dcoActEtAddress = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtAddress == null) {
        break missingId;
      }

      id = R.id.dco_act_et_email;
      TextInputEditText dcoActEtEmail = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtEmail == null) {
        break missingId;
      }

      id = R.id.dco_act_et_gst_no;
      TextInputEditText dcoActEtGstNo = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtGstNo == null) {
        break missingId;
      }

      id = R.id.dco_act_et_mobile;
      TextInputEditText dcoActEtMobile = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtMobile == null) {
        break missingId;
      }

      id = R.id.dco_act_et_name;
      TextInputEditText dcoActEtName = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtName == null) {
        break missingId;
      }

      id = R.id.dco_act_et_nameon_pan;
      TextInputEditText dcoActEtNameonPan = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtNameonPan == null) {
        break missingId;
      }

      id = R.id.dco_act_et_pan_no;
      TextInputEditText dcoActEtPanNo = (TextInputEditText) rootView.findViewById(id);
      if (dcoActEtPanNo == null) {
        break missingId;
      }

      id = R.id.dco_act_loading_mobile;
      ProgressBar dcoActLoadingMobile = (ProgressBar) rootView.findViewById(id);
      if (dcoActLoadingMobile == null) {
        break missingId;
      }

      id = R.id.dco_act_scrollview;
      ScrollView dcoActScrollview = (ScrollView) rootView.findViewById(id);
      if (dcoActScrollview == null) {
        break missingId;
      }

      id = R.id.dco_act_tic_mobile;
      ImageView dcoActTicMobile = (ImageView) rootView.findViewById(id);
      if (dcoActTicMobile == null) {
        break missingId;
      }

      id = R.id.dco_act_txt_city;
      TextInputEditText dcoActTxtCity = (TextInputEditText) rootView.findViewById(id);
      if (dcoActTxtCity == null) {
        break missingId;
      }

      id = R.id.dco_act_txt_error_mobile;
      TextView dcoActTxtErrorMobile = (TextView) rootView.findViewById(id);
      if (dcoActTxtErrorMobile == null) {
        break missingId;
      }

      id = R.id.dco_act_txtinputlayout_mobile;
      TextInputLayout dcoActTxtinputlayoutMobile = (TextInputLayout) rootView.findViewById(id);
      if (dcoActTxtinputlayoutMobile == null) {
        break missingId;
      }

      // The root's type is checked by this cast only after every child lookup has succeeded, so a
      // missing child is reported before a root of the wrong class; the root's own id is never
      // consulted.
      CoordinatorLayout registrationActFields = (CoordinatorLayout) rootView;

      return new RegisterFieldsLayoutBinding((CoordinatorLayout) rootView, dcoActBtnNext,
          dcoActEtAadharNo, dcoActEtAddress, dcoActEtEmail, dcoActEtGstNo, dcoActEtMobile,
          dcoActEtName, dcoActEtNameonPan, dcoActEtPanNo, dcoActLoadingMobile, dcoActScrollview,
          dcoActTicMobile, dcoActTxtCity, dcoActTxtErrorMobile, dcoActTxtinputlayoutMobile,
          registrationActFields);
    }
    // Reached only through a break above; getResourceName turns the stored int id back into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
