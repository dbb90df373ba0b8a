/*
 * Gives typed access to the eleven children of the fragment_vehicle layout. These include a button
 * and image in the empty state, an add image, text and view, a SmartRefreshLayout, a title bar and
 * a RecyclerView. inflate builds the tree from R.layout.fragment_vehicle and hands the root to
 * bind. bind looks up every child by id in a fixed order, then passes them all to the private
 * constructor. A single missing child makes bind throw a NullPointerException naming that id, so
 * no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one Button in this layout. bind looks it up first, ahead of all other children.
   */
  @NonNull
  public final Button btnListEmpty;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivListEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvVehicle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvListEmpty;

  /**
   * Held only as a plain View, so callers get no subtype methods without casting.
   */
  @NonNull
  public final View viewAdd;

  /**
   * Private, so every instance comes from bind with all eleven children verified non-null.
   */
  private FragmentVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnListEmpty,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivAdd, @NonNull ImageView ivListEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvVehicle, @NonNull TextView tvAdd, @NonNull TextView tvListEmpty,
      @NonNull View viewAdd) {
    this.rootView = rootView;
    this.btnListEmpty = btnListEmpty;
    this.clEmpty = clEmpty;
    this.ivAdd = ivAdd;
    this.ivListEmpty = ivListEmpty;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvVehicle = rvVehicle;
    this.tvAdd = tvAdd;
    this.tvListEmpty = tvListEmpty;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, while a non-null parent still provides
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled break jumps over the return on any missing view, and id still holds the failing
    // lookup for the error below.
    missingId: {
      // Order decides which id is reported. If btn_list_empty and view_add are both missing, the
      // exception names btn_list_empty.
      id = R.id.btn_list_empty;
      Button btnListEmpty = rootView.findViewById(id);
      if (btnListEmpty == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_list_empty;
      ImageView ivListEmpty = rootView.findViewById(id);
      if (ivListEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_vehicle;
      RecyclerView rvVehicle = rootView.findViewById(id);
      if (rvVehicle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = rootView.findViewById(id);
      if (tvListEmpty == null) {
        break missingId;
      }

      id = R.id.view_add;
      View viewAdd = rootView.findViewById(id);
      if (viewAdd == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new FragmentVehicleBinding((ConstraintLayout) rootView, btnListEmpty, clEmpty, ivAdd,
          ivListEmpty, refreshLayout, rlTitle, rvVehicle, tvAdd, tvListEmpty, viewAdd);
    }
    // The resource name in package:type/entry form makes the failure message point at the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
