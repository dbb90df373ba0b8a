/*
 * Builds typed references to the seven children of the fragment_order layout: an empty-state
 * group, a search image, a SmartRefreshLayout, a title bar, a RecyclerView and an empty-state
 * text. inflate creates the tree and then calls bind. bind looks up each child by id in a fixed
 * order and builds the immutable binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivListEmpty;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as SmartRefreshLayout from the scwang smart refresh library. Its layout id is
   * R.id.refreshLayout, so the id in the XML must keep exactly that spelling for bind to find it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvListEmpty;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivListEmpty, @NonNull ImageView ivSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvListEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivListEmpty = ivListEmpty;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvOrder = rvOrder;
    this.tvListEmpty = tvListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attaching is done below, and
    // only when attachToParent is true, in which case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out of this block, skipping the return, and id then holds the lookup
    // that failed.
    missingId: {
      // Order matters for the error: with cl_empty present but rv_order and tv_list_empty both
      // missing, the message names rv_order.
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

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = rootView.findViewById(id);
      if (tvListEmpty == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, which throws ClassCastException for any other
      // root type.
      return new FragmentOrderBinding((ConstraintLayout) rootView, clEmpty, ivListEmpty, ivSearch,
          refreshLayout, rlTitle, rvOrder, tvListEmpty);
    }
    // The id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
