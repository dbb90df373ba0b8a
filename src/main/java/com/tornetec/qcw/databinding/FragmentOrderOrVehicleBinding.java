/*
 * Wraps the fragment_order_or_vehicle layout. It exposes its empty-state group, empty-state image
 * and text, a SmartRefreshLayout and a RecyclerView as final typed fields. inflate builds the tree
 * from the layout and then passes the root to bind. bind resolves the five children by id in a
 * fixed order and returns a binding only if all are present and the root is a ConstraintLayout.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderOrVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivListEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The only list view in this layout. bind looks it up with R.id.rv_vehicle_order.
   */
  @NonNull
  public final RecyclerView rvVehicleOrder;

  @NonNull
  public final TextView tvListEmpty;

  private FragmentOrderOrVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivListEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVehicleOrder,
      @NonNull TextView tvListEmpty) {
    // The constructor is reached only through bind, after every lookup has succeeded.
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivListEmpty = ivListEmpty;
    this.refreshLayout = refreshLayout;
    this.rvVehicleOrder = rvVehicleOrder;
    this.tvListEmpty = tvListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderOrVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderOrVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to LayoutInflater. The parent only supplies LayoutParams, and
    // addView below attaches the root when asked to.
    View root = inflater.inflate(R.layout.fragment_order_or_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderOrVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id left at the failing
    // value.
    missingId: {
      // Checked in this order. If refreshLayout and tv_list_empty are both missing, only
      // refreshLayout is reported, since the checks stop at the first null.
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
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

      id = R.id.rv_vehicle_order;
      RecyclerView rvVehicleOrder = rootView.findViewById(id);
      if (rvVehicleOrder == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = rootView.findViewById(id);
      if (tvListEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here with
      // ClassCastException.
      return new FragmentOrderOrVehicleBinding((ConstraintLayout) rootView, clEmpty, ivListEmpty,
          refreshLayout, rvVehicleOrder, tvListEmpty);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
