/*
 * Wraps an inflated contact-guide layout whose root is an ExpandableLayout holding one
 * RecyclerView, and exposes both as typed final fields. Either inflate overload builds the view
 * tree and hands it to bind. Bind looks up the RecyclerView and casts the root, or throws a
 * NullPointerException naming the id it could not find.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandLayoutAppguideContactBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final RecyclerView expandGuideContactRecylerview;

  @NonNull
  public final ExpandableLayout expandableLayoutContact;

  private ExpandLayoutAppguideContactBinding(@NonNull ExpandableLayout rootView,
      @NonNull RecyclerView expandGuideContactRecylerview,
      @NonNull ExpandableLayout expandableLayoutContact) {
    this.rootView = rootView;
    this.expandGuideContactRecylerview = expandGuideContactRecylerview;
    this.expandableLayoutContact = expandableLayoutContact;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandLayoutAppguideContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguideContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left false and done by hand below, so bind always gets the layout's own root rather than
    // the parent; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.expand_layout_appguide_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguideContactBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.expand_guide_contact_recylerview;
      RecyclerView expandGuideContactRecylerview = rootView.findViewById(id);
      if (expandGuideContactRecylerview == null) {
        break missingId;
      }

      // The root is itself the expandable layout, so this field and rootView hold the same object;
      // a root of any other type fails here with a ClassCastException.
      ExpandableLayout expandableLayoutContact = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguideContactBinding((ExpandableLayout) rootView,
          expandGuideContactRecylerview, expandableLayoutContact);
    }
    // Reached only through the break, with id still naming the RecyclerView lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
