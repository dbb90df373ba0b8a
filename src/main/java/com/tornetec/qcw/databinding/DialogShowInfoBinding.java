/*
 * Wraps the dialog_show_info layout, a ConstraintLayout root with a divider view and two text
 * views, and exposes them as final fields. inflate creates the tree and calls bind. bind requires
 * all three ids, reports the first absent one through a NullPointerException carrying its resource
 * name, and otherwise constructs the binding.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class DialogShowInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvNext;

  private DialogShowInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvInfoContent, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvInfoContent = tvInfoContent;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes the addView below throw NullPointerException,
    // so callers who attach must pass a container.
    View root = inflater.inflate(R.layout.dialog_show_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order is divider, tv_info_content, tv_next; only the first absent of these reaches
    // the error path, with id set to it.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_info_content;
      TextView tvInfoContent = rootView.findViewById(id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's top view is not a ConstraintLayout, even
      // after all three ids were found.
      return new DialogShowInfoBinding((ConstraintLayout) rootView, divider, tvInfoContent,
          tvNext);
    }
    // Turns the numeric id into its package:id/entry name, e.g. ending in id/tv_next when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
