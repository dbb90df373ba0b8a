/*
 * Binds the widgets of the activity_upload_vehicle_info layout to typed, final fields, so callers
 * reach each widget without doing their own lookups. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or pass an already inflated root straight
 * to bind. bind looks up every required id in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name; otherwise it hands every found view to the private
 * constructor. The root must be a NestedScrollView, and the object holds no state beyond the
 * references set once at construction.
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

/**
 * Instances exist only through bind, because the constructor is private; every public field is
 * final and non-null once built, so a holder can read them for as long as it keeps the binding.
 */
public final class ActivityUploadVehicleInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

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
  public final View dividerSub1;

  @NonNull
  public final View dividerSub2;

  @NonNull
  public final View dividerSub5;

  @NonNull
  public final View dividerSub6;

  @NonNull
  public final View dividerSub8;

  /**
   * The three EditText fields are the only editable inputs bound here; their current text must be
   * read from the widgets themselves, since the binding keeps no copy of it.
   */
  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etPlateNumber;

  @NonNull
  public final EditText etRent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivAddPic1;

  @NonNull
  public final ImageView ivAddPic2;

  @NonNull
  public final ImageView ivAddPic5;

  @NonNull
  public final ImageView ivDriverCopy;

  @NonNull
  public final ImageView ivDriverId;

  @NonNull
  public final ImageView ivEntrust;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlDriverCopy;

  @NonNull
  public final RelativeLayout rlDriverId;

  @NonNull
  public final RelativeLayout rlEntrust;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so the caller must supply
   * both before it can show any items.
   */
  @NonNull
  public final RecyclerView rvVehicleAppearance;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCharacterTip;

  @NonNull
  public final TextView tvDriverCopy;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvEntrust;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvVehicleAppearance;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewCharacter;

  /**
   * Only stores the references in the order bind passes them, with no lookups or checks of its
   * own, so the non-null guarantee rests entirely on bind.
   */
  private ActivityUploadVehicleInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View dividerSub1, @NonNull View dividerSub2, @NonNull View dividerSub5,
      @NonNull View dividerSub6, @NonNull View dividerSub8, @NonNull EditText etBrand,
      @NonNull EditText etPlateNumber, @NonNull EditText etRent, @NonNull Guideline guideline,
      @NonNull ImageView ivAddPic, @NonNull ImageView ivAddPic1, @NonNull ImageView ivAddPic2,
      @NonNull ImageView ivAddPic5, @NonNull ImageView ivDriverCopy, @NonNull ImageView ivDriverId,
      @NonNull ImageView ivEntrust, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout rlDriverCopy, @NonNull RelativeLayout rlDriverId,
      @NonNull RelativeLayout rlEntrust, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvVehicleAppearance,
      @NonNull TextView tvBrand, @NonNull TextView tvCharacter, @NonNull TextView tvCharacterTip,
      @NonNull TextView tvDriverCopy, @NonNull TextView tvDriverId, @NonNull TextView tvEntrust,
      @NonNull TextView tvPhoto, @NonNull TextView tvPlateNumber, @NonNull TextView tvRent,
      @NonNull TextView tvVehicleAppearance, @NonNull View viewBack, @NonNull View viewCharacter) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerSub1 = dividerSub1;
    this.dividerSub2 = dividerSub2;
    this.dividerSub5 = dividerSub5;
    this.dividerSub6 = dividerSub6;
    this.dividerSub8 = dividerSub8;
    this.etBrand = etBrand;
    this.etPlateNumber = etPlateNumber;
    this.etRent = etRent;
    this.guideline = guideline;
    this.ivAddPic = ivAddPic;
    this.ivAddPic1 = ivAddPic1;
    this.ivAddPic2 = ivAddPic2;
    this.ivAddPic5 = ivAddPic5;
    this.ivDriverCopy = ivDriverCopy;
    this.ivDriverId = ivDriverId;
    this.ivEntrust = ivEntrust;
    this.ivPhoto = ivPhoto;
    this.rlDriverCopy = rlDriverCopy;
    this.rlDriverId = rlDriverId;
    this.rlEntrust = rlEntrust;
    this.rlPhoto = rlPhoto;
    this.rlTitle = rlTitle;
    this.rvVehicleAppearance = rvVehicleAppearance;
    this.tvBrand = tvBrand;
    this.tvCharacter = tvCharacter;
    this.tvCharacterTip = tvCharacterTip;
    this.tvDriverCopy = tvDriverCopy;
    this.tvDriverId = tvDriverId;
    this.tvEntrust = tvEntrust;
    this.tvPhoto = tvPhoto;
    this.tvPlateNumber = tvPlateNumber;
    this.tvRent = tvRent;
    this.tvVehicleAppearance = tvVehicleAppearance;
    this.viewBack = viewBack;
    this.viewCharacter = viewCharacter;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, so callers need no cast;
   * this is the view to place in a window or container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root's layout attributes get no
   * container to resolve against and the caller must add the root somewhere itself.
   */
  @NonNull
  public static ActivityUploadVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent still lets LayoutInflater build layout params from it even when nothing is
   * attached. attachToParent true requires a non-null parent, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static ActivityUploadVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view;
    // attaching through LayoutInflater would return parent instead, which bind could not cast.
    View root = inflater.inflate(R.layout.activity_upload_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required id fails only once it has
    // already been added to parent, and parent keeps it.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose top view is a NestedScrollView containing all 41 ids below.
   * It is the single place where lookups happen, and findViewById also matches the root itself.
   */
  @NonNull
  public static ActivityUploadVehicleInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break skips the remaining lookups and the return, landing on the error path with id
    // still holding the id that failed. For example, if et_rent is absent, every earlier lookup
    // has succeeded, id equals R.id.et_rent, and the exception names that id.
    missingId: {
      id = R.id.btn_next;
      // findViewById is generic, so assigning its result to Button casts it; a view with this id
      // but of another class throws ClassCastException here instead of taking the break.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.divider_sub5;
      View dividerSub5 = rootView.findViewById(id);
      if (dividerSub5 == null) {
        break missingId;
      }

      id = R.id.divider_sub6;
      View dividerSub6 = rootView.findViewById(id);
      if (dividerSub6 == null) {
        break missingId;
      }

      id = R.id.divider_sub8;
      View dividerSub8 = rootView.findViewById(id);
      if (dividerSub8 == null) {
        break missingId;
      }

      id = R.id.et_brand;
      EditText etBrand = rootView.findViewById(id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.et_plate_number;
      EditText etPlateNumber = rootView.findViewById(id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.et_rent;
      EditText etRent = rootView.findViewById(id);
      if (etRent == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline draws nothing, yet it is still required: leaving it out of the layout stops
      // the whole bind at this point.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      ImageView ivAddPic = rootView.findViewById(id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_add_pic1;
      ImageView ivAddPic1 = rootView.findViewById(id);
      if (ivAddPic1 == null) {
        break missingId;
      }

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

      id = R.id.iv_driver_copy;
      ImageView ivDriverCopy = rootView.findViewById(id);
      if (ivDriverCopy == null) {
        break missingId;
      }

      id = R.id.iv_driver_id;
      ImageView ivDriverId = rootView.findViewById(id);
      if (ivDriverId == null) {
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

      id = R.id.rl_driver_copy;
      RelativeLayout rlDriverCopy = rootView.findViewById(id);
      if (rlDriverCopy == null) {
        break missingId;
      }

      id = R.id.rl_driver_id;
      RelativeLayout rlDriverId = rootView.findViewById(id);
      if (rlDriverId == null) {
        break missingId;
      }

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

      id = R.id.rv_vehicle_appearance;
      RecyclerView rvVehicleAppearance = rootView.findViewById(id);
      if (rvVehicleAppearance == null) {
        break missingId;
      }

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

      id = R.id.tv_driver_copy;
      TextView tvDriverCopy = rootView.findViewById(id);
      if (tvDriverCopy == null) {
        break missingId;
      }

      id = R.id.tv_driver_id;
      TextView tvDriverId = rootView.findViewById(id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      TextView tvEntrust = rootView.findViewById(id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_appearance;
      TextView tvVehicleAppearance = rootView.findViewById(id);
      if (tvVehicleAppearance == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_character;
      // Last required lookup; once it passes, all 41 views exist and only the root cast below can
      // still fail.
      View viewCharacter = rootView.findViewById(id);
      if (viewCharacter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's top view is not a NestedScrollView, for
      // instance when a container was passed instead of the layout's root. The arguments must
      // follow the constructor's parameter order exactly, since many share the View type and a
      // swap would still compile.
      return new ActivityUploadVehicleInfoBinding((NestedScrollView) rootView, btnNext, divider,
          divider1, divider2, divider3, divider4, dividerSub1, dividerSub2, dividerSub5,
          dividerSub6, dividerSub8, etBrand, etPlateNumber, etRent, guideline, ivAddPic,
          ivAddPic1, ivAddPic2, ivAddPic5, ivDriverCopy, ivDriverId, ivEntrust, ivPhoto,
          rlDriverCopy, rlDriverId, rlEntrust, rlPhoto, rlTitle, rvVehicleAppearance, tvBrand,
          tvCharacter, tvCharacterTip, tvDriverCopy, tvDriverId, tvEntrust, tvPhoto, tvPlateNumber,
          tvRent, tvVehicleAppearance, viewBack, viewCharacter);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name in the
    // form package:id/entry, ending in id/btn_next when the button is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a readable name surfaces a missing view at bind time, instead of through a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
