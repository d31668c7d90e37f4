/*
 * Stores, changes and reads booking records in a single SQLite table through Room, mapping each of
 * 67 columns to and from a NewBooking object. The constructor builds three statement adapters
 * (insert-or-replace, delete by bookingId, and update by bookingId) that share the same
 * RoomDatabase. Each write method runs its adapter inside its own transaction. The two read
 * methods run SELECT statements and rebuild NewBooking objects column by column. The writes and
 * reads rely on one fixed column order, so a column added to one statement must be added in the
 * same position everywhere else.
 */
package com.lorbera.db.room.booking;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NewBookingDAO on top of one RoomDatabase. The annotation suppresses unchecked and
 * deprecation warnings for the whole class and does not change behaviour. Instances hold no
 * per-call state beyond the three adapters, which are created once in the constructor. Every
 * public method either opens its own transaction (writes) or opens and closes its own cursor
 * (reads), so callers never manage transactions or cursors themselves. Writes go through adapters,
 * while reads build fresh queries on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewBookingDAO_Impl implements NewBookingDAO {
  // Database handle shared by every method and by all three adapters. Transactions are begun,
  // marked successful and ended on it, and query cursors are opened against it. All work in this
  // class runs on the thread that calls the method, because nothing here posts work elsewhere.
  private final RoomDatabase __db;

  // Adapter for the INSERT OR REPLACE statement used by insertOrUpdate. It is the only writer that
  // can add a new row. It is built once and reused for every insert, so its SQL text and bind
  // order stay fixed for the life of this object.
  private final EntityInsertionAdapter<NewBooking> __insertionAdapterOfNewBooking;

  // Adapter for the delete-by-bookingId statement. It reads only the bookingId from the object it
  // is given, so every other field of the NewBooking passed to delete has no effect on which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<NewBooking> __deletionAdapterOfNewBooking;

  // Adapter for the UPDATE statement. It rewrites every column of the row whose bookingId matches
  // the object's bookingId. It does not insert anything, so updating a booking that is not yet
  // stored leaves the table unchanged.
  private final EntityDeletionOrUpdateAdapter<NewBooking> __updateAdapterOfNewBooking;

  // Wires up the three adapters against the given database. No SQL runs here. Each adapter
  // supplies its SQL through createQuery and its parameter values through bind, and the database
  // executes them later when insertOrUpdate, delete or update hands it an entity. The constructor
  // must receive the same database the DAO is used with, because the adapters keep this reference
  // permanently.
  public NewBookingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery lists 67 columns and 67 placeholders, and bind fills
    // placeholders 1 through 67 in that same order. If a column is added, removed or moved, the
    // SQL text and the bind indexes must change together, or values would land in the wrong
    // columns without any error.
    this.__insertionAdapterOfNewBooking = new EntityInsertionAdapter<NewBooking>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE tells SQLite what to do when the new row conflicts with an existing row on a
        // unique or primary key: it deletes the existing row and then inserts the new one. That is
        // why one insert call acts as both insert and overwrite. Because the whole row is
        // replaced, every column takes the value from the object, including nulls.
        return "INSERT OR REPLACE INTO `NewBooking` (`allocation_type`,`arrival`,`base_km_rate`,`bill_number`,`billing_url`,`booking_date`,`bookingId`,`booking_status`,`booking_time`,`cab_class`,`car_type`,`cashtocollect`,`corporate_flag`,`corporate_name`,`cost_to_us`,`customer_email`,`customer_name`,`customer_phone`,`driver_name`,`driver_night_allowance`,`driver_number`,`drop_location`,`extra_kilometer_rate`,`flag_guide_driver`,`itinerary`,`last_updated_at`,`local_office_comments`,`locality`,`num_days`,`num_hrs`,`op_allocation`,`ops_number`,`payment_method`,`pick_city`,`pick_loc`,`pickup_lat`,`pickup_lon`,`pickup_station`,`premium_booking_flag`,`profit_and_loss`,`profit_loss_percent`,`rate_extra_hour`,`region`,`start_reg`,`start_time`,`tax_parking_receipt_upload`,`total_amt`,`total_tax`,`transfer_direction`,`trip_end_date`,`trip_km`,`trip_running_status`,`trip_start_date`,`trip_start_trip_flag`,`trip_sub_type_id`,`trip_type`,`trip_type_id`,`usertype`,`vendor_id`,`vendor_name`,`vendor_number`,`customer_otp_confirm`,`parking_visibility`,`statetax_visibility`,`toll_visibility`,`nightallowance_visibility`,`max_nightallowance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewBooking value) {
        // Pattern used for every nullable text column below: a null getter result binds SQL NULL,
        // and anything else binds as TEXT. For example, an allocation type of "auto" is stored as
        // the text "auto", while null leaves the column NULL so that getUserMode returns null for
        // it again.
        if (value.getAllocationType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAllocationType());
        }
        if (value.getArrival() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArrival());
        }
        if (value.getBaseKmRate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseKmRate());
        }
        if (value.getBillNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillNumber());
        }
        if (value.getBillingUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBillingUrl());
        }
        if (value.getBookingDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookingDate());
        }
        // bookingId goes to placeholder 7, matching its seventh place in the column list. The same
        // value is also the key that the delete and update statements use to find this row, so a
        // booking stored with a null id cannot later be found by those statements.
        if (value.getBookingId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookingId());
        }
        if (value.getBookingStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookingStatus());
        }
        if (value.getBookingTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookingTime());
        }
        if (value.getCabClass() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCabClass());
        }
        if (value.getCarType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCarType());
        }
        if (value.getCashtocollect() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCashtocollect());
        }
        // corporate_flag is bound through bindLong with no null branch, so its getter's value is
        // widened to a long and always written as an integer. The read methods mirror this by
        // using getInt with no isNull check.
        stmt.bindLong(13, value.getCorporateFlag());
        if (value.getCorporateName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCorporateName());
        }
        if (value.getCostToUs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCostToUs());
        }
        if (value.getCustomerEmail() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerEmail());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustomerPhone());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDriverName());
        }
        if (value.getDriverNightAllowance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDriverNightAllowance());
        }
        if (value.getDriverNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDriverNumber());
        }
        if (value.getDropLocation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDropLocation());
        }
        if (value.getExtraKilometerRate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtraKilometerRate());
        }
        // flag_guide_driver follows the same rule as corporate_flag: integer binding, no null
        // case. Reads bring it back as a plain int, so the value round-trips unchanged, for
        // example 1 stays 1.
        stmt.bindLong(24, value.getFlagGuideDriver());
        if (value.getItinerary() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getItinerary());
        }
        if (value.getLastUpdatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLastUpdatedAt());
        }
        if (value.getLocalOfficeComments() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocalOfficeComments());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLocality());
        }
        if (value.getNumDays() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getNumDays());
        }
        if (value.getNumHrs() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNumHrs());
        }
        if (value.getOpAllocation() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOpAllocation());
        }
        if (value.getOpsNumber() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOpsNumber());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPaymentMethod());
        }
        if (value.getPickCity() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPickCity());
        }
        if (value.getPickLoc() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPickLoc());
        }
        if (value.getPickupLat() == null) {
          stmt.bindNull(36);
        } else {
          // Coordinates are bound as text, not as numbers. A latitude of "12.97" is stored and
          // read back as that exact string, with no floating-point rounding, but SQL numeric
          // comparison on this column would treat it as text.
          stmt.bindString(36, value.getPickupLat());
        }
        if (value.getPickupLon() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPickupLon());
        }
        if (value.getPickupStation() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPickupStation());
        }
        // premium_booking_flag is another column bound only through bindLong. Placeholder 39 must
        // stay aligned with the thirty-ninth column name in the SQL above.
        stmt.bindLong(39, value.getPremiumBookingFlag());
        if (value.getProfitAndLoss() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getProfitAndLoss());
        }
        if (value.getProfitLossPercent() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getProfitLossPercent());
        }
        if (value.getRateExtraHour() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRateExtraHour());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRegion());
        }
        if (value.getStartReg() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStartReg());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getStartTime());
        }
        // tax_parking_receipt_upload at placeholder 46 is an integer bound without a null check,
        // like the other three flags. Of the 67 placeholders, four use this plain integer path,
        // six use the nullable integer path below, and the other 57 use the nullable text path.
        stmt.bindLong(46, value.getTaxParkingReceiptUpload());
        if (value.getTotalAmt() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getTotalAmt());
        }
        if (value.getTotalTax() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTotalTax());
        }
        if (value.getTransferDirection() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTransferDirection());
        }
        if (value.getTripEndDate() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTripEndDate());
        }
        if (value.getTripKm() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getTripKm());
        }
        if (value.getTripRunningStatus() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTripRunningStatus());
        }
        if (value.getTripStartDate() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getTripStartDate());
        }
        // trip_start_trip_flag at 54 is the last of the four always-integer columns. Its read
        // counterpart is _tmpTripStartTripFlag in both query methods.
        stmt.bindLong(54, value.getTripStartTripFlag());
        if (value.getTripSubTypeId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getTripSubTypeId());
        }
        if (value.getTripType() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getTripType());
        }
        if (value.getTripTypeId() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getTripTypeId());
        }
        if (value.getUsertype() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getUsertype());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getVendorId());
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getVendorName());
        }
        if (value.getVendorNumber() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getVendorNumber());
        }
        // From here to placeholder 67, six nullable integer fields are checked for null before
        // bindLong. This keeps a null value as SQL NULL instead of unboxing it. For example, a
        // customer OTP confirm of null binds NULL, while 1 binds the integer 1.
        if (value.getCustomerOtpConfirm() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, value.getCustomerOtpConfirm());
        }
        if (value.getParkingVisibility() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, value.getParkingVisibility());
        }
        if (value.getStateTaxVisibility() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, value.getStateTaxVisibility());
        }
        if (value.getTollVisibility() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindLong(65, value.getTollVisibility());
        }
        if (value.getNightAllowanceVisibility() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, value.getNightAllowanceVisibility());
        }
        // max_nightallowance is placeholder 67, the last one. Its position must equal the count of
        // question marks in the INSERT statement, or SQLite rejects the bind.
        if (value.getMaxNightAllowance() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, value.getMaxNightAllowance());
        }
      }
    };
    // Delete adapter. Its single placeholder is filled from the entity's bookingId, so only that
    // field decides which row goes.
    this.__deletionAdapterOfNewBooking = new EntityDeletionOrUpdateAdapter<NewBooking>(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose bookingId equals the bound value. With a null bookingId, the
        // condition becomes bookingId = NULL, which is never true in SQL, so no row is deleted and
        // no error is raised.
        return "DELETE FROM `NewBooking` WHERE `bookingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewBooking value) {
        // Same null rule as the insert: a null id binds NULL, which leads to the no-match case
        // described above.
        if (value.getBookingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingId());
        }
      }
    };
    // Update adapter. Its statement has 68 placeholders: 67 in the SET list, in the same order as
    // the insert's columns, and one more in the WHERE clause.
    this.__updateAdapterOfNewBooking = new EntityDeletionOrUpdateAdapter<NewBooking>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means that if the update breaks a constraint, SQLite aborts this statement and
        // undoes its partial changes. The enclosing transaction in update() then ends without
        // being marked successful. Because the WHERE clause uses the entity's own bookingId, this
        // statement cannot move a row to a new id: the lookup key and the value written to
        // bookingId are the same string.
        return "UPDATE OR ABORT `NewBooking` SET `allocation_type` = ?,`arrival` = ?,`base_km_rate` = ?,`bill_number` = ?,`billing_url` = ?,`booking_date` = ?,`bookingId` = ?,`booking_status` = ?,`booking_time` = ?,`cab_class` = ?,`car_type` = ?,`cashtocollect` = ?,`corporate_flag` = ?,`corporate_name` = ?,`cost_to_us` = ?,`customer_email` = ?,`customer_name` = ?,`customer_phone` = ?,`driver_name` = ?,`driver_night_allowance` = ?,`driver_number` = ?,`drop_location` = ?,`extra_kilometer_rate` = ?,`flag_guide_driver` = ?,`itinerary` = ?,`last_updated_at` = ?,`local_office_comments` = ?,`locality` = ?,`num_days` = ?,`num_hrs` = ?,`op_allocation` = ?,`ops_number` = ?,`payment_method` = ?,`pick_city` = ?,`pick_loc` = ?,`pickup_lat` = ?,`pickup_lon` = ?,`pickup_station` = ?,`premium_booking_flag` = ?,`profit_and_loss` = ?,`profit_loss_percent` = ?,`rate_extra_hour` = ?,`region` = ?,`start_reg` = ?,`start_time` = ?,`tax_parking_receipt_upload` = ?,`total_amt` = ?,`total_tax` = ?,`transfer_direction` = ?,`trip_end_date` = ?,`trip_km` = ?,`trip_running_status` = ?,`trip_start_date` = ?,`trip_start_trip_flag` = ?,`trip_sub_type_id` = ?,`trip_type` = ?,`trip_type_id` = ?,`usertype` = ?,`vendor_id` = ?,`vendor_name` = ?,`vendor_number` = ?,`customer_otp_confirm` = ?,`parking_visibility` = ?,`statetax_visibility` = ?,`toll_visibility` = ?,`nightallowance_visibility` = ?,`max_nightallowance` = ? WHERE `bookingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewBooking value) {
        // Placeholders 1 to 67 are bound exactly as in the insert adapter's bind. Any edit to one
        // of these two blocks must be repeated in the other so that inserted and updated rows hold
        // the same shape.
        if (value.getAllocationType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAllocationType());
        }
        if (value.getArrival() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArrival());
        }
        if (value.getBaseKmRate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseKmRate());
        }
        if (value.getBillNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillNumber());
        }
        if (value.getBillingUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBillingUrl());
        }
        if (value.getBookingDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookingDate());
        }
        // bookingId is bound here as the SET value at index 7 and again at index 68 for the WHERE
        // clause. For an id of "B1", both positions receive "B1", so the row found is rewritten
        // with the same key.
        if (value.getBookingId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookingId());
        }
        if (value.getBookingStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookingStatus());
        }
        if (value.getBookingTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookingTime());
        }
        if (value.getCabClass() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCabClass());
        }
        if (value.getCarType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCarType());
        }
        if (value.getCashtocollect() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCashtocollect());
        }
        stmt.bindLong(13, value.getCorporateFlag());
        if (value.getCorporateName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCorporateName());
        }
        if (value.getCostToUs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCostToUs());
        }
        if (value.getCustomerEmail() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerEmail());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustomerPhone());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDriverName());
        }
        if (value.getDriverNightAllowance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDriverNightAllowance());
        }
        if (value.getDriverNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDriverNumber());
        }
        if (value.getDropLocation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDropLocation());
        }
        if (value.getExtraKilometerRate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtraKilometerRate());
        }
        stmt.bindLong(24, value.getFlagGuideDriver());
        if (value.getItinerary() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getItinerary());
        }
        if (value.getLastUpdatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLastUpdatedAt());
        }
        if (value.getLocalOfficeComments() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocalOfficeComments());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLocality());
        }
        if (value.getNumDays() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getNumDays());
        }
        if (value.getNumHrs() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNumHrs());
        }
        if (value.getOpAllocation() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOpAllocation());
        }
        if (value.getOpsNumber() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOpsNumber());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPaymentMethod());
        }
        if (value.getPickCity() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPickCity());
        }
        if (value.getPickLoc() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPickLoc());
        }
        if (value.getPickupLat() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPickupLat());
        }
        if (value.getPickupLon() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPickupLon());
        }
        if (value.getPickupStation() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPickupStation());
        }
        stmt.bindLong(39, value.getPremiumBookingFlag());
        if (value.getProfitAndLoss() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getProfitAndLoss());
        }
        if (value.getProfitLossPercent() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getProfitLossPercent());
        }
        if (value.getRateExtraHour() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRateExtraHour());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRegion());
        }
        if (value.getStartReg() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStartReg());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getStartTime());
        }
        stmt.bindLong(46, value.getTaxParkingReceiptUpload());
        if (value.getTotalAmt() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getTotalAmt());
        }
        if (value.getTotalTax() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTotalTax());
        }
        if (value.getTransferDirection() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTransferDirection());
        }
        if (value.getTripEndDate() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTripEndDate());
        }
        if (value.getTripKm() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getTripKm());
        }
        if (value.getTripRunningStatus() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTripRunningStatus());
        }
        if (value.getTripStartDate() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getTripStartDate());
        }
        stmt.bindLong(54, value.getTripStartTripFlag());
        if (value.getTripSubTypeId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getTripSubTypeId());
        }
        if (value.getTripType() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getTripType());
        }
        if (value.getTripTypeId() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getTripTypeId());
        }
        if (value.getUsertype() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getUsertype());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getVendorId());
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getVendorName());
        }
        if (value.getVendorNumber() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getVendorNumber());
        }
        // The nullable integer columns are bound the same way as in the insert: null becomes SQL
        // NULL and any other value goes through bindLong.
        if (value.getCustomerOtpConfirm() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, value.getCustomerOtpConfirm());
        }
        if (value.getParkingVisibility() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, value.getParkingVisibility());
        }
        if (value.getStateTaxVisibility() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, value.getStateTaxVisibility());
        }
        if (value.getTollVisibility() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindLong(65, value.getTollVisibility());
        }
        if (value.getNightAllowanceVisibility() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, value.getNightAllowanceVisibility());
        }
        if (value.getMaxNightAllowance() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, value.getMaxNightAllowance());
        }
        // Index 68 fills the WHERE bookingId = ? placeholder. A null bookingId binds NULL, so
        // nothing matches and no row is updated.
        if (value.getBookingId() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getBookingId());
        }
      }
    };
  }

  // Inserts the booking, or replaces a stored one that conflicts on a unique key, inside its own
  // transaction. setTransactionSuccessful is called only after the insert returns. If the insert
  // throws, endTransaction in the finally block rolls the work back, and the exception still
  // reaches the caller.
  @Override
  public void insertOrUpdate(final NewBooking newBooking) {
    // Room check that this blocking call is not being made from inside a suspending transaction.
    // It runs before beginTransaction so that a misuse is reported before any database state
    // changes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewBooking.insert(newBooking);
      // Marks the transaction for commit. Without this line, endTransaction would roll the insert
      // back and the row would never be stored.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether it succeeded or failed. It commits when the
      // transaction was marked successful and rolls back otherwise, so no transaction is left open
      // on the database.
      __db.endTransaction();
    }
  }

  // Deletes the stored row whose bookingId matches the entity's, inside a transaction with the
  // same commit and rollback rules as insertOrUpdate. The adapter's handle call reports how many
  // rows it changed, but this method ignores that count, so deleting a booking that is not stored
  // completes quietly.
  @Override
  public void delete(final NewBooking newBooking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNewBooking.handle(newBooking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the entity's bookingId, inside a transaction. As with
  // delete, the affected row count from handle is discarded. A booking that was never inserted
  // produces no change and no error, and callers that need insert-or-overwrite behaviour must use
  // insertOrUpdate instead.
  @Override
  public void update(final NewBooking newBooking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNewBooking.handle(newBooking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored booking as a new list. The query has no ORDER BY, so SQLite chooses the
  // row order and callers must not depend on it. An empty table yields an empty list, never null.
  // Each call reads the table afresh; no results are cached.
  @Override
  public List<NewBooking> getUserMode() {
    final String _sql = "SELECT * FROM NewBooking";
    // Takes a pooled query object with zero bind arguments, because the SQL has no placeholders.
    // It must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor. The false argument asks DBUtil not to copy the cursor
    // into memory, and null means no cancellation signal, so the query cannot be cancelled from
    // outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the row loop, instead of once per
      // row. getColumnIndexOrThrow throws if a column is absent from the result. A table that
      // lacks any of these 67 names therefore fails the whole call before any row is read.
      final int _cursorIndexOfAllocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "allocation_type");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfBaseKmRate = CursorUtil.getColumnIndexOrThrow(_cursor, "base_km_rate");
      final int _cursorIndexOfBillNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_number");
      final int _cursorIndexOfBillingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_url");
      final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_date");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
      final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_status");
      final int _cursorIndexOfBookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_time");
      final int _cursorIndexOfCabClass = CursorUtil.getColumnIndexOrThrow(_cursor, "cab_class");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfCashtocollect = CursorUtil.getColumnIndexOrThrow(_cursor, "cashtocollect");
      final int _cursorIndexOfCorporateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_flag");
      final int _cursorIndexOfCorporateName = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_name");
      final int _cursorIndexOfCostToUs = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_to_us");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_phone");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
      final int _cursorIndexOfDriverNightAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_night_allowance");
      final int _cursorIndexOfDriverNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_number");
      final int _cursorIndexOfDropLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_location");
      final int _cursorIndexOfExtraKilometerRate = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_kilometer_rate");
      final int _cursorIndexOfFlagGuideDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_guide_driver");
      final int _cursorIndexOfItinerary = CursorUtil.getColumnIndexOrThrow(_cursor, "itinerary");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfLocalOfficeComments = CursorUtil.getColumnIndexOrThrow(_cursor, "local_office_comments");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfNumDays = CursorUtil.getColumnIndexOrThrow(_cursor, "num_days");
      final int _cursorIndexOfNumHrs = CursorUtil.getColumnIndexOrThrow(_cursor, "num_hrs");
      final int _cursorIndexOfOpAllocation = CursorUtil.getColumnIndexOrThrow(_cursor, "op_allocation");
      final int _cursorIndexOfOpsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ops_number");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfPickCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pick_city");
      final int _cursorIndexOfPickLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "pick_loc");
      final int _cursorIndexOfPickupLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_lat");
      final int _cursorIndexOfPickupLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_lon");
      final int _cursorIndexOfPickupStation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_station");
      final int _cursorIndexOfPremiumBookingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_booking_flag");
      final int _cursorIndexOfProfitAndLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_and_loss");
      final int _cursorIndexOfProfitLossPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_loss_percent");
      final int _cursorIndexOfRateExtraHour = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_extra_hour");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfStartReg = CursorUtil.getColumnIndexOrThrow(_cursor, "start_reg");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfTaxParkingReceiptUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_parking_receipt_upload");
      final int _cursorIndexOfTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amt");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tax");
      final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_direction");
      final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_end_date");
      final int _cursorIndexOfTripKm = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_km");
      final int _cursorIndexOfTripRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_running_status");
      final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_date");
      final int _cursorIndexOfTripStartTripFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_trip_flag");
      final int _cursorIndexOfTripSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_sub_type_id");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type");
      final int _cursorIndexOfTripTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type_id");
      final int _cursorIndexOfUsertype = CursorUtil.getColumnIndexOrThrow(_cursor, "usertype");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
      final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_name");
      final int _cursorIndexOfVendorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_number");
      final int _cursorIndexOfCustomerOtpConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_otp_confirm");
      final int _cursorIndexOfParkingVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_visibility");
      final int _cursorIndexOfStateTaxVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statetax_visibility");
      final int _cursorIndexOfTollVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "toll_visibility");
      final int _cursorIndexOfNightAllowanceVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "nightallowance_visibility");
      final int _cursorIndexOfMaxNightAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "max_nightallowance");
      // The list is pre-sized to the cursor's row count. This avoids growth copying; for a table
      // of 250 bookings, one array of 250 slots is allocated.
      final List<NewBooking> _result = new ArrayList<NewBooking>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext advances one row and returns false
      // after the last, so the loop body runs exactly once per row and not at all for an empty
      // table.
      while (_cursor.moveToNext()) {
        final NewBooking _item;
        final String _tmpAllocationType;
        // Text columns are read through this isNull check so that SQL NULL becomes Java null.
        // Plain getString on a NULL cell would also give null, but the explicit check keeps every
        // nullable column on one pattern.
        if (_cursor.isNull(_cursorIndexOfAllocationType)) {
          _tmpAllocationType = null;
        } else {
          _tmpAllocationType = _cursor.getString(_cursorIndexOfAllocationType);
        }
        final String _tmpArrival;
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _tmpArrival = null;
        } else {
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
        }
        final String _tmpBaseKmRate;
        if (_cursor.isNull(_cursorIndexOfBaseKmRate)) {
          _tmpBaseKmRate = null;
        } else {
          _tmpBaseKmRate = _cursor.getString(_cursorIndexOfBaseKmRate);
        }
        final String _tmpBillNumber;
        if (_cursor.isNull(_cursorIndexOfBillNumber)) {
          _tmpBillNumber = null;
        } else {
          _tmpBillNumber = _cursor.getString(_cursorIndexOfBillNumber);
        }
        final String _tmpBillingUrl;
        if (_cursor.isNull(_cursorIndexOfBillingUrl)) {
          _tmpBillingUrl = null;
        } else {
          _tmpBillingUrl = _cursor.getString(_cursorIndexOfBillingUrl);
        }
        final String _tmpBookingDate;
        if (_cursor.isNull(_cursorIndexOfBookingDate)) {
          _tmpBookingDate = null;
        } else {
          _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
        }
        final String _tmpBookingId;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBookingId = null;
        } else {
          // bookingId is read like any other text column. A row stored with a NULL id comes back
          // with a null id, and delete or update cannot later match it.
          _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
        }
        final String _tmpBookingStatus;
        if (_cursor.isNull(_cursorIndexOfBookingStatus)) {
          _tmpBookingStatus = null;
        } else {
          _tmpBookingStatus = _cursor.getString(_cursorIndexOfBookingStatus);
        }
        final String _tmpBookingTime;
        if (_cursor.isNull(_cursorIndexOfBookingTime)) {
          _tmpBookingTime = null;
        } else {
          _tmpBookingTime = _cursor.getString(_cursorIndexOfBookingTime);
        }
        final String _tmpCabClass;
        if (_cursor.isNull(_cursorIndexOfCabClass)) {
          _tmpCabClass = null;
        } else {
          _tmpCabClass = _cursor.getString(_cursorIndexOfCabClass);
        }
        final String _tmpCarType;
        if (_cursor.isNull(_cursorIndexOfCarType)) {
          _tmpCarType = null;
        } else {
          _tmpCarType = _cursor.getString(_cursorIndexOfCarType);
        }
        final String _tmpCashtocollect;
        if (_cursor.isNull(_cursorIndexOfCashtocollect)) {
          _tmpCashtocollect = null;
        } else {
          _tmpCashtocollect = _cursor.getString(_cursorIndexOfCashtocollect);
        }
        final int _tmpCorporateFlag;
        // corporate_flag is read with getInt and no null check, matching its integer-only binding
        // on write. The local is a primitive int, so the constructor receives a plain number.
        _tmpCorporateFlag = _cursor.getInt(_cursorIndexOfCorporateFlag);
        final String _tmpCorporateName;
        if (_cursor.isNull(_cursorIndexOfCorporateName)) {
          _tmpCorporateName = null;
        } else {
          _tmpCorporateName = _cursor.getString(_cursorIndexOfCorporateName);
        }
        final String _tmpCostToUs;
        if (_cursor.isNull(_cursorIndexOfCostToUs)) {
          _tmpCostToUs = null;
        } else {
          _tmpCostToUs = _cursor.getString(_cursorIndexOfCostToUs);
        }
        final String _tmpCustomerEmail;
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _tmpCustomerEmail = null;
        } else {
          _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpDriverName;
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _tmpDriverName = null;
        } else {
          _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        }
        final String _tmpDriverNightAllowance;
        if (_cursor.isNull(_cursorIndexOfDriverNightAllowance)) {
          _tmpDriverNightAllowance = null;
        } else {
          _tmpDriverNightAllowance = _cursor.getString(_cursorIndexOfDriverNightAllowance);
        }
        final String _tmpDriverNumber;
        if (_cursor.isNull(_cursorIndexOfDriverNumber)) {
          _tmpDriverNumber = null;
        } else {
          _tmpDriverNumber = _cursor.getString(_cursorIndexOfDriverNumber);
        }
        final String _tmpDropLocation;
        if (_cursor.isNull(_cursorIndexOfDropLocation)) {
          _tmpDropLocation = null;
        } else {
          _tmpDropLocation = _cursor.getString(_cursorIndexOfDropLocation);
        }
        final String _tmpExtraKilometerRate;
        if (_cursor.isNull(_cursorIndexOfExtraKilometerRate)) {
          _tmpExtraKilometerRate = null;
        } else {
          _tmpExtraKilometerRate = _cursor.getString(_cursorIndexOfExtraKilometerRate);
        }
        final int _tmpFlagGuideDriver;
        // flag_guide_driver, like corporate_flag, goes straight from getInt into a primitive int.
        _tmpFlagGuideDriver = _cursor.getInt(_cursorIndexOfFlagGuideDriver);
        final String _tmpItinerary;
        if (_cursor.isNull(_cursorIndexOfItinerary)) {
          _tmpItinerary = null;
        } else {
          _tmpItinerary = _cursor.getString(_cursorIndexOfItinerary);
        }
        final String _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        final String _tmpLocalOfficeComments;
        if (_cursor.isNull(_cursorIndexOfLocalOfficeComments)) {
          _tmpLocalOfficeComments = null;
        } else {
          _tmpLocalOfficeComments = _cursor.getString(_cursorIndexOfLocalOfficeComments);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpNumDays;
        if (_cursor.isNull(_cursorIndexOfNumDays)) {
          _tmpNumDays = null;
        } else {
          _tmpNumDays = _cursor.getString(_cursorIndexOfNumDays);
        }
        final String _tmpNumHrs;
        if (_cursor.isNull(_cursorIndexOfNumHrs)) {
          _tmpNumHrs = null;
        } else {
          _tmpNumHrs = _cursor.getString(_cursorIndexOfNumHrs);
        }
        final String _tmpOpAllocation;
        if (_cursor.isNull(_cursorIndexOfOpAllocation)) {
          _tmpOpAllocation = null;
        } else {
          _tmpOpAllocation = _cursor.getString(_cursorIndexOfOpAllocation);
        }
        final String _tmpOpsNumber;
        if (_cursor.isNull(_cursorIndexOfOpsNumber)) {
          _tmpOpsNumber = null;
        } else {
          _tmpOpsNumber = _cursor.getString(_cursorIndexOfOpsNumber);
        }
        final String _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final String _tmpPickCity;
        if (_cursor.isNull(_cursorIndexOfPickCity)) {
          _tmpPickCity = null;
        } else {
          _tmpPickCity = _cursor.getString(_cursorIndexOfPickCity);
        }
        final String _tmpPickLoc;
        if (_cursor.isNull(_cursorIndexOfPickLoc)) {
          _tmpPickLoc = null;
        } else {
          _tmpPickLoc = _cursor.getString(_cursorIndexOfPickLoc);
        }
        final String _tmpPickupLat;
        if (_cursor.isNull(_cursorIndexOfPickupLat)) {
          _tmpPickupLat = null;
        } else {
          _tmpPickupLat = _cursor.getString(_cursorIndexOfPickupLat);
        }
        final String _tmpPickupLon;
        if (_cursor.isNull(_cursorIndexOfPickupLon)) {
          _tmpPickupLon = null;
        } else {
          _tmpPickupLon = _cursor.getString(_cursorIndexOfPickupLon);
        }
        final String _tmpPickupStation;
        if (_cursor.isNull(_cursorIndexOfPickupStation)) {
          _tmpPickupStation = null;
        } else {
          _tmpPickupStation = _cursor.getString(_cursorIndexOfPickupStation);
        }
        final int _tmpPremiumBookingFlag;
        // premium_booking_flag uses the same primitive getInt path as the other flags.
        _tmpPremiumBookingFlag = _cursor.getInt(_cursorIndexOfPremiumBookingFlag);
        final String _tmpProfitAndLoss;
        if (_cursor.isNull(_cursorIndexOfProfitAndLoss)) {
          _tmpProfitAndLoss = null;
        } else {
          _tmpProfitAndLoss = _cursor.getString(_cursorIndexOfProfitAndLoss);
        }
        final String _tmpProfitLossPercent;
        if (_cursor.isNull(_cursorIndexOfProfitLossPercent)) {
          _tmpProfitLossPercent = null;
        } else {
          _tmpProfitLossPercent = _cursor.getString(_cursorIndexOfProfitLossPercent);
        }
        final String _tmpRateExtraHour;
        if (_cursor.isNull(_cursorIndexOfRateExtraHour)) {
          _tmpRateExtraHour = null;
        } else {
          _tmpRateExtraHour = _cursor.getString(_cursorIndexOfRateExtraHour);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpStartReg;
        if (_cursor.isNull(_cursorIndexOfStartReg)) {
          _tmpStartReg = null;
        } else {
          _tmpStartReg = _cursor.getString(_cursorIndexOfStartReg);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final int _tmpTaxParkingReceiptUpload;
        // tax_parking_receipt_upload is read as a primitive int. Its position in the constructor
        // call is the forty-sixth argument, matching placeholder 46 on write.
        _tmpTaxParkingReceiptUpload = _cursor.getInt(_cursorIndexOfTaxParkingReceiptUpload);
        final String _tmpTotalAmt;
        if (_cursor.isNull(_cursorIndexOfTotalAmt)) {
          _tmpTotalAmt = null;
        } else {
          // Monetary and count values such as total_amt are read back as strings, exactly as they
          // were bound. Callers that need arithmetic have to parse them, and this DAO does no
          // number conversion of its own.
          _tmpTotalAmt = _cursor.getString(_cursorIndexOfTotalAmt);
        }
        final String _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
        }
        final String _tmpTransferDirection;
        if (_cursor.isNull(_cursorIndexOfTransferDirection)) {
          _tmpTransferDirection = null;
        } else {
          _tmpTransferDirection = _cursor.getString(_cursorIndexOfTransferDirection);
        }
        final String _tmpTripEndDate;
        if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
          _tmpTripEndDate = null;
        } else {
          _tmpTripEndDate = _cursor.getString(_cursorIndexOfTripEndDate);
        }
        final String _tmpTripKm;
        if (_cursor.isNull(_cursorIndexOfTripKm)) {
          _tmpTripKm = null;
        } else {
          _tmpTripKm = _cursor.getString(_cursorIndexOfTripKm);
        }
        final String _tmpTripRunningStatus;
        if (_cursor.isNull(_cursorIndexOfTripRunningStatus)) {
          _tmpTripRunningStatus = null;
        } else {
          _tmpTripRunningStatus = _cursor.getString(_cursorIndexOfTripRunningStatus);
        }
        final String _tmpTripStartDate;
        if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
          _tmpTripStartDate = null;
        } else {
          _tmpTripStartDate = _cursor.getString(_cursorIndexOfTripStartDate);
        }
        final int _tmpTripStartTripFlag;
        // trip_start_trip_flag is the last primitive-int column read in the loop.
        _tmpTripStartTripFlag = _cursor.getInt(_cursorIndexOfTripStartTripFlag);
        final String _tmpTripSubTypeId;
        if (_cursor.isNull(_cursorIndexOfTripSubTypeId)) {
          _tmpTripSubTypeId = null;
        } else {
          _tmpTripSubTypeId = _cursor.getString(_cursorIndexOfTripSubTypeId);
        }
        final String _tmpTripType;
        if (_cursor.isNull(_cursorIndexOfTripType)) {
          _tmpTripType = null;
        } else {
          _tmpTripType = _cursor.getString(_cursorIndexOfTripType);
        }
        final String _tmpTripTypeId;
        if (_cursor.isNull(_cursorIndexOfTripTypeId)) {
          _tmpTripTypeId = null;
        } else {
          _tmpTripTypeId = _cursor.getString(_cursorIndexOfTripTypeId);
        }
        final String _tmpUsertype;
        if (_cursor.isNull(_cursorIndexOfUsertype)) {
          _tmpUsertype = null;
        } else {
          _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final String _tmpVendorName;
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _tmpVendorName = null;
        } else {
          _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
        }
        final String _tmpVendorNumber;
        if (_cursor.isNull(_cursorIndexOfVendorNumber)) {
          _tmpVendorNumber = null;
        } else {
          _tmpVendorNumber = _cursor.getString(_cursorIndexOfVendorNumber);
        }
        // The six trailing columns are read into boxed Integer locals. A NULL cell stays null
        // instead of collapsing to 0. For example, a row with toll_visibility NULL yields a
        // NewBooking whose toll visibility is null, while a stored 0 yields 0.
        final Integer _tmpCustomerOtpConfirm;
        if (_cursor.isNull(_cursorIndexOfCustomerOtpConfirm)) {
          _tmpCustomerOtpConfirm = null;
        } else {
          _tmpCustomerOtpConfirm = _cursor.getInt(_cursorIndexOfCustomerOtpConfirm);
        }
        final Integer _tmpParkingVisibility;
        if (_cursor.isNull(_cursorIndexOfParkingVisibility)) {
          _tmpParkingVisibility = null;
        } else {
          _tmpParkingVisibility = _cursor.getInt(_cursorIndexOfParkingVisibility);
        }
        final Integer _tmpStateTaxVisibility;
        if (_cursor.isNull(_cursorIndexOfStateTaxVisibility)) {
          _tmpStateTaxVisibility = null;
        } else {
          _tmpStateTaxVisibility = _cursor.getInt(_cursorIndexOfStateTaxVisibility);
        }
        final Integer _tmpTollVisibility;
        if (_cursor.isNull(_cursorIndexOfTollVisibility)) {
          _tmpTollVisibility = null;
        } else {
          _tmpTollVisibility = _cursor.getInt(_cursorIndexOfTollVisibility);
        }
        final Integer _tmpNightAllowanceVisibility;
        if (_cursor.isNull(_cursorIndexOfNightAllowanceVisibility)) {
          _tmpNightAllowanceVisibility = null;
        } else {
          _tmpNightAllowanceVisibility = _cursor.getInt(_cursorIndexOfNightAllowanceVisibility);
        }
        final Integer _tmpMaxNightAllowance;
        if (_cursor.isNull(_cursorIndexOfMaxNightAllowance)) {
          _tmpMaxNightAllowance = null;
        } else {
          _tmpMaxNightAllowance = _cursor.getInt(_cursorIndexOfMaxNightAllowance);
        }
        // Builds each booking through its 67-argument constructor. The argument order must match
        // the constructor's parameter order exactly. Because most arguments are Strings, a swap
        // between two text columns would compile and silently mix up fields.
        _item = new NewBooking(_tmpAllocationType,_tmpArrival,_tmpBaseKmRate,_tmpBillNumber,_tmpBillingUrl,_tmpBookingDate,_tmpBookingId,_tmpBookingStatus,_tmpBookingTime,_tmpCabClass,_tmpCarType,_tmpCashtocollect,_tmpCorporateFlag,_tmpCorporateName,_tmpCostToUs,_tmpCustomerEmail,_tmpCustomerName,_tmpCustomerPhone,_tmpDriverName,_tmpDriverNightAllowance,_tmpDriverNumber,_tmpDropLocation,_tmpExtraKilometerRate,_tmpFlagGuideDriver,_tmpItinerary,_tmpLastUpdatedAt,_tmpLocalOfficeComments,_tmpLocality,_tmpNumDays,_tmpNumHrs,_tmpOpAllocation,_tmpOpsNumber,_tmpPaymentMethod,_tmpPickCity,_tmpPickLoc,_tmpPickupLat,_tmpPickupLon,_tmpPickupStation,_tmpPremiumBookingFlag,_tmpProfitAndLoss,_tmpProfitLossPercent,_tmpRateExtraHour,_tmpRegion,_tmpStartReg,_tmpStartTime,_tmpTaxParkingReceiptUpload,_tmpTotalAmt,_tmpTotalTax,_tmpTransferDirection,_tmpTripEndDate,_tmpTripKm,_tmpTripRunningStatus,_tmpTripStartDate,_tmpTripStartTripFlag,_tmpTripSubTypeId,_tmpTripType,_tmpTripTypeId,_tmpUsertype,_tmpVendorId,_tmpVendorName,_tmpVendorNumber,_tmpCustomerOtpConfirm,_tmpParkingVisibility,_tmpStateTaxVisibility,_tmpTollVisibility,_tmpNightAllowanceVisibility,_tmpMaxNightAllowance);
        // Each row adds one new NewBooking. The list keeps cursor order, and nothing is removed as
        // a duplicate here.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is freed even when reading a row throws. The
      // statement is then released back to its pool. Both steps must run after the last cursor
      // read.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one booking by id and returns it, or null when no row matches. Each call opens and
  // closes its own cursor and runs outside any transaction this class starts.
  @Override
  public NewBooking getBookingById(final String id) {
    final String _sql = "SELECT * FROM NewBooking WHERE bookingId =?";
    // Pooled query with one bind argument, for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. bookingId = NULL is never true, so the cursor is empty and the
    // method returns null rather than any row whose id is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as getUserMode: no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before moving the cursor. A missing column throws even
      // when no row would have matched.
      final int _cursorIndexOfAllocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "allocation_type");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfBaseKmRate = CursorUtil.getColumnIndexOrThrow(_cursor, "base_km_rate");
      final int _cursorIndexOfBillNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_number");
      final int _cursorIndexOfBillingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_url");
      final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_date");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
      final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_status");
      final int _cursorIndexOfBookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_time");
      final int _cursorIndexOfCabClass = CursorUtil.getColumnIndexOrThrow(_cursor, "cab_class");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfCashtocollect = CursorUtil.getColumnIndexOrThrow(_cursor, "cashtocollect");
      final int _cursorIndexOfCorporateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_flag");
      final int _cursorIndexOfCorporateName = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_name");
      final int _cursorIndexOfCostToUs = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_to_us");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_phone");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
      final int _cursorIndexOfDriverNightAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_night_allowance");
      final int _cursorIndexOfDriverNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_number");
      final int _cursorIndexOfDropLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_location");
      final int _cursorIndexOfExtraKilometerRate = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_kilometer_rate");
      final int _cursorIndexOfFlagGuideDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_guide_driver");
      final int _cursorIndexOfItinerary = CursorUtil.getColumnIndexOrThrow(_cursor, "itinerary");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfLocalOfficeComments = CursorUtil.getColumnIndexOrThrow(_cursor, "local_office_comments");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfNumDays = CursorUtil.getColumnIndexOrThrow(_cursor, "num_days");
      final int _cursorIndexOfNumHrs = CursorUtil.getColumnIndexOrThrow(_cursor, "num_hrs");
      final int _cursorIndexOfOpAllocation = CursorUtil.getColumnIndexOrThrow(_cursor, "op_allocation");
      final int _cursorIndexOfOpsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ops_number");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfPickCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pick_city");
      final int _cursorIndexOfPickLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "pick_loc");
      final int _cursorIndexOfPickupLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_lat");
      final int _cursorIndexOfPickupLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_lon");
      final int _cursorIndexOfPickupStation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_station");
      final int _cursorIndexOfPremiumBookingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_booking_flag");
      final int _cursorIndexOfProfitAndLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_and_loss");
      final int _cursorIndexOfProfitLossPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_loss_percent");
      final int _cursorIndexOfRateExtraHour = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_extra_hour");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfStartReg = CursorUtil.getColumnIndexOrThrow(_cursor, "start_reg");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfTaxParkingReceiptUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_parking_receipt_upload");
      final int _cursorIndexOfTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amt");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tax");
      final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_direction");
      final int _cursorIndexOfTripEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_end_date");
      final int _cursorIndexOfTripKm = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_km");
      final int _cursorIndexOfTripRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_running_status");
      final int _cursorIndexOfTripStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_date");
      final int _cursorIndexOfTripStartTripFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_trip_flag");
      final int _cursorIndexOfTripSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_sub_type_id");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type");
      final int _cursorIndexOfTripTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type_id");
      final int _cursorIndexOfUsertype = CursorUtil.getColumnIndexOrThrow(_cursor, "usertype");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
      final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_name");
      final int _cursorIndexOfVendorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_number");
      final int _cursorIndexOfCustomerOtpConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_otp_confirm");
      final int _cursorIndexOfParkingVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_visibility");
      final int _cursorIndexOfStateTaxVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "statetax_visibility");
      final int _cursorIndexOfTollVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "toll_visibility");
      final int _cursorIndexOfNightAllowanceVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "nightallowance_visibility");
      final int _cursorIndexOfMaxNightAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "max_nightallowance");
      // _result is assigned exactly once, either the built booking or null, before it is returned.
      final NewBooking _result;
      // moveToFirst is false for an empty result, which sends control to the null branch. If more
      // than one row carries this id, only the first row the cursor yields is used, and the query
      // sets no order.
      if (_cursor.moveToFirst()) {
        final String _tmpAllocationType;
        if (_cursor.isNull(_cursorIndexOfAllocationType)) {
          _tmpAllocationType = null;
        } else {
          // Field mapping from here to the constructor call follows the same rules as the loop in
          // getUserMode: text and boxed-integer columns keep NULL as null, and the four flag
          // columns use primitive getInt.
          _tmpAllocationType = _cursor.getString(_cursorIndexOfAllocationType);
        }
        final String _tmpArrival;
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _tmpArrival = null;
        } else {
          _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
        }
        final String _tmpBaseKmRate;
        if (_cursor.isNull(_cursorIndexOfBaseKmRate)) {
          _tmpBaseKmRate = null;
        } else {
          _tmpBaseKmRate = _cursor.getString(_cursorIndexOfBaseKmRate);
        }
        final String _tmpBillNumber;
        if (_cursor.isNull(_cursorIndexOfBillNumber)) {
          _tmpBillNumber = null;
        } else {
          _tmpBillNumber = _cursor.getString(_cursorIndexOfBillNumber);
        }
        final String _tmpBillingUrl;
        if (_cursor.isNull(_cursorIndexOfBillingUrl)) {
          _tmpBillingUrl = null;
        } else {
          _tmpBillingUrl = _cursor.getString(_cursorIndexOfBillingUrl);
        }
        final String _tmpBookingDate;
        if (_cursor.isNull(_cursorIndexOfBookingDate)) {
          _tmpBookingDate = null;
        } else {
          _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
        }
        final String _tmpBookingId;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBookingId = null;
        } else {
          _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
        }
        final String _tmpBookingStatus;
        if (_cursor.isNull(_cursorIndexOfBookingStatus)) {
          _tmpBookingStatus = null;
        } else {
          _tmpBookingStatus = _cursor.getString(_cursorIndexOfBookingStatus);
        }
        final String _tmpBookingTime;
        if (_cursor.isNull(_cursorIndexOfBookingTime)) {
          _tmpBookingTime = null;
        } else {
          _tmpBookingTime = _cursor.getString(_cursorIndexOfBookingTime);
        }
        final String _tmpCabClass;
        if (_cursor.isNull(_cursorIndexOfCabClass)) {
          _tmpCabClass = null;
        } else {
          _tmpCabClass = _cursor.getString(_cursorIndexOfCabClass);
        }
        final String _tmpCarType;
        if (_cursor.isNull(_cursorIndexOfCarType)) {
          _tmpCarType = null;
        } else {
          _tmpCarType = _cursor.getString(_cursorIndexOfCarType);
        }
        final String _tmpCashtocollect;
        if (_cursor.isNull(_cursorIndexOfCashtocollect)) {
          _tmpCashtocollect = null;
        } else {
          _tmpCashtocollect = _cursor.getString(_cursorIndexOfCashtocollect);
        }
        final int _tmpCorporateFlag;
        // corporate_flag is read as a primitive int, as in the list query.
        _tmpCorporateFlag = _cursor.getInt(_cursorIndexOfCorporateFlag);
        final String _tmpCorporateName;
        if (_cursor.isNull(_cursorIndexOfCorporateName)) {
          _tmpCorporateName = null;
        } else {
          _tmpCorporateName = _cursor.getString(_cursorIndexOfCorporateName);
        }
        final String _tmpCostToUs;
        if (_cursor.isNull(_cursorIndexOfCostToUs)) {
          _tmpCostToUs = null;
        } else {
          _tmpCostToUs = _cursor.getString(_cursorIndexOfCostToUs);
        }
        final String _tmpCustomerEmail;
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _tmpCustomerEmail = null;
        } else {
          _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpDriverName;
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _tmpDriverName = null;
        } else {
          _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        }
        final String _tmpDriverNightAllowance;
        if (_cursor.isNull(_cursorIndexOfDriverNightAllowance)) {
          _tmpDriverNightAllowance = null;
        } else {
          _tmpDriverNightAllowance = _cursor.getString(_cursorIndexOfDriverNightAllowance);
        }
        final String _tmpDriverNumber;
        if (_cursor.isNull(_cursorIndexOfDriverNumber)) {
          _tmpDriverNumber = null;
        } else {
          _tmpDriverNumber = _cursor.getString(_cursorIndexOfDriverNumber);
        }
        final String _tmpDropLocation;
        if (_cursor.isNull(_cursorIndexOfDropLocation)) {
          _tmpDropLocation = null;
        } else {
          _tmpDropLocation = _cursor.getString(_cursorIndexOfDropLocation);
        }
        final String _tmpExtraKilometerRate;
        if (_cursor.isNull(_cursorIndexOfExtraKilometerRate)) {
          _tmpExtraKilometerRate = null;
        } else {
          _tmpExtraKilometerRate = _cursor.getString(_cursorIndexOfExtraKilometerRate);
        }
        final int _tmpFlagGuideDriver;
        _tmpFlagGuideDriver = _cursor.getInt(_cursorIndexOfFlagGuideDriver);
        final String _tmpItinerary;
        if (_cursor.isNull(_cursorIndexOfItinerary)) {
          _tmpItinerary = null;
        } else {
          _tmpItinerary = _cursor.getString(_cursorIndexOfItinerary);
        }
        final String _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        final String _tmpLocalOfficeComments;
        if (_cursor.isNull(_cursorIndexOfLocalOfficeComments)) {
          _tmpLocalOfficeComments = null;
        } else {
          _tmpLocalOfficeComments = _cursor.getString(_cursorIndexOfLocalOfficeComments);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpNumDays;
        if (_cursor.isNull(_cursorIndexOfNumDays)) {
          _tmpNumDays = null;
        } else {
          _tmpNumDays = _cursor.getString(_cursorIndexOfNumDays);
        }
        final String _tmpNumHrs;
        if (_cursor.isNull(_cursorIndexOfNumHrs)) {
          _tmpNumHrs = null;
        } else {
          _tmpNumHrs = _cursor.getString(_cursorIndexOfNumHrs);
        }
        final String _tmpOpAllocation;
        if (_cursor.isNull(_cursorIndexOfOpAllocation)) {
          _tmpOpAllocation = null;
        } else {
          _tmpOpAllocation = _cursor.getString(_cursorIndexOfOpAllocation);
        }
        final String _tmpOpsNumber;
        if (_cursor.isNull(_cursorIndexOfOpsNumber)) {
          _tmpOpsNumber = null;
        } else {
          _tmpOpsNumber = _cursor.getString(_cursorIndexOfOpsNumber);
        }
        final String _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final String _tmpPickCity;
        if (_cursor.isNull(_cursorIndexOfPickCity)) {
          _tmpPickCity = null;
        } else {
          _tmpPickCity = _cursor.getString(_cursorIndexOfPickCity);
        }
        final String _tmpPickLoc;
        if (_cursor.isNull(_cursorIndexOfPickLoc)) {
          _tmpPickLoc = null;
        } else {
          _tmpPickLoc = _cursor.getString(_cursorIndexOfPickLoc);
        }
        final String _tmpPickupLat;
        if (_cursor.isNull(_cursorIndexOfPickupLat)) {
          _tmpPickupLat = null;
        } else {
          _tmpPickupLat = _cursor.getString(_cursorIndexOfPickupLat);
        }
        final String _tmpPickupLon;
        if (_cursor.isNull(_cursorIndexOfPickupLon)) {
          _tmpPickupLon = null;
        } else {
          _tmpPickupLon = _cursor.getString(_cursorIndexOfPickupLon);
        }
        final String _tmpPickupStation;
        if (_cursor.isNull(_cursorIndexOfPickupStation)) {
          _tmpPickupStation = null;
        } else {
          _tmpPickupStation = _cursor.getString(_cursorIndexOfPickupStation);
        }
        final int _tmpPremiumBookingFlag;
        _tmpPremiumBookingFlag = _cursor.getInt(_cursorIndexOfPremiumBookingFlag);
        final String _tmpProfitAndLoss;
        if (_cursor.isNull(_cursorIndexOfProfitAndLoss)) {
          _tmpProfitAndLoss = null;
        } else {
          _tmpProfitAndLoss = _cursor.getString(_cursorIndexOfProfitAndLoss);
        }
        final String _tmpProfitLossPercent;
        if (_cursor.isNull(_cursorIndexOfProfitLossPercent)) {
          _tmpProfitLossPercent = null;
        } else {
          _tmpProfitLossPercent = _cursor.getString(_cursorIndexOfProfitLossPercent);
        }
        final String _tmpRateExtraHour;
        if (_cursor.isNull(_cursorIndexOfRateExtraHour)) {
          _tmpRateExtraHour = null;
        } else {
          _tmpRateExtraHour = _cursor.getString(_cursorIndexOfRateExtraHour);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpStartReg;
        if (_cursor.isNull(_cursorIndexOfStartReg)) {
          _tmpStartReg = null;
        } else {
          _tmpStartReg = _cursor.getString(_cursorIndexOfStartReg);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final int _tmpTaxParkingReceiptUpload;
        _tmpTaxParkingReceiptUpload = _cursor.getInt(_cursorIndexOfTaxParkingReceiptUpload);
        final String _tmpTotalAmt;
        if (_cursor.isNull(_cursorIndexOfTotalAmt)) {
          _tmpTotalAmt = null;
        } else {
          _tmpTotalAmt = _cursor.getString(_cursorIndexOfTotalAmt);
        }
        final String _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
        }
        final String _tmpTransferDirection;
        if (_cursor.isNull(_cursorIndexOfTransferDirection)) {
          _tmpTransferDirection = null;
        } else {
          _tmpTransferDirection = _cursor.getString(_cursorIndexOfTransferDirection);
        }
        final String _tmpTripEndDate;
        if (_cursor.isNull(_cursorIndexOfTripEndDate)) {
          _tmpTripEndDate = null;
        } else {
          _tmpTripEndDate = _cursor.getString(_cursorIndexOfTripEndDate);
        }
        final String _tmpTripKm;
        if (_cursor.isNull(_cursorIndexOfTripKm)) {
          _tmpTripKm = null;
        } else {
          _tmpTripKm = _cursor.getString(_cursorIndexOfTripKm);
        }
        final String _tmpTripRunningStatus;
        if (_cursor.isNull(_cursorIndexOfTripRunningStatus)) {
          _tmpTripRunningStatus = null;
        } else {
          _tmpTripRunningStatus = _cursor.getString(_cursorIndexOfTripRunningStatus);
        }
        final String _tmpTripStartDate;
        if (_cursor.isNull(_cursorIndexOfTripStartDate)) {
          _tmpTripStartDate = null;
        } else {
          _tmpTripStartDate = _cursor.getString(_cursorIndexOfTripStartDate);
        }
        final int _tmpTripStartTripFlag;
        _tmpTripStartTripFlag = _cursor.getInt(_cursorIndexOfTripStartTripFlag);
        final String _tmpTripSubTypeId;
        if (_cursor.isNull(_cursorIndexOfTripSubTypeId)) {
          _tmpTripSubTypeId = null;
        } else {
          _tmpTripSubTypeId = _cursor.getString(_cursorIndexOfTripSubTypeId);
        }
        final String _tmpTripType;
        if (_cursor.isNull(_cursorIndexOfTripType)) {
          _tmpTripType = null;
        } else {
          _tmpTripType = _cursor.getString(_cursorIndexOfTripType);
        }
        final String _tmpTripTypeId;
        if (_cursor.isNull(_cursorIndexOfTripTypeId)) {
          _tmpTripTypeId = null;
        } else {
          _tmpTripTypeId = _cursor.getString(_cursorIndexOfTripTypeId);
        }
        final String _tmpUsertype;
        if (_cursor.isNull(_cursorIndexOfUsertype)) {
          _tmpUsertype = null;
        } else {
          _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final String _tmpVendorName;
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _tmpVendorName = null;
        } else {
          _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
        }
        final String _tmpVendorNumber;
        if (_cursor.isNull(_cursorIndexOfVendorNumber)) {
          _tmpVendorNumber = null;
        } else {
          _tmpVendorNumber = _cursor.getString(_cursorIndexOfVendorNumber);
        }
        // The six nullable integer columns are boxed so that NULL stays distinguishable from 0 in
        // the returned booking.
        final Integer _tmpCustomerOtpConfirm;
        if (_cursor.isNull(_cursorIndexOfCustomerOtpConfirm)) {
          _tmpCustomerOtpConfirm = null;
        } else {
          _tmpCustomerOtpConfirm = _cursor.getInt(_cursorIndexOfCustomerOtpConfirm);
        }
        final Integer _tmpParkingVisibility;
        if (_cursor.isNull(_cursorIndexOfParkingVisibility)) {
          _tmpParkingVisibility = null;
        } else {
          _tmpParkingVisibility = _cursor.getInt(_cursorIndexOfParkingVisibility);
        }
        final Integer _tmpStateTaxVisibility;
        if (_cursor.isNull(_cursorIndexOfStateTaxVisibility)) {
          _tmpStateTaxVisibility = null;
        } else {
          _tmpStateTaxVisibility = _cursor.getInt(_cursorIndexOfStateTaxVisibility);
        }
        final Integer _tmpTollVisibility;
        if (_cursor.isNull(_cursorIndexOfTollVisibility)) {
          _tmpTollVisibility = null;
        } else {
          _tmpTollVisibility = _cursor.getInt(_cursorIndexOfTollVisibility);
        }
        final Integer _tmpNightAllowanceVisibility;
        if (_cursor.isNull(_cursorIndexOfNightAllowanceVisibility)) {
          _tmpNightAllowanceVisibility = null;
        } else {
          _tmpNightAllowanceVisibility = _cursor.getInt(_cursorIndexOfNightAllowanceVisibility);
        }
        final Integer _tmpMaxNightAllowance;
        if (_cursor.isNull(_cursorIndexOfMaxNightAllowance)) {
          _tmpMaxNightAllowance = null;
        } else {
          _tmpMaxNightAllowance = _cursor.getInt(_cursorIndexOfMaxNightAllowance);
        }
        // Same 67-argument constructor call and order as in getUserMode. Both call sites must
        // change together if the entity's fields change.
        _result = new NewBooking(_tmpAllocationType,_tmpArrival,_tmpBaseKmRate,_tmpBillNumber,_tmpBillingUrl,_tmpBookingDate,_tmpBookingId,_tmpBookingStatus,_tmpBookingTime,_tmpCabClass,_tmpCarType,_tmpCashtocollect,_tmpCorporateFlag,_tmpCorporateName,_tmpCostToUs,_tmpCustomerEmail,_tmpCustomerName,_tmpCustomerPhone,_tmpDriverName,_tmpDriverNightAllowance,_tmpDriverNumber,_tmpDropLocation,_tmpExtraKilometerRate,_tmpFlagGuideDriver,_tmpItinerary,_tmpLastUpdatedAt,_tmpLocalOfficeComments,_tmpLocality,_tmpNumDays,_tmpNumHrs,_tmpOpAllocation,_tmpOpsNumber,_tmpPaymentMethod,_tmpPickCity,_tmpPickLoc,_tmpPickupLat,_tmpPickupLon,_tmpPickupStation,_tmpPremiumBookingFlag,_tmpProfitAndLoss,_tmpProfitLossPercent,_tmpRateExtraHour,_tmpRegion,_tmpStartReg,_tmpStartTime,_tmpTaxParkingReceiptUpload,_tmpTotalAmt,_tmpTotalTax,_tmpTransferDirection,_tmpTripEndDate,_tmpTripKm,_tmpTripRunningStatus,_tmpTripStartDate,_tmpTripStartTripFlag,_tmpTripSubTypeId,_tmpTripType,_tmpTripTypeId,_tmpUsertype,_tmpVendorId,_tmpVendorName,_tmpVendorNumber,_tmpCustomerOtpConfirm,_tmpParkingVisibility,_tmpStateTaxVisibility,_tmpTollVisibility,_tmpNightAllowanceVisibility,_tmpMaxNightAllowance);
      } else {
        // No matching row produces null, not an exception, so callers must check the result before
        // using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO needs. It returns an empty list because every column maps
  // directly to a String, int or Integer, which need no conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
