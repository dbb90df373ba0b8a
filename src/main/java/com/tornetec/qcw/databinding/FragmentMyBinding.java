/*
 * Holds typed references to the views of the fragment_my layout, so callers reach them without
 * doing their own lookups. Both inflate overloads build the view tree from R.layout.fragment_my
 * and pass its root to bind. bind finds each required child by id in a fixed order and hands the
 * whole set to the private constructor. Every field is final and set once, so a binding never
 * changes after it is built. If any child is missing, construction stops with a
 * NullPointerException that names the id. If the root is not a ConstraintLayout, the cast in bind
 * fails.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModular1;

  @NonNull
  public final ImageView ivModular2;

  @NonNull
  public final ImageView ivModular3;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llAdvert;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llUpgrade;

  @NonNull
  public final LinearLayout llUserLogoff;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ConstraintLayout svClContainer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final Switch switchAdvert;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVerifyInfo;

  @NonNull
  public final TextView tvVerifyTip;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewAlipay;

  @NonNull
  public final View viewBankCard;

  @NonNull
  public final View viewLogout;

  @NonNull
  public final View viewMyInfo;

  @NonNull
  public final View viewVerify;

  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivModular1,
      @NonNull ImageView ivModular2, @NonNull ImageView ivModular3, @NonNull ImageView ivUser,
      @NonNull LinearLayout llAdvert, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llUpgrade, @NonNull LinearLayout llUserLogoff,
      @NonNull RelativeLayout rlTitle, @NonNull ConstraintLayout svClContainer,
      @NonNull ScrollView svContainer, @NonNull Switch switchAdvert, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvVerifyInfo, @NonNull TextView tvVerifyTip,
      @NonNull TextView tvVersion, @NonNull View viewAlipay, @NonNull View viewBankCard,
      @NonNull View viewLogout, @NonNull View viewMyInfo, @NonNull View viewVerify) {
    this.rootView = rootView;
    this.ivModular1 = ivModular1;
    this.ivModular2 = ivModular2;
    this.ivModular3 = ivModular3;
    this.ivUser = ivUser;
    this.llAdvert = llAdvert;
    this.llFeedback = llFeedback;
    this.llUpgrade = llUpgrade;
    this.llUserLogoff = llUserLogoff;
    this.rlTitle = rlTitle;
    this.svClContainer = svClContainer;
    this.svContainer = svContainer;
    this.switchAdvert = switchAdvert;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVerifyInfo = tvVerifyInfo;
    this.tvVerifyTip = tvVerifyTip;
    this.tvVersion = tvVersion;
    this.viewAlipay = viewAlipay;
    this.viewBankCard = viewBankCard;
    this.viewLogout = viewLogout;
    this.viewMyInfo = viewMyInfo;
    this.viewVerify = viewVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level layout of the inflated tree, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes from the XML have no parent to
    // build LayoutParams, so LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching. A non-null parent still lets the
    // inflater build matching LayoutParams for the root, and the attach is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind checks the new tree immediately, so a layout that lacks any required id fails here
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for a flag. Any failed lookup breaks out past the return and falls
    // through to the throw, with id still holding the value that failed.
    missingId: {
      // Lookups run in this order and stop at the first null, so only that one id is reported. For
      // example, if both tv_user_name and tv_version are absent, the message names tv_user_name,
      // because it is checked first.
      id = R.id.iv_modular1;
      ImageView ivModular1 = rootView.findViewById(id);
      if (ivModular1 == null) {
        break missingId;
      }

      id = R.id.iv_modular2;
      ImageView ivModular2 = rootView.findViewById(id);
      if (ivModular2 == null) {
        break missingId;
      }

      id = R.id.iv_modular3;
      ImageView ivModular3 = rootView.findViewById(id);
      if (ivModular3 == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_advert;
      LinearLayout llAdvert = rootView.findViewById(id);
      if (llAdvert == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_upgrade;
      LinearLayout llUpgrade = rootView.findViewById(id);
      if (llUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_user_logoff;
      LinearLayout llUserLogoff = rootView.findViewById(id);
      if (llUserLogoff == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_cl_container;
      ConstraintLayout svClContainer = rootView.findViewById(id);
      if (svClContainer == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.switch_advert;
      Switch switchAdvert = rootView.findViewById(id);
      if (switchAdvert == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify_info;
      TextView tvVerifyInfo = rootView.findViewById(id);
      if (tvVerifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_verify_tip;
      TextView tvVerifyTip = rootView.findViewById(id);
      if (tvVerifyTip == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_alipay;
      View viewAlipay = rootView.findViewById(id);
      if (viewAlipay == null) {
        break missingId;
      }

      id = R.id.view_bank_card;
      View viewBankCard = rootView.findViewById(id);
      if (viewBankCard == null) {
        break missingId;
      }

      id = R.id.view_logout;
      View viewLogout = rootView.findViewById(id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_my_info;
      View viewMyInfo = rootView.findViewById(id);
      if (viewMyInfo == null) {
        break missingId;
      }

      id = R.id.view_verify;
      View viewVerify = rootView.findViewById(id);
      if (viewVerify == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException, even when all 22 children were found.
      return new FragmentMyBinding((ConstraintLayout) rootView, ivModular1, ivModular2, ivModular3,
          ivUser, llAdvert, llFeedback, llUpgrade, llUserLogoff, rlTitle, svClContainer, svContainer,
          switchAdvert, tvUserName, tvUserPhone, tvVerifyInfo, tvVerifyTip, tvVersion, viewAlipay,
          viewBankCard, viewLogout, viewMyInfo, viewVerify);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here replaces returning a partly filled binding whose non-null fields could
    // not be trusted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
