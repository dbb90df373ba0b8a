/*
 * Binds the result-tip layout to typed fields for its confirm button, vehicle image, title bar and
 * two result texts. The inflate methods produce the view tree and defer to bind. bind looks up the
 * five children by id and either returns a filled holder or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ActivityResultTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultInfo;

  /**
   * Reached only from bind, after all five views were found, so every public field is non-null.
   */
  private ActivityResultTipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivVehicle, @NonNull RelativeLayout rlTitle, @NonNull TextView tvResult,
      @NonNull TextView tvResultInfo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivVehicle = ivVehicle;
    this.rlTitle = rlTitle;
    this.tvResult = tvResult;
    this.tvResultInfo = tvResultInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but left detached. Attaching is a separate step,
    // so the binding's root is the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.activity_result_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultTipBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The checks follow field order. If both iv_vehicle and rl_title are missing, the loop leaves
    // at iv_vehicle and only that name reaches the message.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The found view is assigned to a RelativeLayout. A view of another type under rl_title
      // fails with ClassCastException rather than taking the null branch.
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_info;
      TextView tvResultInfo = rootView.findViewById(id);
      if (tvResultInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityResultTipBinding((ConstraintLayout) rootView, btnConfirm, ivVehicle,
          rlTitle, tvResult, tvResultInfo);
    }
    // Converts the failing int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
