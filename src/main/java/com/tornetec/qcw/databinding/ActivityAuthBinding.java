/*
 * Binds the eleven required views of the activity_auth layout, including a FrameLayout content
 * area, four step images and a next button, to typed final fields. The inflate overloads inflate
 * the layout and hand its root to bind; bind resolves each id in a fixed order and only constructs
 * the binding once all are found, otherwise it throws with the name of the first missing id.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout authContent;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clAuthGuide;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewBack;

  /**
   * Reachable only through bind, which calls it after all eleven lookups succeed, so no field is
   * ever null.
   */
  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout authContent, @NonNull Button btnNext,
      @NonNull ConstraintLayout clAuthGuide, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull ImageView ivStep4, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvLogin, @NonNull View viewBack) {
    this.rootView = rootView;
    this.authContent = authContent;
    this.btnNext = btnNext;
    this.clAuthGuide = clAuthGuide;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.tvLogin = tvLogin;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to install getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; doing so would make inflate return the parent
    // rather than this layout's root, which bind needs. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, skipping the return; id then holds the
    // failing view's id for the message.
    missingId: {
      id = R.id.auth_content;
      FrameLayout authContent = rootView.findViewById(id);
      if (authContent == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_auth_guide;
      ConstraintLayout clAuthGuide = rootView.findViewById(id);
      if (clAuthGuide == null) {
        break missingId;
      }

      // The four step images are looked up one by one; if several were absent, only the first,
      // iv_step1 before iv_step2 and so on, would be reported.
      id = R.id.iv_step1;
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.iv_step4;
      ImageView ivStep4 = rootView.findViewById(id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless activity_auth's root element is a
      // ConstraintLayout.
      return new ActivityAuthBinding((ConstraintLayout) rootView, authContent, btnNext,
          clAuthGuide, ivStep1, ivStep2, ivStep3, ivStep4, rlBottom, rlTitle, tvLogin, viewBack);
    }
    // Converts the int id to its resource name so the NullPointerException message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
