/*
 * Binds the item_mybooking layout: under a RelativeLayout root it finds one LinearLayout and seven
 * TextViews and keeps them as public final fields. Either inflate overload creates a fresh tree
 * from the layout and passes its root to bind, while bind alone can wrap a tree inflated earlier.
 * Construction happens only after all eight lookups succeed, so callers can use any field without
 * null checks.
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
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ItemMybookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView mybookingsAddress;

  @NonNull
  public final TextView mybookingsBookingId;

  @NonNull
  public final TextView mybookingsCity;

  @NonNull
  public final TextView mybookingsDate;

  @NonNull
  public final TextView mybookingsDestinations;

  @NonNull
  public final TextView mybookingsMonth;

  @NonNull
  public final TextView mybookingsYear;

  private ItemMybookingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull TextView mybookingsAddress,
      @NonNull TextView mybookingsBookingId, @NonNull TextView mybookingsCity,
      @NonNull TextView mybookingsDate, @NonNull TextView mybookingsDestinations,
      @NonNull TextView mybookingsMonth, @NonNull TextView mybookingsYear) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.mybookingsAddress = mybookingsAddress;
    this.mybookingsBookingId = mybookingsBookingId;
    this.mybookingsCity = mybookingsCity;
    this.mybookingsDate = mybookingsDate;
    this.mybookingsDestinations = mybookingsDestinations;
    this.mybookingsMonth = mybookingsMonth;
    this.mybookingsYear = mybookingsYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMybookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives layout parameters for the root from it. Because false is
    // passed here, the root is built detached, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_mybooking, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the root is appended as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups follow the field order. For example, if only mybookings_date is absent, the first
    // four lookups succeed, id becomes R.id.mybookings_date on the fifth, and the last three
    // (destinations, month, year) are skipped.
    missingId: {
      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.mybookings_address;
      TextView mybookingsAddress = rootView.findViewById(id);
      if (mybookingsAddress == null) {
        break missingId;
      }

      id = R.id.mybookings_bookingId;
      TextView mybookingsBookingId = rootView.findViewById(id);
      if (mybookingsBookingId == null) {
        break missingId;
      }

      id = R.id.mybookings_city;
      TextView mybookingsCity = rootView.findViewById(id);
      if (mybookingsCity == null) {
        break missingId;
      }

      id = R.id.mybookings_date;
      TextView mybookingsDate = rootView.findViewById(id);
      if (mybookingsDate == null) {
        break missingId;
      }

      id = R.id.mybookings_destinations;
      TextView mybookingsDestinations = rootView.findViewById(id);
      if (mybookingsDestinations == null) {
        break missingId;
      }

      id = R.id.mybookings_month;
      TextView mybookingsMonth = rootView.findViewById(id);
      if (mybookingsMonth == null) {
        break missingId;
      }

      id = R.id.mybookings_year;
      TextView mybookingsYear = rootView.findViewById(id);
      if (mybookingsYear == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout but holds all eight views
      // fails with ClassCastException rather than the missing-view exception.
      return new ItemMybookingBinding((RelativeLayout) rootView, listLayout, mybookingsAddress,
          mybookingsBookingId, mybookingsCity, mybookingsDate, mybookingsDestinations,
          mybookingsMonth, mybookingsYear);
    }
    // A failed lookup never yields a partial binding; once the labelled block is left, this
    // NullPointerException is the only outcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
