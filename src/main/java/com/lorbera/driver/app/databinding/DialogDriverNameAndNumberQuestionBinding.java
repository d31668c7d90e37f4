/*
 * Gives typed access to four Buttons and a TextView under a LinearLayout root built from the
 * dialog_driver_name_and_number_question layout. Both inflate methods create the view tree and
 * pass it to bind. bind looks up every child by id and builds the wrapper only when all five are
 * found. A caller that already has an inflated root can call bind directly.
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
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class DialogDriverNameAndNumberQuestionBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bothCorrect;

  @NonNull
  public final Button bothIncorrect;

  @NonNull
  public final Button onlyNameIncorrect;

  @NonNull
  public final Button onlyNumberIncorrect;

  @NonNull
  public final TextView queText;

  private DialogDriverNameAndNumberQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button bothCorrect, @NonNull Button bothIncorrect,
      @NonNull Button onlyNameIncorrect, @NonNull Button onlyNumberIncorrect,
      @NonNull TextView queText) {
    this.rootView = rootView;
    this.bothCorrect = bothCorrect;
    this.bothIncorrect = bothIncorrect;
    this.onlyNameIncorrect = onlyNameIncorrect;
    this.onlyNumberIncorrect = onlyNumberIncorrect;
    this.queText = queText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static DialogDriverNameAndNumberQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverNameAndNumberQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the addView below, so
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_driver_name_and_number_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverNameAndNumberQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups run in this order, so with several views absent the error names the earliest,
      // such as both_correct before queText.
      id = R.id.both_correct;
      Button bothCorrect = rootView.findViewById(id);
      if (bothCorrect == null) {
        break missingId;
      }

      id = R.id.both_incorrect;
      Button bothIncorrect = rootView.findViewById(id);
      if (bothIncorrect == null) {
        break missingId;
      }

      id = R.id.only_name_incorrect;
      Button onlyNameIncorrect = rootView.findViewById(id);
      if (onlyNameIncorrect == null) {
        break missingId;
      }

      id = R.id.only_number_incorrect;
      Button onlyNumberIncorrect = rootView.findViewById(id);
      if (onlyNumberIncorrect == null) {
        break missingId;
      }

      id = R.id.queText;
      TextView queText = rootView.findViewById(id);
      if (queText == null) {
        break missingId;
      }

      return new DialogDriverNameAndNumberQuestionBinding((LinearLayout) rootView, bothCorrect,
          bothIncorrect, onlyNameIncorrect, onlyNumberIncorrect, queText);
    }
    // id still holds the id that was not found, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
