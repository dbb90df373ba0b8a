/*
 * Binds a screen holding two EditTexts for a user name and phone, exposing its root
 * ConstraintLayout and nine child views as final fields. Both inflate overloads inflate the fixed
 * layout and pass its root to bind. bind finds each view by id and builds the holder only when
 * every lookup succeeds; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityBindingAlipayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clAlipayInfo;

  @NonNull
  public final View dividerSub1;

  /**
   * etUserName and etUserPhone are the only EditText fields; tvUserName and tvUserPhone are plain
   * TextViews.
   */
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final View viewBack;

  /**
   * Private; bind is the only caller, after null-checking each argument.
   */
  private ActivityBindingAlipayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clAlipayInfo, @NonNull View dividerSub1, @NonNull EditText etUserName,
      @NonNull EditText etUserPhone, @NonNull RelativeLayout rlTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull View viewBack) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clAlipayInfo = clAlipayInfo;
    this.dividerSub1 = dividerSub1;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.rlTitle = rlTitle;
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
  public static ActivityBindingAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root even when attaching; parent here
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_binding_alipay, parent, false);
    // With attachToParent true, parent must be non-null, and the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingAlipayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in "id".
    int id;
    // Lookups run in field order and the first missing one ends the block. If et_user_phone is
    // absent, btn_next through et_user_name have already been found, and the thrown message names
    // et_user_phone.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_alipay_info;
      ConstraintLayout clAlipayInfo = rootView.findViewById(id);
      if (clAlipayInfo == null) {
        break missingId;
      }

      id = R.id.divider_sub1;
      View dividerSub1 = rootView.findViewById(id);
      if (dividerSub1 == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = rootView.findViewById(id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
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

      // Reached only after all nine lookups; the cast requires the root to be a ConstraintLayout.
      return new ActivityBindingAlipayBinding((ConstraintLayout) rootView, btnNext, clAlipayInfo,
          dividerSub1, etUserName, etUserPhone, rlTitle, tvUserName, tvUserPhone, viewBack);
    }
    // Turns the held integer id into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
