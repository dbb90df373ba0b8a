/*
 * Ties the record screen's layout to typed references, so callers reach the camera preview,
 * chronometer, record image, cancel text and three tip texts without their own lookups. Both
 * inflate methods create the view tree and pass its root to bind. bind finds all seven children by
 * id and builds an immutable holder, and it can also be called directly on a tree inflated
 * elsewhere. A missing child stops construction with a NullPointerException naming that id, so a
 * half-filled binding is never returned.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final Chronometer cmTime;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Private, so the only instances are the ones bind creates after every lookup came back
   * non-null.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView camera,
      @NonNull Chronometer cmTime, @NonNull ImageView ivRecord, @NonNull TextView tvCancel,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.camera = camera;
    this.cmTime = cmTime;
    this.ivRecord = ivRecord;
    this.tvCancel = tvCancel;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created detached and the parent's addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When asked, the root is added afterwards with addView, so
    // bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one.
    // If camera is found but cm_time is not, id still holds R.id.cm_time when the block is left.
    missingId: {
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cm_time;
      Chronometer cmTime = rootView.findViewById(id);
      if (cmTime == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityRecordBinding((ConstraintLayout) rootView, camera, cmTime, ivRecord,
          tvCancel, tvTip1, tvTip2, tvTip3);
    }
    // getResourceName turns the int id into a "package:type/entry" string, which is readable in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
