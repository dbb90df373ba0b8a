/*
 * Binds the equipment-upload form layout, whose root is a NestedScrollView, to typed fields. The
 * fields cover a next button, three text inputs, image slots, two lists, label texts and plain
 * divider and spacer views. Both inflate methods build the view tree and pass its root to bind.
 * bind then searches for 34 child ids in a fixed order and hands them to a private constructor. If
 * any id is absent, bind throws a NullPointerException naming the first one missing, so a returned
 * binding has every field set.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityUploadEquipInfoBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout root, this binding exposes a NestedScrollView, and getRoot returns
   * that narrower type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  /**
   * The divider fields are typed as plain View, so whatever widget sits under these ids is
   * accepted. Callers get no subtype methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View dividerSub1;

  @NonNull
  public final View dividerSub2;

  @NonNull
  public final View dividerSub8;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etEquipment;

  @NonNull
  public final EditText etRent;

  /**
   * Guideline is a ConstraintLayout helper view and is looked up and held like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAddPic2;

  @NonNull
  public final ImageView ivAddPic5;

  @NonNull
  public final ImageView ivEntrust;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlEntrust;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The two RecyclerViews are only located here. No adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvEquipAppearance;

  @NonNull
  public final RecyclerView rvProve;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCharacterTip;

  @NonNull
  public final TextView tvEntrust;

  @NonNull
  public final TextView tvEquipAppearance;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvProve;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewCharacter;

  /**
   * The 35 parameters must be passed in this exact order. Many share the type View or TextView, so
   * two swapped arguments of the same type compile but bind fields to the wrong views.
   */
  private ActivityUploadEquipInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View dividerSub1, @NonNull View dividerSub2,
      @NonNull View dividerSub8, @NonNull EditText etBrand, @NonNull EditText etEquipment,
      @NonNull EditText etRent, @NonNull Guideline guideline, @NonNull ImageView ivAddPic2,
      @NonNull ImageView ivAddPic5, @NonNull ImageView ivEntrust, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout rlEntrust, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvEquipAppearance,
      @NonNull RecyclerView rvProve, @NonNull TextView tvBrand, @NonNull TextView tvCharacter,
      @NonNull TextView tvCharacterTip, @NonNull TextView tvEntrust,
      @NonNull TextView tvEquipAppearance, @NonNull TextView tvEquipment,
      @NonNull TextView tvPhoto, @NonNull TextView tvProve, @NonNull TextView tvRent,
      @NonNull View viewBack, @NonNull View viewCharacter) {
    // Field assignments mirror the parameter list one to one; the fields are final and never
    // reassigned.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerSub1 = dividerSub1;
    this.dividerSub2 = dividerSub2;
    this.dividerSub8 = dividerSub8;
    this.etBrand = etBrand;
    this.etEquipment = etEquipment;
    this.etRent = etRent;
    this.guideline = guideline;
    this.ivAddPic2 = ivAddPic2;
    this.ivAddPic5 = ivAddPic5;
    this.ivEntrust = ivEntrust;
    this.ivPhoto = ivPhoto;
    this.rlEntrust = rlEntrust;
    this.rlPhoto = rlPhoto;
    this.rlTitle = rlTitle;
    this.rvEquipAppearance = rvEquipAppearance;
    this.rvProve = rvProve;
    this.tvBrand = tvBrand;
    this.tvCharacter = tvCharacter;
    this.tvCharacterTip = tvCharacterTip;
    this.tvEntrust = tvEntrust;
    this.tvEquipAppearance = tvEquipAppearance;
    this.tvEquipment = tvEquipment;
    this.tvPhoto = tvPhoto;
    this.tvProve = tvProve;
    this.tvRent = tvRent;
    this.viewBack = viewBack;
    this.viewCharacter = viewCharacter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadEquipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inner method never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadEquipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout's own root. When requested, it
    // is added to the parent only afterwards.
    View root = inflater.inflate(R.layout.activity_upload_equip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadEquipInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The 34 lookups run top to bottom in field order. For example, if btn_next and divider exist
    // but divider1 does not, the block exits with id equal to R.id.divider1, and later ids are
    // never searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Because the target type is View, these lookups can only fail the null check, never a type
      // cast.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      // The sub-dividers are numbered 1, 2 and 8, and only those three ids are searched.
      id = R.id.divider_sub1;
      View dividerSub1 = rootView.findViewById(id);
      if (dividerSub1 == null) {
        break missingId;
      }

      id = R.id.divider_sub2;
      View dividerSub2 = rootView.findViewById(id);
      if (dividerSub2 == null) {
        break missingId;
      }

      id = R.id.divider_sub8;
      View dividerSub8 = rootView.findViewById(id);
      if (dividerSub8 == null) {
        break missingId;
      }

      // The three EditText lookups fail with ClassCastException if the view under the id is not an
      // EditText.
      id = R.id.et_brand;
      EditText etBrand = rootView.findViewById(id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.et_equipment;
      EditText etEquipment = rootView.findViewById(id);
      if (etEquipment == null) {
        break missingId;
      }

      id = R.id.et_rent;
      EditText etRent = rootView.findViewById(id);
      if (etRent == null) {
        break missingId;
      }

      // A layout without a guideline id stops binding here, even though the guideline draws
      // nothing itself.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // Two add-picture images are bound, under ids with suffix 2 and 5, followed by two more
      // image views.
      id = R.id.iv_add_pic2;
      ImageView ivAddPic2 = rootView.findViewById(id);
      if (ivAddPic2 == null) {
        break missingId;
      }

      id = R.id.iv_add_pic5;
      ImageView ivAddPic5 = rootView.findViewById(id);
      if (ivAddPic5 == null) {
        break missingId;
      }

      id = R.id.iv_entrust;
      ImageView ivEntrust = rootView.findViewById(id);
      if (ivEntrust == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // rl_title is also used in the result-tip layout. The lookup is limited to this rootView's
      // descendants, so only this layout's view is returned.
      id = R.id.rl_entrust;
      RelativeLayout rlEntrust = rootView.findViewById(id);
      if (rlEntrust == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // RecyclerView is a ViewGroup, so findViewById can match it like any other view, and a
      // mismatched type throws on assignment.
      id = R.id.rv_equip_appearance;
      RecyclerView rvEquipAppearance = rootView.findViewById(id);
      if (rvEquipAppearance == null) {
        break missingId;
      }

      id = R.id.rv_prove;
      RecyclerView rvProve = rootView.findViewById(id);
      if (rvProve == null) {
        break missingId;
      }

      // The nine TextView lookups run back to back in field order. A wrong widget type under any
      // of these ids throws ClassCastException rather than the missing-view error.
      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = rootView.findViewById(id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_character_tip;
      TextView tvCharacterTip = rootView.findViewById(id);
      if (tvCharacterTip == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      TextView tvEntrust = rootView.findViewById(id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tv_equip_appearance;
      TextView tvEquipAppearance = rootView.findViewById(id);
      if (tvEquipAppearance == null) {
        break missingId;
      }

      id = R.id.tv_equipment;
      TextView tvEquipment = rootView.findViewById(id);
      if (tvEquipment == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_prove;
      TextView tvProve = rootView.findViewById(id);
      if (tvProve == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      // The two trailing plain View lookups are the last checks; passing them means all 34
      // children were found.
      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_character;
      View viewCharacter = rootView.findViewById(id);
      if (viewCharacter == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so this binding only works on a tree whose top view
      // is that type.
      return new ActivityUploadEquipInfoBinding((NestedScrollView) rootView, btnNext, divider,
          divider1, divider2, divider3, divider4, divider5, dividerSub1, dividerSub2, dividerSub8,
          etBrand, etEquipment, etRent, guideline, ivAddPic2, ivAddPic5, ivEntrust, ivPhoto,
          rlEntrust, rlPhoto, rlTitle, rvEquipAppearance, rvProve, tvBrand, tvCharacter,
          tvCharacterTip, tvEntrust, tvEquipAppearance, tvEquipment, tvPhoto, tvProve, tvRent,
          viewBack, viewCharacter);
    }
    // The numeric id left from the failed step becomes its "package:type/entry" name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
