/*
 * Binds the fragment_id layout to 26 typed final fields: five dividers, text and edit fields,
 * three ImageViews, three ConstraintLayouts and a group of validity text views. The inflate
 * overloads create the tree from R.layout.fragment_id and hand the root to bind. bind resolves IDs
 * in a fixed order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first missing ID. Callers read views through the fields and the
 * root through getRoot, which returns the view passed to bind.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class FragmentIdBinding implements ViewBinding {
  /**
   * Set to the same object bind received, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerSub1;

  @NonNull
  public final View dividerSub2;

  @NonNull
  public final View dividerSub3;

  @NonNull
  public final View dividerSub4;

  @NonNull
  public final View dividerSub5;

  /**
   * Typed as TextView, as is etPolitical, while etEmail, etId and etName are EditText. Each field
   * type must match the layout widget or be a supertype of it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView etEducation;

  @NonNull
  public final EditText etEmail;

  /**
   * R.id constants are shared across the app, so et_id also appears in FragmentAccountBinding,
   * where it is typed as TextView. Each binding resolves it only within its own root, and here it
   * must be an EditText.
   */
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView etPolitical;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdFront;

  @NonNull
  public final ImageView ivIdPhoto;

  /**
   * Typed as ConstraintLayout. Changing this container widget in the layout requires changing the
   * field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final ConstraintLayout llIdBack;

  @NonNull
  public final ConstraintLayout llIdFront;

  @NonNull
  public final ConstraintLayout llIdPhoto;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPolitical;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityEnd;

  @NonNull
  public final TextView tvValidityStart;

  /**
   * Takes 27 views in the same order bind passes them. Several parameters share a type, such as
   * the five dividers and many TextViews, so a reordering here that is not mirrored in bind would
   * swap fields without any compile error.
   */
  private FragmentIdBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerSub1,
      @NonNull View dividerSub2, @NonNull View dividerSub3, @NonNull View dividerSub4,
      @NonNull View dividerSub5, @NonNull TextView etEducation, @NonNull EditText etEmail,
      @NonNull EditText etId, @NonNull EditText etName, @NonNull TextView etPolitical,
      @NonNull Guideline guideline, @NonNull ImageView ivIdBack, @NonNull ImageView ivIdFront,
      @NonNull ImageView ivIdPhoto, @NonNull ConstraintLayout llIdBack,
      @NonNull ConstraintLayout llIdFront, @NonNull ConstraintLayout llIdPhoto,
      @NonNull TextView tvEducation, @NonNull TextView tvEmail, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvPolitical, @NonNull TextView tvSeparator,
      @NonNull TextView tvValidity, @NonNull TextView tvValidityEnd,
      @NonNull TextView tvValidityStart) {
    this.rootView = rootView;
    this.dividerSub1 = dividerSub1;
    this.dividerSub2 = dividerSub2;
    this.dividerSub3 = dividerSub3;
    this.dividerSub4 = dividerSub4;
    this.dividerSub5 = dividerSub5;
    this.etEducation = etEducation;
    this.etEmail = etEmail;
    this.etId = etId;
    this.etName = etName;
    this.etPolitical = etPolitical;
    this.guideline = guideline;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivIdPhoto = ivIdPhoto;
    this.llIdBack = llIdBack;
    this.llIdFront = llIdFront;
    this.llIdPhoto = llIdPhoto;
    this.tvEducation = tvEducation;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPolitical = tvPolitical;
    this.tvSeparator = tvSeparator;
    this.tvValidity = tvValidity;
    this.tvValidityEnd = tvValidityEnd;
    this.tvValidityStart = tvValidityStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot is
    // false so the inflated root itself is returned for bind.
    View root = inflater.inflate(R.layout.fragment_id, parent, false);
    // Attaching after inflation keeps the returned root the same in both cases; a true flag with a
    // null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so after a break it still
    // holds the ID that returned null. For example, with divider_sub4 and divider_sub5 both
    // absent, the message names divider_sub4.
    missingId: {
      id = R.id.divider_sub1;
      // A View-typed lookup accepts any widget with this ID, so only the null case can fail here.
      View dividerSub1 = rootView.findViewById(id);
      if (dividerSub1 == null) {
        break missingId;
      }

      id = R.id.divider_sub2;
      View dividerSub2 = rootView.findViewById(id);
      if (dividerSub2 == null) {
        break missingId;
      }

      id = R.id.divider_sub3;
      View dividerSub3 = rootView.findViewById(id);
      if (dividerSub3 == null) {
        break missingId;
      }

      id = R.id.divider_sub4;
      View dividerSub4 = rootView.findViewById(id);
      if (dividerSub4 == null) {
        break missingId;
      }

      id = R.id.divider_sub5;
      View dividerSub5 = rootView.findViewById(id);
      if (dividerSub5 == null) {
        break missingId;
      }

      id = R.id.et_education;
      TextView etEducation = rootView.findViewById(id);
      if (etEducation == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_political;
      TextView etPolitical = rootView.findViewById(id);
      if (etPolitical == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_id_back;
      ImageView ivIdBack = rootView.findViewById(id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.iv_id_front;
      ImageView ivIdFront = rootView.findViewById(id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.iv_id_photo;
      ImageView ivIdPhoto = rootView.findViewById(id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      id = R.id.ll_id_back;
      ConstraintLayout llIdBack = rootView.findViewById(id);
      if (llIdBack == null) {
        break missingId;
      }

      id = R.id.ll_id_front;
      ConstraintLayout llIdFront = rootView.findViewById(id);
      if (llIdFront == null) {
        break missingId;
      }

      id = R.id.ll_id_photo;
      ConstraintLayout llIdPhoto = rootView.findViewById(id);
      if (llIdPhoto == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_political;
      TextView tvPolitical = rootView.findViewById(id);
      if (tvPolitical == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = rootView.findViewById(id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_validity_end;
      TextView tvValidityEnd = rootView.findViewById(id);
      if (tvValidityEnd == null) {
        break missingId;
      }

      id = R.id.tv_validity_start;
      TextView tvValidityStart = rootView.findViewById(id);
      if (tvValidityStart == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views. The root cast comes after them, so a root
      // that is not a ConstraintLayout fails with ClassCastException only once every child has
      // been found.
      return new FragmentIdBinding((ConstraintLayout) rootView, dividerSub1, dividerSub2,
          dividerSub3, dividerSub4, dividerSub5, etEducation, etEmail, etId, etName, etPolitical,
          guideline, ivIdBack, ivIdFront, ivIdPhoto, llIdBack, llIdFront, llIdPhoto, tvEducation,
          tvEmail, tvId, tvName, tvPolitical, tvSeparator, tvValidity, tvValidityEnd,
          tvValidityStart);
    }
    // getResourceName yields the full package:type/name string for id, so a layout missing a
    // required view fails at bind time with a readable name rather than on later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
