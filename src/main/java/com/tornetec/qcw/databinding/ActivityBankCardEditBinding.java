/*
 * Builds a typed holder for the bank card edit screen's layout, giving direct field access to its
 * root ConstraintLayout and thirteen child views found by id. Callers either use one of the two
 * inflate overloads, both of which end in bind, or call bind on a view tree they already have.
 * bind looks up every view in a fixed order and constructs the holder only once all are found, so
 * an instance never carries a null field. A missing id throws instead, naming that id's resource.
 */
package com.tornetec.qcw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

public final class ActivityBankCardEditBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clPayBank;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Holds a Barrier; bind assigns the lookup result to this type, so the element with id guideline
   * must be a Barrier or a subclass.
   */
  @NonNull
  public final Barrier guideline;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAccountBank;

  /**
   * Declared as EditText, so the three fields ending in Info hold user-editable text, while their
   * label neighbours are plain TextViews.
   */
  @NonNull
  public final EditText tvAccountBankInfo;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final EditText tvCardNoInfo;

  @NonNull
  public final TextView tvPayee;

  @NonNull
  public final EditText tvPayeeInfo;

  @NonNull
  public final View viewBack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBankCardEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clPayBank, @NonNull View divider, @NonNull View divider1,
      @NonNull Barrier guideline, @NonNull RelativeLayout rlTitle, @NonNull TextView tvAccountBank,
      @NonNull EditText tvAccountBankInfo, @NonNull TextView tvCardNo,
      @NonNull EditText tvCardNoInfo, @NonNull TextView tvPayee, @NonNull EditText tvPayeeInfo,
      @NonNull View viewBack) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clPayBank = clPayBank;
    this.divider = divider;
    this.divider1 = divider1;
    this.guideline = guideline;
    this.rlTitle = rlTitle;
    this.tvAccountBank = tvAccountBank;
    this.tvAccountBankInfo = tvAccountBankInfo;
    this.tvCardNo = tvCardNo;
    this.tvCardNoInfo = tvCardNoInfo;
    this.tvPayee = tvPayee;
    this.tvPayeeInfo = tvPayeeInfo;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, not a new one.
    return rootView;
  }

  @NonNull
  public static ActivityBankCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and its layout params are
    // not built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root for
    // bind; with true it would return parent instead and bind would search the wrong tree. Passing
    // parent still lets LayoutInflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_bank_card_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind
      // runs, so a bind failure still leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in "id".
    int id;
    // Each lookup sets id first, then searches rootView's subtree, and the first null skips all
    // later lookups. For example, if btn_login, cl_pay_bank and divider are found but divider1 is
    // not, id still equals R.id.divider1 when the block ends.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_pay_bank;
      ConstraintLayout clPayBank = rootView.findViewById(id);
      if (clPayBank == null) {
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

      id = R.id.guideline;
      Barrier guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_bank;
      TextView tvAccountBank = rootView.findViewById(id);
      if (tvAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_account_bank_info;
      EditText tvAccountBankInfo = rootView.findViewById(id);
      if (tvAccountBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_no_info;
      EditText tvCardNoInfo = rootView.findViewById(id);
      if (tvCardNoInfo == null) {
        break missingId;
      }

      id = R.id.tv_payee;
      TextView tvPayee = rootView.findViewById(id);
      if (tvPayee == null) {
        break missingId;
      }

      id = R.id.tv_payee_info;
      EditText tvPayeeInfo = rootView.findViewById(id);
      if (tvPayeeInfo == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityBankCardEditBinding((ConstraintLayout) rootView, btnLogin, clPayBank,
          divider, divider1, guideline, rlTitle, tvAccountBank, tvAccountBankInfo, tvCardNo,
          tvCardNoInfo, tvPayee, tvPayeeInfo, viewBack);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/divider1, so the
    // message names the element rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required id therefore fails here at bind time rather than later at
    // first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
