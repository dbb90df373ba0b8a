/*
 * Holds typed references to the views of the activity_detail_vehicle layout: a NestedScrollView
 * root plus 30 descendants looked up by ID. Either inflate overload builds the view tree from the
 * layout resource and passes its root into bind. bind finds every required view in a fixed order
 * and hands them all to the private constructor. Because bind is the only caller of that
 * constructor, and it returns only when no lookup came back null, a returned binding never holds a
 * null view field. A missing view ends bind with a NullPointerException naming the first absent
 * ID, so a caller gets either a complete binding or an exception.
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

public final class ActivityDetailVehicleBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to NestedScrollView, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor from the view bind found under the
   * matching ID, and stays the same object for the binding's lifetime. A layout inflated again
   * needs a new binding.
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

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvVehicleInfo;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvCertificateInfo;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvEngineInfo;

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

  /**
   * The only child field typed as plain View, so bind accepts a view of any class under view_back
   * and no type mismatch can occur for it.
   */
  @NonNull
  public final View viewBack;

  /**
   * Private, so bind is the only way to build a binding. It stores its arguments without checking
   * them and relies on bind having already rejected nulls.
   */
  private ActivityDetailVehicleBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner bannerVehicle, @NonNull Button btnNext, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clRentInfo, @NonNull ConstraintLayout clVehicleInfo,
      @NonNull ImageView ivEdit, @NonNull ImageView ivTips, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvVehicleInfo,
      @NonNull TextView tvBrand, @NonNull TextView tvBrandInfo, @NonNull TextView tvCertificateInfo,
      @NonNull TextView tvEndTime, @NonNull TextView tvEngine, @NonNull TextView tvEngineInfo,
      @NonNull TextView tvHandleTip, @NonNull TextView tvIdentification,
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
    this.tvEngine = tvEngine;
    this.tvEngineInfo = tvEngineInfo;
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

  /**
   * Returns the root typed as NestedScrollView rather than View, so callers can use its scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not applied and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityDetailVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView. When it is false, parent only supplies layout parameters and is left unchanged.
   */
  @NonNull
  public static ActivityDetailVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than parent. With true
    // it would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_detail_vehicle, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation, so the view added to parent is the same root the
      // returned binding holds.
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so an inflated layout lacking a required view
    // throws here before the caller receives a binding.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. rootView must itself be a NestedScrollView and must
   * contain all 30 required IDs among itself and its descendants.
   */
  @NonNull
  public static ActivityDetailVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path below, so no flag or nested ifs are needed.
    missingId: {
      id = R.id.banner_vehicle;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view of another class under this ID throws ClassCastException rather than being
      // treated as missing.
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

      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported; for example, rv_vehicle_info is reported ahead of tv_brand.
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

      id = R.id.tv_engine;
      TextView tvEngine = rootView.findViewById(id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tv_engine_info;
      TextView tvEngineInfo = rootView.findViewById(id);
      if (tvEngineInfo == null) {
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

      // Last check. Reaching the return below means all 30 lookups found a view.
      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a root that is not a NestedScrollView passes all
      // the checks and then throws ClassCastException here.
      return new ActivityDetailVehicleBinding((NestedScrollView) rootView, bannerVehicle, btnNext,
          clEdit, clRentInfo, clVehicleInfo, ivEdit, ivTips, rlBottom, rlTitle, rvVehicleInfo,
          tvBrand, tvBrandInfo, tvCertificateInfo, tvEndTime, tvEngine, tvEngineInfo, tvHandleTip,
          tvIdentification, tvIdentificationInfo, tvRent, tvRentInfo, tvStartTime,
          tvVehicleCharacter, tvVehicleCharacterInfo, tvVehicleInfo, tvVehicleNo, tvVehicleNoInfo,
          tvVehicleStatus, tvVehicleStatusInfo, viewBack);
    }
    // id still holds the ID that broke the block, and getResourceName turns it into a name of the
    // form package:id/entry. For example, a missing tv_brand_info gives a name ending in
    // id/tv_brand_info.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the full resource name. That
    // identifies the layout view to restore, instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
