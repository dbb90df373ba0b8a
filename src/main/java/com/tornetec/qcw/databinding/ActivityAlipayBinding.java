/*
 * Binds the eleven required child views of the activity_alipay layout to typed public final fields
 * so screen code can use them without repeated lookups. Callers either inflate through one of the
 * two inflate overloads, which end in bind, or pass an already inflated root to bind directly.
 * bind checks each id in turn and throws before construction if any view is absent, so a binding
 * that exists always holds non-null views.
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

public final class ActivityAlipayBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the very view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnListEmpty;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBgBank;

  @NonNull
  public final ImageView ivNoAlipay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvNoAlipay;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final View viewBack;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityAlipayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnListEmpty,
      @NonNull ConstraintLayout clAlipay, @NonNull ConstraintLayout clEmpty,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivBgBank, @NonNull ImageView ivNoAlipay,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvNoAlipay, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull View viewBack) {
    this.rootView = rootView;
    this.btnListEmpty = btnListEmpty;
    this.clAlipay = clAlipay;
    this.clEmpty = clEmpty;
    this.ivAlipay = ivAlipay;
    this.ivBgBank = ivBgBank;
    this.ivNoAlipay = ivNoAlipay;
    this.rlTitle = rlTitle;
    this.tvNoAlipay = tvNoAlipay;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must place getRoot() itself, for
    // example with an Activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent here; parent only supplies layout params, and the view is
    // added by hand afterwards so bind still receives the layout's own root rather than parent. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the return, and id still holds the
    // id last tried, so the error names the first missing view in the order below.
    missingId: {
      id = R.id.btn_list_empty;
      Button btnListEmpty = rootView.findViewById(id);
      if (btnListEmpty == null) {
        break missingId;
      }

      id = R.id.cl_alipay;
      ConstraintLayout clAlipay = rootView.findViewById(id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_bg_bank;
      ImageView ivBgBank = rootView.findViewById(id);
      if (ivBgBank == null) {
        break missingId;
      }

      id = R.id.iv_no_alipay;
      ImageView ivNoAlipay = rootView.findViewById(id);
      if (ivNoAlipay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_alipay;
      TextView tvNoAlipay = rootView.findViewById(id);
      if (tvNoAlipay == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAlipayBinding((ConstraintLayout) rootView, btnListEmpty, clAlipay, clEmpty,
          ivAlipay, ivBgBank, ivNoAlipay, rlTitle, tvNoAlipay, tvUserName, tvUserPhone, viewBack);
    }
    // getResourceName turns the numeric id into a readable form such as
    // com.tornetec.qcw:id/tv_user_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
