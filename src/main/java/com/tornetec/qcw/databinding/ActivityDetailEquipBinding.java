/*
 * Binds the equipment detail screen, whose layout root is a NestedScrollView, and exposes
 * twenty-eight child views as final fields, including a Banner, a RecyclerView and three
 * ConstraintLayout sections. The inflate overloads inflate the fixed layout and hand the root to
 * bind. bind finds each view by id in field order and constructs the holder only when none is
 * missing. A missing id stops the search at that view and raises a NullPointerException naming it,
 * so no instance ever has a null field. The holder sets no data or listeners on any view; it only
 * holds references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;
import com.youth.banner.Banner;

public final class ActivityDetailEquipBinding implements ViewBinding {
  /**
   * bind casts the passed view to NestedScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed to the imported Banner class, so the element with id banner_vehicle must be that class
   * or a subclass.
   */
  @NonNull
  public final Banner bannerVehicle;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clRentInfo;

  @NonNull
  public final ConstraintLayout clVehicleInfo;

  /**
   * ivEdit and ivTips are the only ImageView fields.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A RecyclerView shows no items until it has a layout manager and an adapter; this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView rvVehicleInfo;

  /**
   * Labels come in pairs such as tvBrand and tvBrandInfo, and every field in each pair is declared
   * as TextView, not EditText.
   */
  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvCertificateInfo;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHandleTip;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvIdentificationInfo;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRentInfo;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVehicleCharacter;

  @NonNull
  public final TextView tvVehicleCharacterInfo;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleNoInfo;

  @NonNull
  public final TextView tvVehicleStatus;

  @NonNull
  public final TextView tvVehicleStatusInfo;

  @NonNull
  public final View viewBack;

  /**
   * Takes twenty-nine views, the root first, in field order. Many parameters share a type, so
   * swapping two TextView arguments would still compile; the argument order in bind must match
   * this list.
   */
  private ActivityDetailEquipBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner bannerVehicle, @NonNull Button btnNext, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clRentInfo, @NonNull ConstraintLayout clVehicleInfo,
      @NonNull ImageView ivEdit, @NonNull ImageView ivTips, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvVehicleInfo,
      @NonNull TextView tvBrand, @NonNull TextView tvBrandInfo, @NonNull TextView tvCertificateInfo,
      @NonNull TextView tvEndTime, @NonNull TextView tvHandleTip, @NonNull TextView tvIdentification,
      @NonNull TextView tvIdentificationInfo, @NonNull TextView tvRent,
      @NonNull TextView tvRentInfo, @NonNull TextView tvStartTime,
      @NonNull TextView tvVehicleCharacter, @NonNull TextView tvVehicleCharacterInfo,
      @NonNull TextView tvVehicleInfo, @NonNull TextView tvVehicleNo,
      @NonNull TextView tvVehicleNoInfo, @NonNull TextView tvVehicleStatus,
      @NonNull TextView tvVehicleStatusInfo, @NonNull View viewBack) {
    this.rootView = rootView;
    this.bannerVehicle = bannerVehicle;
    this.btnNext = btnNext;
    this.clEdit = clEdit;
    this.clRentInfo = clRentInfo;
    this.clVehicleInfo = clVehicleInfo;
    this.ivEdit = ivEdit;
    this.ivTips = ivTips;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.rvVehicleInfo = rvVehicleInfo;
    this.tvBrand = tvBrand;
    this.tvBrandInfo = tvBrandInfo;
    this.tvCertificateInfo = tvCertificateInfo;
    this.tvEndTime = tvEndTime;
    this.tvHandleTip = tvHandleTip;
    this.tvIdentification = tvIdentification;
    this.tvIdentificationInfo = tvIdentificationInfo;
    this.tvRent = tvRent;
    this.tvRentInfo = tvRentInfo;
    this.tvStartTime = tvStartTime;
    this.tvVehicleCharacter = tvVehicleCharacter;
    this.tvVehicleCharacterInfo = tvVehicleCharacterInfo;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleNoInfo = tvVehicleNoInfo;
    this.tvVehicleStatus = tvVehicleStatus;
    this.tvVehicleStatusInfo = tvVehicleStatusInfo;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityDetailEquipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_detail_equip, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view is added before bind, so a bind failure leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailEquipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in "id".
    int id;
    // Twenty-eight lookups run in field order, and each stores its id before searching rootView's
    // subtree; the first null breaks out. If only tv_handle_tip were missing, the fourteen lookups
    // before it (banner_vehicle through tv_end_time) succeed, and the message names tv_handle_tip.
    missingId: {
      // findViewById's generic return type makes the cast to Banner implicit, so an element of the
      // wrong type throws ClassCastException at this assignment rather than returning null.
      id = R.id.banner_vehicle;
      Banner bannerVehicle = rootView.findViewById(id);
      if (bannerVehicle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_rent_info;
      ConstraintLayout clRentInfo = rootView.findViewById(id);
      if (clRentInfo == null) {
        break missingId;
      }

      id = R.id.cl_vehicle_info;
      ConstraintLayout clVehicleInfo = rootView.findViewById(id);
      if (clVehicleInfo == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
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

      id = R.id.rv_vehicle_info;
      RecyclerView rvVehicleInfo = rootView.findViewById(id);
      if (rvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_info;
      TextView tvBrandInfo = rootView.findViewById(id);
      if (tvBrandInfo == null) {
        break missingId;
      }

      id = R.id.tv_certificate_info;
      TextView tvCertificateInfo = rootView.findViewById(id);
      if (tvCertificateInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_handle_tip;
      TextView tvHandleTip = rootView.findViewById(id);
      if (tvHandleTip == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = rootView.findViewById(id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_identification_info;
      TextView tvIdentificationInfo = rootView.findViewById(id);
      if (tvIdentificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tv_rent_info;
      TextView tvRentInfo = rootView.findViewById(id);
      if (tvRentInfo == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_character;
      TextView tvVehicleCharacter = rootView.findViewById(id);
      if (tvVehicleCharacter == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_character_info;
      TextView tvVehicleCharacterInfo = rootView.findViewById(id);
      if (tvVehicleCharacterInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView tvVehicleInfo = rootView.findViewById(id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = rootView.findViewById(id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no_info;
      TextView tvVehicleNoInfo = rootView.findViewById(id);
      if (tvVehicleNoInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_status;
      TextView tvVehicleStatus = rootView.findViewById(id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_status_info;
      TextView tvVehicleStatusInfo = rootView.findViewById(id);
      if (tvVehicleStatusInfo == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty-eight views were found.
      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Casts rootView to NestedScrollView; a root of another type throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new ActivityDetailEquipBinding((NestedScrollView) rootView, bannerVehicle, btnNext,
          clEdit, clRentInfo, clVehicleInfo, ivEdit, ivTips, rlBottom, rlTitle, rvVehicleInfo,
          tvBrand, tvBrandInfo, tvCertificateInfo, tvEndTime, tvHandleTip, tvIdentification,
          tvIdentificationInfo, tvRent, tvRentInfo, tvStartTime, tvVehicleCharacter,
          tvVehicleCharacterInfo, tvVehicleInfo, tvVehicleNo, tvVehicleNoInfo, tvVehicleStatus,
          tvVehicleStatusInfo, viewBack);
    }
    // Resolves the id held when the block ended into its resource name, such as one ending in
    // id/tv_handle_tip for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; no instance is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
