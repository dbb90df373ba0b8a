/*
 * Wraps an inflated fragment_account layout and exposes 18 of its child views as typed final
 * fields, so callers need no repeated lookups. Either inflate overload builds the tree from
 * R.layout.fragment_account and hands its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It resolves each ID against that root and only then calls the private
 * constructor. A missing ID aborts with a NullPointerException naming that resource, so every
 * field of an existing binding is set, and getRoot returns the same view that bind received.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the given view to this type once all child
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBankInfo;

  @NonNull
  public final View dividerSub1;

  @NonNull
  public final View dividerSub2;

  @NonNull
  public final View dividerSub3;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etCard;

  /**
   * Declared as TextView, unlike etBank, etCard and etPhone, which are EditText. The field type
   * must be the layout widget's class or a supertype, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView etId;

  @NonNull
  public final TextView etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvAlipayInfo;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself performs no checks.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBankInfo, @NonNull View dividerSub1, @NonNull View dividerSub2,
      @NonNull View dividerSub3, @NonNull EditText etBank, @NonNull EditText etCard,
      @NonNull TextView etId, @NonNull TextView etName, @NonNull EditText etPhone,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull TextView tvAlipayInfo,
      @NonNull TextView tvBank, @NonNull TextView tvBankInfo, @NonNull TextView tvCard,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clBankInfo = clBankInfo;
    this.dividerSub1 = dividerSub1;
    this.dividerSub2 = dividerSub2;
    this.dividerSub3 = dividerSub3;
    this.etBank = etBank;
    this.etCard = etCard;
    this.etId = etId;
    this.etName = etName;
    this.etPhone = etPhone;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.tvAlipayInfo = tvAlipayInfo;
    this.tvBank = tvBank;
    this.tvBankInfo = tvBankInfo;
    this.tvCard = tvCard;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so the layout root itself is returned and can be bound; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // holds the first ID not found. For example, if both et_card and tv_name were absent, the
    // error names et_card because it is checked earlier.
    missingId: {
      id = R.id.cl_bank_info;
      // findViewById searches rootView and its descendants. A view with this ID but of an
      // incompatible class fails the typed assignment with ClassCastException before reaching the
      // null check.
      ConstraintLayout clBankInfo = rootView.findViewById(id);
      if (clBankInfo == null) {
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

      id = R.id.divider_sub3;
      View dividerSub3 = rootView.findViewById(id);
      if (dividerSub3 == null) {
        break missingId;
      }

      id = R.id.et_bank;
      EditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_id;
      TextView etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tv_alipay_info;
      TextView tvAlipayInfo = rootView.findViewById(id);
      if (tvAlipayInfo == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      TextView tvBankInfo = rootView.findViewById(id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast runs only after all 18 lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child exists.
      return new FragmentAccountBinding((ConstraintLayout) rootView, clBankInfo, dividerSub1,
          dividerSub2, dividerSub3, etBank, etCard, etId, etName, etPhone, guideline, guideline1,
          tvAlipayInfo, tvBank, tvBankInfo, tvCard, tvId, tvName, tvPhone);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example ending in
    // id/tv_phone, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
