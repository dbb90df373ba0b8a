/*
 * Binds the fragment_agreement layout, whose only checked child is the RecyclerView rv_pdf, to a
 * typed field. The inflate overloads build the tree and pass its root to bind. bind looks up
 * rv_pdf and throws a NullPointerException naming the ID if it is absent. Otherwise it casts the
 * root to ConstraintLayout for getRoot.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPdf;

  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPdf) {
    this.rootView = rootView;
    this.rvPdf = rvPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; addView below does that only
    // when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_pdf;
      RecyclerView rvPdf = rootView.findViewById(id);
      if (rvPdf == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is checked only after rv_pdf has been found.
      return new FragmentAgreementBinding((ConstraintLayout) rootView, rvPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
