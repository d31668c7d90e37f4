/*
 * Holds typed references to the views of a guide screen layout whose root is a FrameLayout. The
 * IDs form seven groups, assignedtrip, billing, bookinghistory, contact, home, partnerrequest and
 * starttrip, each with an expand LinearLayout, a header TextView and a tap TextView. Three
 * image-related views sit alongside them. inflate builds the tree from
 * R.layout.content_app_new_guide and passes it to bind, which takes the root as container and
 * finds the other 24 views by ID. A missing view throws a NullPointerException naming it, so only
 * fully bound instances exist.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ContentAppNewGuideBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it holds the same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, not a child found by ID, so container and getRoot() return one
   * FrameLayout object. Any change made through one is visible through the other.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Fields are ordered alphabetically, not by section. For each of the seven stems there is an
   * expand_<stem> LinearLayout, an expand_guide_<stem>_header TextView and an
   * expand_guide_header_<stem>_tap TextView.
   */
  @NonNull
  public final LinearLayout expandAssignedtrip;

  @NonNull
  public final LinearLayout expandBilling;

  @NonNull
  public final LinearLayout expandBookinghistory;

  @NonNull
  public final LinearLayout expandContact;

  @NonNull
  public final TextView expandGuideAssignedtripHeader;

  @NonNull
  public final TextView expandGuideBillingHeader;

  @NonNull
  public final TextView expandGuideBookinghistoryHeader;

  @NonNull
  public final TextView expandGuideContactHeader;

  /**
   * This close ImageView, the enlarge RelativeLayout and expandedImage are each looked up by their
   * own ID. bind checks only that each ID exists somewhere under the root, not how the three views
   * are nested.
   */
  @NonNull
  public final ImageView expandGuideEnlargeImageClose;

  @NonNull
  public final RelativeLayout expandGuideEnlargeImageLayout;

  @NonNull
  public final TextView expandGuideHeaderAssignedtripTap;

  @NonNull
  public final TextView expandGuideHeaderBillingTap;

  @NonNull
  public final TextView expandGuideHeaderBookinghistoryTap;

  @NonNull
  public final TextView expandGuideHeaderContactTap;

  @NonNull
  public final TextView expandGuideHeaderHomeTap;

  @NonNull
  public final TextView expandGuideHeaderPartnerrequestTap;

  @NonNull
  public final TextView expandGuideHeaderStarttripTap;

  @NonNull
  public final TextView expandGuideHomeHeader;

  @NonNull
  public final TextView expandGuidePartnerrequestHeader;

  @NonNull
  public final TextView expandGuideStarttripHeader;

  @NonNull
  public final LinearLayout expandHome;

  @NonNull
  public final LinearLayout expandPartnerrequest;

  @NonNull
  public final LinearLayout expandStarttrip;

  @NonNull
  public final ImageView expandedImage;

  /**
   * Private, so instances come only from bind once all lookups have succeeded.
   */
  private ContentAppNewGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout expandAssignedtrip,
      @NonNull LinearLayout expandBilling, @NonNull LinearLayout expandBookinghistory,
      @NonNull LinearLayout expandContact, @NonNull TextView expandGuideAssignedtripHeader,
      @NonNull TextView expandGuideBillingHeader, @NonNull TextView expandGuideBookinghistoryHeader,
      @NonNull TextView expandGuideContactHeader, @NonNull ImageView expandGuideEnlargeImageClose,
      @NonNull RelativeLayout expandGuideEnlargeImageLayout,
      @NonNull TextView expandGuideHeaderAssignedtripTap,
      @NonNull TextView expandGuideHeaderBillingTap,
      @NonNull TextView expandGuideHeaderBookinghistoryTap,
      @NonNull TextView expandGuideHeaderContactTap, @NonNull TextView expandGuideHeaderHomeTap,
      @NonNull TextView expandGuideHeaderPartnerrequestTap,
      @NonNull TextView expandGuideHeaderStarttripTap, @NonNull TextView expandGuideHomeHeader,
      @NonNull TextView expandGuidePartnerrequestHeader,
      @NonNull TextView expandGuideStarttripHeader, @NonNull LinearLayout expandHome,
      @NonNull LinearLayout expandPartnerrequest, @NonNull LinearLayout expandStarttrip,
      @NonNull ImageView expandedImage) {
    this.rootView = rootView;
    this.container = container;
    this.expandAssignedtrip = expandAssignedtrip;
    this.expandBilling = expandBilling;
    this.expandBookinghistory = expandBookinghistory;
    this.expandContact = expandContact;
    this.expandGuideAssignedtripHeader = expandGuideAssignedtripHeader;
    this.expandGuideBillingHeader = expandGuideBillingHeader;
    this.expandGuideBookinghistoryHeader = expandGuideBookinghistoryHeader;
    this.expandGuideContactHeader = expandGuideContactHeader;
    this.expandGuideEnlargeImageClose = expandGuideEnlargeImageClose;
    this.expandGuideEnlargeImageLayout = expandGuideEnlargeImageLayout;
    this.expandGuideHeaderAssignedtripTap = expandGuideHeaderAssignedtripTap;
    this.expandGuideHeaderBillingTap = expandGuideHeaderBillingTap;
    this.expandGuideHeaderBookinghistoryTap = expandGuideHeaderBookinghistoryTap;
    this.expandGuideHeaderContactTap = expandGuideHeaderContactTap;
    this.expandGuideHeaderHomeTap = expandGuideHeaderHomeTap;
    this.expandGuideHeaderPartnerrequestTap = expandGuideHeaderPartnerrequestTap;
    this.expandGuideHeaderStarttripTap = expandGuideHeaderStarttripTap;
    this.expandGuideHomeHeader = expandGuideHomeHeader;
    this.expandGuidePartnerrequestHeader = expandGuidePartnerrequestHeader;
    this.expandGuideStarttripHeader = expandGuideStarttripHeader;
    this.expandHome = expandHome;
    this.expandPartnerrequest = expandPartnerrequest;
    this.expandStarttrip = expandStarttrip;
    this.expandedImage = expandedImage;
  }

  /**
   * Returns the same FrameLayout as container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ContentAppNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAppNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView attaches the root, so bind
    // receives the guide's own FrameLayout and not the parent that inflating with attach set to
    // true would return.
    View root = inflater.inflate(R.layout.content_app_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAppNewGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception.
    int id;
    // After the container step, the 24 child lookups run in alphabetical order of their ID names,
    // from expand_assignedtrip to expanded_image. If both expand_billing and expanded_image are
    // missing, the message names expand_billing and expanded_image is never looked up.
    missingId: {
      // No lookup is needed, so no missing ID can come from this step. A root that is not a
      // FrameLayout fails here with ClassCastException before any child is searched, which also
      // means the matching cast in the return statement cannot fail.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.expand_assignedtrip;
      LinearLayout expandAssignedtrip = rootView.findViewById(id);
      if (expandAssignedtrip == null) {
        break missingId;
      }

      id = R.id.expand_billing;
      LinearLayout expandBilling = rootView.findViewById(id);
      if (expandBilling == null) {
        break missingId;
      }

      id = R.id.expand_bookinghistory;
      LinearLayout expandBookinghistory = rootView.findViewById(id);
      if (expandBookinghistory == null) {
        break missingId;
      }

      id = R.id.expand_contact;
      LinearLayout expandContact = rootView.findViewById(id);
      if (expandContact == null) {
        break missingId;
      }

      id = R.id.expand_guide_assignedtrip_header;
      TextView expandGuideAssignedtripHeader = rootView.findViewById(id);
      if (expandGuideAssignedtripHeader == null) {
        break missingId;
      }

      id = R.id.expand_guide_billing_header;
      TextView expandGuideBillingHeader = rootView.findViewById(id);
      if (expandGuideBillingHeader == null) {
        break missingId;
      }

      id = R.id.expand_guide_bookinghistory_header;
      TextView expandGuideBookinghistoryHeader = rootView.findViewById(id);
      if (expandGuideBookinghistoryHeader == null) {
        break missingId;
      }

      id = R.id.expand_guide_contact_header;
      TextView expandGuideContactHeader = rootView.findViewById(id);
      if (expandGuideContactHeader == null) {
        break missingId;
      }

      id = R.id.expand_guide_enlarge_image_close;
      ImageView expandGuideEnlargeImageClose = rootView.findViewById(id);
      if (expandGuideEnlargeImageClose == null) {
        break missingId;
      }

      id = R.id.expand_guide_enlarge_image_layout;
      RelativeLayout expandGuideEnlargeImageLayout = rootView.findViewById(id);
      if (expandGuideEnlargeImageLayout == null) {
        break missingId;
      }

      id = R.id.expand_guide_header_assignedtrip_tap;
      TextView expandGuideHeaderAssignedtripTap = rootView.findViewById(id);
      if (expandGuideHeaderAssignedtripTap == null) {
        break missingId;
      }

      id = R.id.expand_guide_header_billing_tap;
      TextView expandGuideHeaderBillingTap = rootView.findViewById(id);
      if (expandGuideHeaderBillingTap == null) {
        break missingId;
      }

      id = R.id.expand_guide_header_bookinghistory_tap;
      TextView expandGuideHeaderBookinghistoryTap = rootView.findViewById(id);
      if (expandGuideHeaderBookinghistoryTap == null) {
        break missingId;
      }

      id = R.id.expand_guide_header_contact_tap;
      TextView expandGuideHeaderContactTap = rootView.findViewById(id);
      if (expandGuideHeaderContactTap == null) {
        break missingId;
      }

      id = R.id.expand_guide_header_home_tap;
      TextView expandGuideHeaderHomeTap = rootView.findViewById(id);
      if (expandGuideHeaderHomeTap == null) {
        break missingId;
      }

      id = R.id.expand_guide_header_partnerrequest_tap;
      TextView expandGuideHeaderPartnerrequestTap = rootView.findViewById(id);
      if (expandGuideHeaderPartnerrequestTap == null) {
        break missingId;
      }

      id = R.id.expand_guide_header_starttrip_tap;
      TextView expandGuideHeaderStarttripTap = rootView.findViewById(id);
      if (expandGuideHeaderStarttripTap == null) {
        break missingId;
      }

      id = R.id.expand_guide_home_header;
      TextView expandGuideHomeHeader = rootView.findViewById(id);
      if (expandGuideHomeHeader == null) {
        break missingId;
      }

      id = R.id.expand_guide_partnerrequest_header;
      TextView expandGuidePartnerrequestHeader = rootView.findViewById(id);
      if (expandGuidePartnerrequestHeader == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_header;
      TextView expandGuideStarttripHeader = rootView.findViewById(id);
      if (expandGuideStarttripHeader == null) {
        break missingId;
      }

      id = R.id.expand_home;
      LinearLayout expandHome = rootView.findViewById(id);
      if (expandHome == null) {
        break missingId;
      }

      id = R.id.expand_partnerrequest;
      LinearLayout expandPartnerrequest = rootView.findViewById(id);
      if (expandPartnerrequest == null) {
        break missingId;
      }

      id = R.id.expand_starttrip;
      LinearLayout expandStarttrip = rootView.findViewById(id);
      if (expandStarttrip == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      ImageView expandedImage = rootView.findViewById(id);
      if (expandedImage == null) {
        break missingId;
      }

      // Reached only when every child lookup found a view; the root cast already succeeded at the
      // container step.
      return new ContentAppNewGuideBinding((FrameLayout) rootView, container, expandAssignedtrip,
          expandBilling, expandBookinghistory, expandContact, expandGuideAssignedtripHeader,
          expandGuideBillingHeader, expandGuideBookinghistoryHeader, expandGuideContactHeader,
          expandGuideEnlargeImageClose, expandGuideEnlargeImageLayout,
          expandGuideHeaderAssignedtripTap, expandGuideHeaderBillingTap,
          expandGuideHeaderBookinghistoryTap, expandGuideHeaderContactTap, expandGuideHeaderHomeTap,
          expandGuideHeaderPartnerrequestTap, expandGuideHeaderStarttripTap, expandGuideHomeHeader,
          expandGuidePartnerrequestHeader, expandGuideStarttripHeader, expandHome,
          expandPartnerrequest, expandStarttrip, expandedImage);
    }
    // Runs only after a break. id still holds the ID of the lookup that returned null, and
    // getResourceName turns it into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
