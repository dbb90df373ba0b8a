/*
 * Exposes the two buttons and two text views of the dialog_quit_login layout, rooted in a
 * ConstraintLayout, as final fields. The inflate overloads build the view tree and both finish in
 * bind. bind checks each id in order and throws on the first absent one, naming it; otherwise it
 * passes all four views to the private constructor.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class DialogQuitLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvStationTip;

  @NonNull
  public final TextView tvTip;

  private DialogQuitLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull TextView tvStationTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.tvStationTip = tvStationTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so root rather than parent is what bind receives;
    // with attachToParent true, a null parent makes that call throw.
    View root = inflater.inflate(R.layout.dialog_quit_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On a break, id holds the failing id: for a layout lacking bt_confirm it equals
    // R.id.bt_confirm, and bt_cancel has already been found.
    missingId: {
      id = R.id.bt_cancel;
      // Assigning to Button casts the generic result, so a bt_cancel view of another class throws
      // ClassCastException rather than breaking out.
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_station_tip;
      TextView tvStationTip = rootView.findViewById(id);
      if (tvStationTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a tree whose top view is another type fails
      // here after all four lookups have passed.
      return new DialogQuitLoginBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          tvStationTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
