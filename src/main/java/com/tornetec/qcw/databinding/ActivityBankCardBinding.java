/*
 * Binds the eleven required views of the activity_bank_card layout, including the bank name and
 * number text views, a card container and an empty-state container, to typed final fields.
 * Construction goes only through bind, which either inflate overload calls after inflating; bind
 * resolves every id and throws before building the object if any is missing, so held references
 * are never null.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityBankCardBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns this exact view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnListEmpty;

  @NonNull
  public final ConstraintLayout clBank;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivBgBank;

  @NonNull
  public final ImageView ivNoCar;

  @NonNull
  public final ImageView ivUnionpay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvNoCar;

  @NonNull
  public final View viewBack;

  /**
   * Private: instances come only from bind's final return, once every argument is known to be
   * non-null.
   */
  private ActivityBankCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnListEmpty,
      @NonNull ConstraintLayout clBank, @NonNull ConstraintLayout clEmpty,
      @NonNull ImageView ivBgBank, @NonNull ImageView ivNoCar, @NonNull ImageView ivUnionpay,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBankName, @NonNull TextView tvBankNo,
      @NonNull TextView tvNoCar, @NonNull View viewBack) {
    this.rootView = rootView;
    this.btnListEmpty = btnListEmpty;
    this.clBank = clBank;
    this.clEmpty = clEmpty;
    this.ivBgBank = ivBgBank;
    this.ivNoCar = ivNoCar;
    this.ivUnionpay = ivUnionpay;
    this.rlTitle = rlTitle;
    this.tvBankName = tvBankName;
    this.tvBankNo = tvBankNo;
    this.tvNoCar = tvNoCar;
    this.viewBack = viewBack;
  }

  /**
   * Required by ViewBinding; the result can be passed to an Activity's setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout_ attributes are not
    // turned into LayoutParams until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot so inflate returns this layout's own root;
    // attaching, when asked, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this block with id still naming the view just
    // looked up, so the first missing id in this sequence is the one reported.
    missingId: {
      id = R.id.btn_list_empty;
      Button btnListEmpty = rootView.findViewById(id);
      if (btnListEmpty == null) {
        break missingId;
      }

      id = R.id.cl_bank;
      ConstraintLayout clBank = rootView.findViewById(id);
      if (clBank == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_bg_bank;
      ImageView ivBgBank = rootView.findViewById(id);
      if (ivBgBank == null) {
        break missingId;
      }

      id = R.id.iv_no_car;
      ImageView ivNoCar = rootView.findViewById(id);
      if (ivNoCar == null) {
        break missingId;
      }

      id = R.id.iv_unionpay;
      ImageView ivUnionpay = rootView.findViewById(id);
      if (ivUnionpay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_no;
      TextView tvBankNo = rootView.findViewById(id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tv_no_car;
      TextView tvNoCar = rootView.findViewById(id);
      if (tvNoCar == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // All lookups passed here; the cast requires the layout's root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ActivityBankCardBinding((ConstraintLayout) rootView, btnListEmpty, clBank,
          clEmpty, ivBgBank, ivNoCar, ivUnionpay, rlTitle, tvBankName, tvBankNo, tvNoCar, viewBack);
    }
    // For a missing tv_bank_no, for example, the message ends with its full resource name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
