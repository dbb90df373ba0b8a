/*
 * Binds the activity_login layout, a ConstraintLayout root with 13 required descendants, to typed
 * fields. The inflate overloads build the tree from the layout resource and pass its root to bind,
 * which finds each ID in a fixed order. Only if all views are present does bind call the private
 * constructor. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing view.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is not drawn, yet bind treats it as required like
   * any visible view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * divider and divider1 are bound as plain View, so their views may be of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppType;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLoginType;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnLogin, @NonNull CheckBox cbAgreement, @NonNull View divider,
      @NonNull View divider1, @NonNull EditText etPhone, @NonNull EditText etVerify,
      @NonNull ImageView ivLogo, @NonNull TextView tvAgreement, @NonNull TextView tvAppType,
      @NonNull TextView tvCode, @NonNull TextView tvEmpty, @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.divider = divider;
    this.divider1 = divider1;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.ivLogo = ivLogo;
    this.tvAgreement = tvAgreement;
    this.tvAppType = tvAppType;
    this.tvCode = tvCode;
    this.tvEmpty = tvEmpty;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). There is no parent, so the root's layout parameters
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own root. The
    // parent.addView call below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // barrier is checked first, so a layout lacking it reports that ID even if later views are
      // also missing.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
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

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_type;
      TextView tvAppType = rootView.findViewById(id);
      if (tvAppType == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      // tv_login_type is the last required view. Its absence is reported only when all twelve
      // earlier lookups succeeded.
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all 13 lookups, so a wrong root type shows
      // up as ClassCastException rather than as a missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, barrier, btnLogin, cbAgreement,
          divider, divider1, etPhone, etVerify, ivLogo, tvAgreement, tvAppType, tvCode, tvEmpty,
          tvLoginType);
    }
    // Looks up the resource name for the ID that broke the block, and the message appends it. For
    // example, a missing et_verify gives a name ending in id/et_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
