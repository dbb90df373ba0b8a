/*
 * Shows an account form in which id and name come from the fragment arguments and are only
 * displayed, while the bank, card and phone fields publish every edit on LiveEventBus. newInstance
 * stores the two strings as arguments and onCreate reads them back. onCreateView fills the two
 * labels and gives each editable field its own watcher, which also keeps the latest text in
 * fragment fields.
 */
package com.tornetec.qcw.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AccountFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AccountFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from ARG_PARAM1 and ARG_PARAM2 in onCreate, and null when there are no arguments, in
     * which case the labels show empty text.
     */
    private String id;
    private String name;

    private EditText etBank;
    private EditText etCard;
    private EditText etPhone;
    private TextView etId;
    private TextView etName;

    /**
     * bankName, bankCardNum and zfbPhone hold the latest text of their fields and are written only
     * by AuthTextWatcher.
     */
    private String bankName;
    private String bankCardNum;
    private String zfbPhone;
    private String zfbName;
    private String bankIdcard;

    public AccountFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AccountFragment.
     */
    public static AccountFragment newInstance(String param1, String param2) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used instead of newInstance, and
        // then id and name stay null.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
            name = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        etBank = view.findViewById(R.id.et_bank);
        etBank.addTextChangedListener(new AuthTextWatcher(etBank));
        etCard = view.findViewById(R.id.et_card);
        etCard.addTextChangedListener(new AuthTextWatcher(etCard));
        etId = view.findViewById(R.id.et_id);
        // Safe to read here because onCreate, which sets id and name, always runs before
        // onCreateView.
        etId.setText(id);
        etName = view.findViewById(R.id.et_name);
        etName.setText(name);
        etPhone = view.findViewById(R.id.et_phone);
        etPhone.addTextChangedListener(new AuthTextWatcher(etPhone));

        return view;
    }

    /**
     * One instance is made per field, and the field is told apart by the view id it was given; a
     * view with any other id is ignored.
     */
    class AuthTextWatcher implements TextWatcher {

        private View view;

        AuthTextWatcher(View view){
            this.view = view;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change posts the whole current text, so typing "62" into et_card posts "6" and
            // then "62" under "bankCardNum", and clearing the field posts an empty string.
            if (view.getId() == R.id.et_bank){
                bankName = s.toString();
                LiveEventBus.get("bankName").post(bankName);
            } else if (view.getId() == R.id.et_card){
                bankCardNum = s.toString();
                LiveEventBus.get("bankCardNum").post(bankCardNum);
            } else if (view.getId() == R.id.et_phone){
                zfbPhone = s.toString();
                LiveEventBus.get("zfbPhone").post(zfbPhone);
            }
        }
    }
}
