/*
 * Binds the ten required views of the activity_alipay_edit layout, among them two EditText inputs
 * and a Barrier, to typed final fields. A binding is built only by bind, reached directly or
 * through either inflate overload, and bind refuses to construct one unless every id resolves to a
 * view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityAlipayEditBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot for use as the screen's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final View divider;

  /**
   * Declared as a Barrier, so the view with this id must be a Barrier or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Barrier guideline;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  /**
   * An EditText, so callers read the user's input from it with getText().
   */
  @NonNull
  public final EditText tvNameInfo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText tvPhoneInfo;

  @NonNull
  public final View viewBack;

  private ActivityAlipayEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clUserInfo, @NonNull View divider, @NonNull Barrier guideline,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvName, @NonNull EditText tvNameInfo,
      @NonNull TextView tvPhone, @NonNull EditText tvPhoneInfo, @NonNull View viewBack) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clUserInfo = clUserInfo;
    this.divider = divider;
    this.guideline = guideline;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvNameInfo = tvNameInfo;
    this.tvPhone = tvPhone;
    this.tvPhoneInfo = tvPhoneInfo;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, because inflate would
    // otherwise return the parent instead of this layout's root; the explicit addView below does
    // the attaching, and fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_alipay_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayEditBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that, on a break from this block, the code
    // after it knows which view was not found.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Barrier guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      EditText tvNameInfo = rootView.findViewById(id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_info;
      EditText tvPhoneInfo = rootView.findViewById(id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Reached only once all ten lookups pass; the root must itself be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityAlipayEditBinding((ConstraintLayout) rootView, btnLogin, clUserInfo,
          divider, guideline, rlTitle, tvName, tvNameInfo, tvPhone, tvPhoneInfo, viewBack);
    }
    // The message carries the resource name rather than the raw integer, so a missing
    // tv_phone_info, say, shows up by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
