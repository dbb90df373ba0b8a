/*
 * Binds the views of the activity_feedback layout, a ConstraintLayout root with 11 required
 * descendants, to typed fields. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up each ID in turn and then either calls the private constructor with all of
 * them or throws a NullPointerException naming the first missing one.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, which is cast to ConstraintLayout only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * divider, divider1 and divider2 are bound as plain View, so a view of any class under those IDs
   * satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etPlateNumber;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCharacterTip;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewCharacter;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText etPlateNumber, @NonNull Guideline guideline, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCharacter, @NonNull TextView tvCharacterTip, @NonNull View viewBack,
      @NonNull View viewCharacter) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etPlateNumber = etPlateNumber;
    this.guideline = guideline;
    this.rlTitle = rlTitle;
    this.tvCharacter = tvCharacter;
    this.tvCharacterTip = tvCharacterTip;
    this.viewBack = viewBack;
    this.viewCharacter = viewCharacter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so root is the layout's own root.
    // parent, if given, supplies layout parameters only.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Checks run from btn_next first to view_character last. If both et_plate_number and
    // tv_character are absent, the exception names et_plate_number.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_plate_number;
      EditText etPlateNumber = rootView.findViewById(id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = rootView.findViewById(id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_character_tip;
      TextView tvCharacterTip = rootView.findViewById(id);
      if (tvCharacterTip == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_character;
      View viewCharacter = rootView.findViewById(id);
      if (viewCharacter == null) {
        break missingId;
      }

      // Reached only when all 11 lookups returned non-null; a root that is not a ConstraintLayout
      // fails at this cast.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnNext, divider, divider1,
          divider2, etPlateNumber, guideline, rlTitle, tvCharacter, tvCharacterTip, viewBack,
          viewCharacter);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
