/*
 * Inflates or wraps the booking_history_item layout and gathers 44 views from its tree into final
 * public fields, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each id in a fixed sequence and builds the binding only if every lookup
 * succeeds. A missing view stops the sequence at once and raises a NullPointerException naming
 * that view's resource, so a binding never exists with a null field. The root must be a CardView:
 * it is cast only after all lookups, and getRoot returns it.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * Instances can only come from bind, because the constructor is private. Each field is therefore
 * fixed once, points into the one view tree passed to bind, and stays valid as long as that tree
 * is in use.
 */
public final class BookingHistoryItemBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, held as a CardView and exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field here, this is non-null after construction, because bind throws before
   * constructing if any lookup returns null.
   */
  @NonNull
  public final Button bookingHistoryItemBtnViewBill;

  @NonNull
  public final LinearLayout bookingHistoryItemLayoutCustomerFeedback;

  @NonNull
  public final RelativeLayout bookingHistoryItemLayoutRating;

  @NonNull
  public final RatingBar bookingHistoryItemRatingbar;

  @NonNull
  public final TextView bookingHistoryItemTvBookingID;

  @NonNull
  public final TextView bookingHistoryItemTvCustFeedback;

  @NonNull
  public final TextView bookingHistoryItemTvItinery;

  @NonNull
  public final TextView bookingHistoryItemTvStrttripDate;

  @NonNull
  public final TextView bookingHistoryItemTvTripType;

  /**
   * The four ordinal rows and the table layout are held as separate references. The binding does
   * not record which rows the table contains, so moving a row in the layout changes nothing here
   * as long as its id stays.
   */
  @NonNull
  public final TableRow firstRow;

  @NonNull
  public final TableRow fourthRow;

  @NonNull
  public final TableRow secondRow;

  @NonNull
  public final TableLayout simpleTableLayout;

  /**
   * The ten extras rows, and the titles and values below them, are linked only by the number in
   * their names. Code that fills row N is expected to use tvExtrasTitleN and tvExtrasValueN
   * itself.
   */
  @NonNull
  public final TableRow tableRowExtras1;

  @NonNull
  public final TableRow tableRowExtras10;

  @NonNull
  public final TableRow tableRowExtras2;

  @NonNull
  public final TableRow tableRowExtras3;

  @NonNull
  public final TableRow tableRowExtras4;

  @NonNull
  public final TableRow tableRowExtras5;

  @NonNull
  public final TableRow tableRowExtras6;

  @NonNull
  public final TableRow tableRowExtras7;

  @NonNull
  public final TableRow tableRowExtras8;

  @NonNull
  public final TableRow tableRowExtras9;

  @NonNull
  public final TableRow thirdRow;

  /**
   * There are ten title views, 1 to 10, declared in lexical name order, which puts 10 right after
   * 1.
   */
  @NonNull
  public final TextView tvExtrasTitle1;

  @NonNull
  public final TextView tvExtrasTitle10;

  @NonNull
  public final TextView tvExtrasTitle2;

  @NonNull
  public final TextView tvExtrasTitle3;

  @NonNull
  public final TextView tvExtrasTitle4;

  @NonNull
  public final TextView tvExtrasTitle5;

  @NonNull
  public final TextView tvExtrasTitle6;

  @NonNull
  public final TextView tvExtrasTitle7;

  @NonNull
  public final TextView tvExtrasTitle8;

  @NonNull
  public final TextView tvExtrasTitle9;

  /**
   * There are ten value views in the same numbering and order as the titles, so a caller pairing
   * them must match by number, not by declaration position.
   */
  @NonNull
  public final TextView tvExtrasValue1;

  @NonNull
  public final TextView tvExtrasValue10;

  @NonNull
  public final TextView tvExtrasValue2;

  @NonNull
  public final TextView tvExtrasValue3;

  @NonNull
  public final TextView tvExtrasValue4;

  @NonNull
  public final TextView tvExtrasValue5;

  @NonNull
  public final TextView tvExtrasValue6;

  @NonNull
  public final TextView tvExtrasValue7;

  @NonNull
  public final TextView tvExtrasValue8;

  @NonNull
  public final TextView tvExtrasValue9;

  /**
   * Parameters are positional, and many share the type TextView or TableRow. Swapping two in this
   * list, or in the call at the end of bind, would still compile but would wire the wrong views to
   * the wrong fields.
   */
  private BookingHistoryItemBinding(@NonNull CardView rootView,
      @NonNull Button bookingHistoryItemBtnViewBill,
      @NonNull LinearLayout bookingHistoryItemLayoutCustomerFeedback,
      @NonNull RelativeLayout bookingHistoryItemLayoutRating,
      @NonNull RatingBar bookingHistoryItemRatingbar, @NonNull TextView bookingHistoryItemTvBookingID,
      @NonNull TextView bookingHistoryItemTvCustFeedback, @NonNull TextView bookingHistoryItemTvItinery,
      @NonNull TextView bookingHistoryItemTvStrttripDate, @NonNull TextView bookingHistoryItemTvTripType,
      @NonNull TableRow firstRow, @NonNull TableRow fourthRow, @NonNull TableRow secondRow,
      @NonNull TableLayout simpleTableLayout, @NonNull TableRow tableRowExtras1,
      @NonNull TableRow tableRowExtras10, @NonNull TableRow tableRowExtras2,
      @NonNull TableRow tableRowExtras3, @NonNull TableRow tableRowExtras4,
      @NonNull TableRow tableRowExtras5, @NonNull TableRow tableRowExtras6,
      @NonNull TableRow tableRowExtras7, @NonNull TableRow tableRowExtras8,
      @NonNull TableRow tableRowExtras9, @NonNull TableRow thirdRow,
      @NonNull TextView tvExtrasTitle1, @NonNull TextView tvExtrasTitle10,
      @NonNull TextView tvExtrasTitle2, @NonNull TextView tvExtrasTitle3,
      @NonNull TextView tvExtrasTitle4, @NonNull TextView tvExtrasTitle5,
      @NonNull TextView tvExtrasTitle6, @NonNull TextView tvExtrasTitle7,
      @NonNull TextView tvExtrasTitle8, @NonNull TextView tvExtrasTitle9,
      @NonNull TextView tvExtrasValue1, @NonNull TextView tvExtrasValue10,
      @NonNull TextView tvExtrasValue2, @NonNull TextView tvExtrasValue3,
      @NonNull TextView tvExtrasValue4, @NonNull TextView tvExtrasValue5,
      @NonNull TextView tvExtrasValue6, @NonNull TextView tvExtrasValue7,
      @NonNull TextView tvExtrasValue8, @NonNull TextView tvExtrasValue9) {
    // Assignment only: no lookups or checks happen here, because bind has already proved every
    // argument non-null.
    this.rootView = rootView;
    this.bookingHistoryItemBtnViewBill = bookingHistoryItemBtnViewBill;
    this.bookingHistoryItemLayoutCustomerFeedback = bookingHistoryItemLayoutCustomerFeedback;
    this.bookingHistoryItemLayoutRating = bookingHistoryItemLayoutRating;
    this.bookingHistoryItemRatingbar = bookingHistoryItemRatingbar;
    this.bookingHistoryItemTvBookingID = bookingHistoryItemTvBookingID;
    this.bookingHistoryItemTvCustFeedback = bookingHistoryItemTvCustFeedback;
    this.bookingHistoryItemTvItinery = bookingHistoryItemTvItinery;
    this.bookingHistoryItemTvStrttripDate = bookingHistoryItemTvStrttripDate;
    this.bookingHistoryItemTvTripType = bookingHistoryItemTvTripType;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.secondRow = secondRow;
    this.simpleTableLayout = simpleTableLayout;
    this.tableRowExtras1 = tableRowExtras1;
    this.tableRowExtras10 = tableRowExtras10;
    this.tableRowExtras2 = tableRowExtras2;
    this.tableRowExtras3 = tableRowExtras3;
    this.tableRowExtras4 = tableRowExtras4;
    this.tableRowExtras5 = tableRowExtras5;
    this.tableRowExtras6 = tableRowExtras6;
    this.tableRowExtras7 = tableRowExtras7;
    this.tableRowExtras8 = tableRowExtras8;
    this.tableRowExtras9 = tableRowExtras9;
    this.thirdRow = thirdRow;
    this.tvExtrasTitle1 = tvExtrasTitle1;
    this.tvExtrasTitle10 = tvExtrasTitle10;
    this.tvExtrasTitle2 = tvExtrasTitle2;
    this.tvExtrasTitle3 = tvExtrasTitle3;
    this.tvExtrasTitle4 = tvExtrasTitle4;
    this.tvExtrasTitle5 = tvExtrasTitle5;
    this.tvExtrasTitle6 = tvExtrasTitle6;
    this.tvExtrasTitle7 = tvExtrasTitle7;
    this.tvExtrasTitle8 = tvExtrasTitle8;
    this.tvExtrasTitle9 = tvExtrasTitle9;
    this.tvExtrasValue1 = tvExtrasValue1;
    this.tvExtrasValue10 = tvExtrasValue10;
    this.tvExtrasValue2 = tvExtrasValue2;
    this.tvExtrasValue3 = tvExtrasValue3;
    this.tvExtrasValue4 = tvExtrasValue4;
    this.tvExtrasValue5 = tvExtrasValue5;
    this.tvExtrasValue6 = tvExtrasValue6;
    this.tvExtrasValue7 = tvExtrasValue7;
    this.tvExtrasValue8 = tvExtrasValue8;
    this.tvExtrasValue9 = tvExtrasValue9;
  }

  /**
   * This narrows the ViewBinding return type to CardView, so callers get the card without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, so the
   * root's layout attributes from XML are not applied until some later parent sets them.
   */
  @NonNull
  public static BookingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent rather than the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.booking_history_item, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, parent is used only to build layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation goes through the same lookup-and-check path that callers use for an existing
    // view.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match for an id. If
   * the layout repeats an id, only that first view is bound. Any view in the tree that is not
   * named below is simply ignored.
   */
  @NonNull
  public static BookingHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the throw, so one exit point reports every possible missing view.
    missingId: {
      // id is set before each lookup, so on a break it names exactly the view that failed.
      // Example: if only simpleTableLayout is absent, the 12 lookups before it pass, the 13th
      // breaks, and the message names simpleTableLayout.
      id = R.id.booking_history_item_btn_view_bill;
      Button bookingHistoryItemBtnViewBill = rootView.findViewById(id);
      if (bookingHistoryItemBtnViewBill == null) {
        break missingId;
      }

      id = R.id.booking_history_item_layout_customer_feedback;
      LinearLayout bookingHistoryItemLayoutCustomerFeedback = rootView.findViewById(id);
      if (bookingHistoryItemLayoutCustomerFeedback == null) {
        break missingId;
      }

      id = R.id.booking_history_item_layout_rating;
      RelativeLayout bookingHistoryItemLayoutRating = rootView.findViewById(id);
      if (bookingHistoryItemLayoutRating == null) {
        break missingId;
      }

      id = R.id.booking_history_item_ratingbar;
      RatingBar bookingHistoryItemRatingbar = rootView.findViewById(id);
      if (bookingHistoryItemRatingbar == null) {
        break missingId;
      }

      id = R.id.booking_history_item_tv_bookingID;
      TextView bookingHistoryItemTvBookingID = rootView.findViewById(id);
      if (bookingHistoryItemTvBookingID == null) {
        break missingId;
      }

      id = R.id.booking_history_item_tv_cust_feedback;
      TextView bookingHistoryItemTvCustFeedback = rootView.findViewById(id);
      if (bookingHistoryItemTvCustFeedback == null) {
        break missingId;
      }

      id = R.id.booking_history_item_tv_itinery;
      TextView bookingHistoryItemTvItinery = rootView.findViewById(id);
      if (bookingHistoryItemTvItinery == null) {
        break missingId;
      }

      id = R.id.booking_history_item_tv_strttrip_date;
      TextView bookingHistoryItemTvStrttripDate = rootView.findViewById(id);
      if (bookingHistoryItemTvStrttripDate == null) {
        break missingId;
      }

      id = R.id.booking_history_item_tv_trip_type;
      TextView bookingHistoryItemTvTripType = rootView.findViewById(id);
      if (bookingHistoryItemTvTripType == null) {
        break missingId;
      }

      id = R.id.firstRow;
      TableRow firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      TableRow fourthRow = rootView.findViewById(id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      TableRow secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.simpleTableLayout;
      TableLayout simpleTableLayout = rootView.findViewById(id);
      if (simpleTableLayout == null) {
        break missingId;
      }

      // Extras rows are checked in lexical name order, 1 then 10 then 2 to 9. If rows 2 and 10 are
      // both missing, the error names row 10.
      id = R.id.table_row_extras_1;
      TableRow tableRowExtras1 = rootView.findViewById(id);
      if (tableRowExtras1 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_10;
      TableRow tableRowExtras10 = rootView.findViewById(id);
      if (tableRowExtras10 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_2;
      TableRow tableRowExtras2 = rootView.findViewById(id);
      if (tableRowExtras2 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_3;
      TableRow tableRowExtras3 = rootView.findViewById(id);
      if (tableRowExtras3 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_4;
      TableRow tableRowExtras4 = rootView.findViewById(id);
      if (tableRowExtras4 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_5;
      TableRow tableRowExtras5 = rootView.findViewById(id);
      if (tableRowExtras5 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_6;
      TableRow tableRowExtras6 = rootView.findViewById(id);
      if (tableRowExtras6 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_7;
      TableRow tableRowExtras7 = rootView.findViewById(id);
      if (tableRowExtras7 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_8;
      TableRow tableRowExtras8 = rootView.findViewById(id);
      if (tableRowExtras8 == null) {
        break missingId;
      }

      id = R.id.table_row_extras_9;
      TableRow tableRowExtras9 = rootView.findViewById(id);
      if (tableRowExtras9 == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      TableRow thirdRow = rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_1;
      TextView tvExtrasTitle1 = rootView.findViewById(id);
      if (tvExtrasTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_10;
      TextView tvExtrasTitle10 = rootView.findViewById(id);
      if (tvExtrasTitle10 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_2;
      TextView tvExtrasTitle2 = rootView.findViewById(id);
      if (tvExtrasTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_3;
      TextView tvExtrasTitle3 = rootView.findViewById(id);
      if (tvExtrasTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_4;
      TextView tvExtrasTitle4 = rootView.findViewById(id);
      if (tvExtrasTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_5;
      TextView tvExtrasTitle5 = rootView.findViewById(id);
      if (tvExtrasTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_6;
      TextView tvExtrasTitle6 = rootView.findViewById(id);
      if (tvExtrasTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_7;
      TextView tvExtrasTitle7 = rootView.findViewById(id);
      if (tvExtrasTitle7 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_8;
      TextView tvExtrasTitle8 = rootView.findViewById(id);
      if (tvExtrasTitle8 == null) {
        break missingId;
      }

      id = R.id.tv_extras_title_9;
      TextView tvExtrasTitle9 = rootView.findViewById(id);
      if (tvExtrasTitle9 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_1;
      TextView tvExtrasValue1 = rootView.findViewById(id);
      if (tvExtrasValue1 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_10;
      TextView tvExtrasValue10 = rootView.findViewById(id);
      if (tvExtrasValue10 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_2;
      TextView tvExtrasValue2 = rootView.findViewById(id);
      if (tvExtrasValue2 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_3;
      TextView tvExtrasValue3 = rootView.findViewById(id);
      if (tvExtrasValue3 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_4;
      TextView tvExtrasValue4 = rootView.findViewById(id);
      if (tvExtrasValue4 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_5;
      TextView tvExtrasValue5 = rootView.findViewById(id);
      if (tvExtrasValue5 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_6;
      TextView tvExtrasValue6 = rootView.findViewById(id);
      if (tvExtrasValue6 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_7;
      TextView tvExtrasValue7 = rootView.findViewById(id);
      if (tvExtrasValue7 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_8;
      TextView tvExtrasValue8 = rootView.findViewById(id);
      if (tvExtrasValue8 == null) {
        break missingId;
      }

      id = R.id.tv_extras_value_9;
      TextView tvExtrasValue9 = rootView.findViewById(id);
      if (tvExtrasValue9 == null) {
        break missingId;
      }

      // The cast to CardView happens only here, after all 44 lookups. A root of another type
      // passes every lookup and then fails with a ClassCastException rather than the missing-view
      // error.
      return new BookingHistoryItemBinding((CardView) rootView, bookingHistoryItemBtnViewBill,
          bookingHistoryItemLayoutCustomerFeedback, bookingHistoryItemLayoutRating,
          bookingHistoryItemRatingbar, bookingHistoryItemTvBookingID,
          bookingHistoryItemTvCustFeedback, bookingHistoryItemTvItinery,
          bookingHistoryItemTvStrttripDate, bookingHistoryItemTvTripType, firstRow, fourthRow,
          secondRow, simpleTableLayout, tableRowExtras1, tableRowExtras10, tableRowExtras2,
          tableRowExtras3, tableRowExtras4, tableRowExtras5, tableRowExtras6, tableRowExtras7,
          tableRowExtras8, tableRowExtras9, thirdRow, tvExtrasTitle1, tvExtrasTitle10,
          tvExtrasTitle2, tvExtrasTitle3, tvExtrasTitle4, tvExtrasTitle5, tvExtrasTitle6,
          tvExtrasTitle7, tvExtrasTitle8, tvExtrasTitle9, tvExtrasValue1, tvExtrasValue10,
          tvExtrasValue2, tvExtrasValue3, tvExtrasValue4, tvExtrasValue5, tvExtrasValue6,
          tvExtrasValue7, tvExtrasValue8, tvExtrasValue9);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.lorbera.driver.app:id/firstRow.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. After adding that view, a second bind may fail on
    // the next one in the sequence.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
