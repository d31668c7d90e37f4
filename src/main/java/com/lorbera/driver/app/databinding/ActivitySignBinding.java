/*
 * Binds the signing screen's layout to typed fields. These are eleven text views, three buttons,
 * two inner LinearLayouts, ten table rows and a SignaturePad from the gcacace signature pad
 * library. Both inflate overloads end in bind, which resolves all twenty-seven child views by ID
 * in one fixed order and throws a NullPointerException naming the first one that is absent. The
 * private constructor runs only when every lookup succeeds, so no public field is ever null on a
 * built instance. getRoot returns the RelativeLayout that bind was given.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lorbera.driver.app.R;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * Must be the view handed to bind. It is a different view from signActivityRoot, since one is a
   * RelativeLayout and the other a LinearLayout found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookingIdTextView;

  /**
   * One of three buttons bound here, along with clearButton and saveButton; bind attaches no
   * listeners to them.
   */
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView carTypeTextView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView customerNameTextView;

  @NonNull
  public final TextView customerNumberTextView;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView driverNumberTextView;

  @NonNull
  public final TextView itineraryTextView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout signActivityRoot;

  @NonNull
  public final LinearLayout signBottomlayout;

  /**
   * View type from the signature pad library; the XML element with this ID must be that class or a
   * subclass, or the assignment from findViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Table rows are bound individually, one field per ID, and their order here and in bind follows
   * the text of the names, so tableRow10 sits between tableRow1 and tableRow2.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow10;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow7;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TableRow tableRow9;

  /**
   * The field name follows the layout ID totaleTravledKm exactly as spelled, since bind looks it
   * up by R.id.totaleTravledKm.
   */
  @NonNull
  public final TextView totaleTravledKm;

  @NonNull
  public final TextView tripEndTimeTextView;

  @NonNull
  public final TextView tripStartTimeTextView;

  @NonNull
  public final TextView txtUserDeclaration;

  /**
   * Parameter order must match the argument order in bind exactly: many neighbouring parameters
   * share a type, so a swap would still compile.
   */
  private ActivitySignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookingIdTextView, @NonNull Button btnSkip,
      @NonNull TextView carTypeTextView, @NonNull Button clearButton,
      @NonNull TextView customerNameTextView, @NonNull TextView customerNumberTextView,
      @NonNull TextView driverNameTextView, @NonNull TextView driverNumberTextView,
      @NonNull TextView itineraryTextView, @NonNull Button saveButton,
      @NonNull LinearLayout signActivityRoot, @NonNull LinearLayout signBottomlayout,
      @NonNull SignaturePad signaturePad, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow10, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow5, @NonNull TableRow tableRow6,
      @NonNull TableRow tableRow7, @NonNull TableRow tableRow8, @NonNull TableRow tableRow9,
      @NonNull TextView totaleTravledKm, @NonNull TextView tripEndTimeTextView,
      @NonNull TextView tripStartTimeTextView, @NonNull TextView txtUserDeclaration) {
    this.rootView = rootView;
    this.bookingIdTextView = bookingIdTextView;
    this.btnSkip = btnSkip;
    this.carTypeTextView = carTypeTextView;
    this.clearButton = clearButton;
    this.customerNameTextView = customerNameTextView;
    this.customerNumberTextView = customerNumberTextView;
    this.driverNameTextView = driverNameTextView;
    this.driverNumberTextView = driverNumberTextView;
    this.itineraryTextView = itineraryTextView;
    this.saveButton = saveButton;
    this.signActivityRoot = signActivityRoot;
    this.signBottomlayout = signBottomlayout;
    this.signaturePad = signaturePad;
    this.tableRow1 = tableRow1;
    this.tableRow10 = tableRow10;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.tableRow8 = tableRow8;
    this.tableRow9 = tableRow9;
    this.totaleTravledKm = totaleTravledKm;
    this.tripEndTimeTextView = tripEndTimeTextView;
    this.tripStartTimeTextView = tripStartTimeTextView;
    this.txtUserDeclaration = txtUserDeclaration;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have nothing to be resolved against
    // and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so that inflate returns the new root
    // rather than the parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    // Twenty-seven lookups run in the order below, and if several views are absent only the
    // earliest is reported; for example, a layout lacking both tableRow2 and tableRow10 fails on
    // tableRow10, which is checked first.
    missingId: {
      id = R.id.bookingIdTextView;
      TextView bookingIdTextView = rootView.findViewById(id);
      if (bookingIdTextView == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.carTypeTextView;
      TextView carTypeTextView = rootView.findViewById(id);
      if (carTypeTextView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.customerNameTextView;
      TextView customerNameTextView = rootView.findViewById(id);
      if (customerNameTextView == null) {
        break missingId;
      }

      id = R.id.customerNumberTextView;
      TextView customerNumberTextView = rootView.findViewById(id);
      if (customerNumberTextView == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      TextView driverNameTextView = rootView.findViewById(id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.driverNumberTextView;
      TextView driverNumberTextView = rootView.findViewById(id);
      if (driverNumberTextView == null) {
        break missingId;
      }

      id = R.id.itineraryTextView;
      TextView itineraryTextView = rootView.findViewById(id);
      if (itineraryTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sign_activity_root;
      LinearLayout signActivityRoot = rootView.findViewById(id);
      if (signActivityRoot == null) {
        break missingId;
      }

      id = R.id.sign_bottomlayout;
      LinearLayout signBottomlayout = rootView.findViewById(id);
      if (signBottomlayout == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      // Rows are fetched one by one with no loop, so adding a row means a new field, a new
      // constructor parameter and a new lookup here.
      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow10;
      TableRow tableRow10 = rootView.findViewById(id);
      if (tableRow10 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = rootView.findViewById(id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      TableRow tableRow5 = rootView.findViewById(id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = rootView.findViewById(id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = rootView.findViewById(id);
      if (tableRow7 == null) {
        break missingId;
      }

      id = R.id.tableRow8;
      TableRow tableRow8 = rootView.findViewById(id);
      if (tableRow8 == null) {
        break missingId;
      }

      id = R.id.tableRow9;
      TableRow tableRow9 = rootView.findViewById(id);
      if (tableRow9 == null) {
        break missingId;
      }

      id = R.id.totaleTravledKm;
      TextView totaleTravledKm = rootView.findViewById(id);
      if (totaleTravledKm == null) {
        break missingId;
      }

      id = R.id.tripEndTimeTextView;
      TextView tripEndTimeTextView = rootView.findViewById(id);
      if (tripEndTimeTextView == null) {
        break missingId;
      }

      id = R.id.tripStartTimeTextView;
      TextView tripStartTimeTextView = rootView.findViewById(id);
      if (tripStartTimeTextView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-seven views were found.
      id = R.id.txt_user_declaration;
      TextView txtUserDeclaration = rootView.findViewById(id);
      if (txtUserDeclaration == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivitySignBinding((RelativeLayout) rootView, bookingIdTextView, btnSkip,
          carTypeTextView, clearButton, customerNameTextView, customerNumberTextView,
          driverNameTextView, driverNumberTextView, itineraryTextView, saveButton,
          signActivityRoot, signBottomlayout, signaturePad, tableRow1, tableRow10, tableRow2,
          tableRow3, tableRow4, tableRow5, tableRow6, tableRow7, tableRow8, tableRow9,
          totaleTravledKm, tripEndTimeTextView, tripStartTimeTextView, txtUserDeclaration);
    }
    // id keeps the value of the lookup that failed. getResourceName turns it into a readable name
    // of the form package:id/entry, such as one ending in id/saveButton when the save button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
