/*
 * Binds the adapter_business_item card layout to typed references. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each of the forty required child views by ID
 * and hands them to the private constructor. The constructor stores them in final public fields
 * next to the CardView root. Every instance therefore comes from a full, successful lookup, so no
 * field is null afterwards. A missing view, or a root of the wrong class, makes bind throw instead
 * of returning a partial binding.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the inflated tree
 * through getRoot().
 */
public final class AdapterBusinessItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button acceptBookingButton;

  @NonNull
  public final TextView addressBody;

  @NonNull
  public final TextView addressLabel;

  /**
   * The only child field typed as AppCompatTextView instead of TextView, so callers reach that
   * subclass's API without a cast.
   */
  @NonNull
  public final AppCompatTextView alreadyResponded;

  @NonNull
  public final TextView amountBody;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView bookingIdBody;

  @NonNull
  public final TextView bookingTypeBody;

  @NonNull
  public final TextView bookingTypeLabel;

  @NonNull
  public final TextView carTypeBody;

  @NonNull
  public final TextView carTypeLabel;

  @NonNull
  public final TextView cashToCollectBody;

  @NonNull
  public final TextView cashToCollectLabel;

  @NonNull
  public final TextView pickUpDetailsLabel;

  @NonNull
  public final TextView startDateBody;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView startTimeBody;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tripItineraryBody;

  @NonNull
  public final TextView tripItineraryLabel;

  @NonNull
  public final TextView tripTypeBody;

  @NonNull
  public final TextView tripTypeLabel;

  @NonNull
  public final TextView vendorCostBody;

  @NonNull
  public final TextView vendorCostlabel;

  /**
   * A ConstraintLayout Guideline held as its own type, so callers can reposition it at runtime,
   * for example with setGuidelinePercent, without casting.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * This field and the other View fields below are declared as plain View, so only View methods
   * such as visibility or background are available on them without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewVertical2;

  @NonNull
  public final TextView windowsEndTimeBody;

  @NonNull
  public final TextView windowsEndTimeLabel;

  /**
   * Private so that bind is the only way in; the constructor does no checks of its own and relies
   * on bind having found every argument.
   */
  private AdapterBusinessItemBinding(@NonNull CardView rootView,
      @NonNull Button acceptBookingButton, @NonNull TextView addressBody,
      @NonNull TextView addressLabel, @NonNull AppCompatTextView alreadyResponded,
      @NonNull TextView amountBody, @NonNull TextView amountLabel, @NonNull TextView bookingIdBody,
      @NonNull TextView bookingTypeBody, @NonNull TextView bookingTypeLabel,
      @NonNull TextView carTypeBody, @NonNull TextView carTypeLabel,
      @NonNull TextView cashToCollectBody, @NonNull TextView cashToCollectLabel,
      @NonNull TextView pickUpDetailsLabel, @NonNull TextView startDateBody,
      @NonNull TextView startDateLabel, @NonNull TextView startTimeBody,
      @NonNull TextView startTimeLabel, @NonNull TextView textView24,
      @NonNull TextView tripItineraryBody, @NonNull TextView tripItineraryLabel,
      @NonNull TextView tripTypeBody, @NonNull TextView tripTypeLabel,
      @NonNull TextView vendorCostBody, @NonNull TextView vendorCostlabel,
      @NonNull Guideline verticalGuideline, @NonNull View view10, @NonNull View view11,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9,
      @NonNull View viewSeparator, @NonNull View viewVertical2, @NonNull TextView windowsEndTimeBody,
      @NonNull TextView windowsEndTimeLabel) {
    this.rootView = rootView;
    this.acceptBookingButton = acceptBookingButton;
    this.addressBody = addressBody;
    this.addressLabel = addressLabel;
    this.alreadyResponded = alreadyResponded;
    this.amountBody = amountBody;
    this.amountLabel = amountLabel;
    this.bookingIdBody = bookingIdBody;
    this.bookingTypeBody = bookingTypeBody;
    this.bookingTypeLabel = bookingTypeLabel;
    this.carTypeBody = carTypeBody;
    this.carTypeLabel = carTypeLabel;
    this.cashToCollectBody = cashToCollectBody;
    this.cashToCollectLabel = cashToCollectLabel;
    this.pickUpDetailsLabel = pickUpDetailsLabel;
    this.startDateBody = startDateBody;
    this.startDateLabel = startDateLabel;
    this.startTimeBody = startTimeBody;
    this.startTimeLabel = startTimeLabel;
    this.textView24 = textView24;
    this.tripItineraryBody = tripItineraryBody;
    this.tripItineraryLabel = tripItineraryLabel;
    this.tripTypeBody = tripTypeBody;
    this.tripTypeLabel = tripTypeLabel;
    this.vendorCostBody = vendorCostBody;
    this.vendorCostlabel = vendorCostlabel;
    this.verticalGuideline = verticalGuideline;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.viewSeparator = viewSeparator;
    this.viewVertical2 = viewVertical2;
    this.windowsEndTimeBody = windowsEndTimeBody;
    this.windowsEndTimeLabel = windowsEndTimeLabel;
  }

  /**
   * The covariant return narrows ViewBinding's View to CardView, so callers can use card-specific
   * setters directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes get no parent to resolve against and the
   * view is not attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AdapterBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the card itself rather than the parent,
    // while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.adapter_business_item, parent, false);
    // Attaching by hand after inflation keeps root pointing at the card; passing true requires a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a lookup failure throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree; findViewById searches rootView and all of its descendants,
   * so the IDs may sit at any depth below the card.
   */
  @NonNull
  public static AdapterBusinessItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return and falls through to the
    // throw, with id still holding the ID just tried; if all forty lookups succeed, the return
    // inside the block ends the method and the code after it never runs.
    missingId: {
      // id is reassigned before each lookup so that it names the view being searched when a break
      // happens; with both addressBody and view10 absent, addressBody is reported because its
      // check comes first and the later ones never run.
      id = R.id.acceptBookingButton;
      Button acceptBookingButton = rootView.findViewById(id);
      if (acceptBookingButton == null) {
        break missingId;
      }

      id = R.id.addressBody;
      TextView addressBody = rootView.findViewById(id);
      if (addressBody == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.alreadyResponded;
      // Assigning the generic findViewById result to AppCompatTextView casts it, so a view of an
      // unrelated class at this ID throws ClassCastException here instead of taking the
      // missing-view path.
      AppCompatTextView alreadyResponded = rootView.findViewById(id);
      if (alreadyResponded == null) {
        break missingId;
      }

      id = R.id.amountBody;
      TextView amountBody = rootView.findViewById(id);
      if (amountBody == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.bookingIdBody;
      TextView bookingIdBody = rootView.findViewById(id);
      if (bookingIdBody == null) {
        break missingId;
      }

      id = R.id.bookingTypeBody;
      TextView bookingTypeBody = rootView.findViewById(id);
      if (bookingTypeBody == null) {
        break missingId;
      }

      id = R.id.bookingTypeLabel;
      TextView bookingTypeLabel = rootView.findViewById(id);
      if (bookingTypeLabel == null) {
        break missingId;
      }

      id = R.id.carTypeBody;
      TextView carTypeBody = rootView.findViewById(id);
      if (carTypeBody == null) {
        break missingId;
      }

      id = R.id.carTypeLabel;
      TextView carTypeLabel = rootView.findViewById(id);
      if (carTypeLabel == null) {
        break missingId;
      }

      id = R.id.cashToCollectBody;
      TextView cashToCollectBody = rootView.findViewById(id);
      if (cashToCollectBody == null) {
        break missingId;
      }

      id = R.id.cashToCollectLabel;
      TextView cashToCollectLabel = rootView.findViewById(id);
      if (cashToCollectLabel == null) {
        break missingId;
      }

      id = R.id.pickUpDetailsLabel;
      TextView pickUpDetailsLabel = rootView.findViewById(id);
      if (pickUpDetailsLabel == null) {
        break missingId;
      }

      id = R.id.startDateBody;
      TextView startDateBody = rootView.findViewById(id);
      if (startDateBody == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = rootView.findViewById(id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.startTimeBody;
      TextView startTimeBody = rootView.findViewById(id);
      if (startTimeBody == null) {
        break missingId;
      }

      id = R.id.startTimeLabel;
      TextView startTimeLabel = rootView.findViewById(id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tripItineraryBody;
      TextView tripItineraryBody = rootView.findViewById(id);
      if (tripItineraryBody == null) {
        break missingId;
      }

      id = R.id.tripItineraryLabel;
      TextView tripItineraryLabel = rootView.findViewById(id);
      if (tripItineraryLabel == null) {
        break missingId;
      }

      id = R.id.tripTypeBody;
      TextView tripTypeBody = rootView.findViewById(id);
      if (tripTypeBody == null) {
        break missingId;
      }

      id = R.id.tripTypeLabel;
      TextView tripTypeLabel = rootView.findViewById(id);
      if (tripTypeLabel == null) {
        break missingId;
      }

      id = R.id.vendorCostBody;
      TextView vendorCostBody = rootView.findViewById(id);
      if (vendorCostBody == null) {
        break missingId;
      }

      id = R.id.vendorCostlabel;
      TextView vendorCostlabel = rootView.findViewById(id);
      if (vendorCostlabel == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      // As with alreadyResponded, a view at this ID that is not a Guideline fails with
      // ClassCastException on assignment rather than being reported as missing.
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.view10;
      // The plain View lookups accept any view class, so only the absence of the ID can fail them.
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewVertical2;
      View viewVertical2 = rootView.findViewById(id);
      if (viewVertical2 == null) {
        break missingId;
      }

      id = R.id.windowsEndTimeBody;
      TextView windowsEndTimeBody = rootView.findViewById(id);
      if (windowsEndTimeBody == null) {
        break missingId;
      }

      id = R.id.windowsEndTimeLabel;
      TextView windowsEndTimeLabel = rootView.findViewById(id);
      if (windowsEndTimeLabel == null) {
        break missingId;
      }

      // The CardView cast is the only check on the root itself; a root of another class throws
      // ClassCastException here, and only after all forty children have been found.
      return new AdapterBusinessItemBinding((CardView) rootView, acceptBookingButton, addressBody,
          addressLabel, alreadyResponded, amountBody, amountLabel, bookingIdBody, bookingTypeBody,
          bookingTypeLabel, carTypeBody, carTypeLabel, cashToCollectBody, cashToCollectLabel,
          pickUpDetailsLabel, startDateBody, startDateLabel, startTimeBody, startTimeLabel,
          textView24, tripItineraryBody, tripItineraryLabel, tripTypeBody, tripTypeLabel,
          vendorCostBody, vendorCostlabel, verticalGuideline, view10, view11, view2, view3, view4,
          view5, view6, view7, view8, view9, viewSeparator, viewVertical2, windowsEndTimeBody,
          windowsEndTimeLabel);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
