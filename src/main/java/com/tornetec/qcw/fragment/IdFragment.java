/*
 * Collects identity details and trades them with other screens through LiveEventBus keys. In
 * onCreate it subscribes, with the fragment as lifecycle owner, to keys that deliver image
 * sources, validity dates and recognised name, id and date text, and writes these into views found
 * in onCreateView. In the other direction, text watchers, image taps, date popups and bottom-list
 * choices post under their own keys. The observers only receive values while the fragment is at
 * least started, which comes after onCreateView, so the view fields are set by then. needLicense,
 * the one argument, decides whether the photo block is made visible.
 */
package com.tornetec.qcw.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.BaseFragment;
import com.tornetec.qcw.view.DatePickerPopupView;

import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IdFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IdFragment extends BaseFragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ImageView ivFront;
    private ImageView ivBack;
    private ImageView ivPhoto;
    private ConstraintLayout llPhoto;
    private TextView etId;
    private TextView etName;
    private TextView etEmail;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvEducation;
    private TextView tvPolitical;

    /**
     * creditCode, name and email mirror the three text fields and are written only by
     * AuthTextWatcher.
     */
    private String creditCode;

    private String name;

    private String email;

    /**
     * start and end hold the dates received under "start" and "end"; effectiveTime is built only
     * once both are non-null.
     */
    private String start;

    private String end;

    private String effectiveTime;

    /**
     * education and politicalStatus hold the code of the last bottom-list choice, and are null
     * until a choice is made.
     */
    private String education;

    private String politicalStatus;

    /**
     * Read from ARG_PARAM1; it stays false when there are no arguments, which leaves the photo
     * block at its layout visibility.
     */
    private boolean needLicense;

    public IdFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment IdFragment.
     */
    public static IdFragment newInstance(boolean param1) {
        IdFragment fragment = new IdFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            needLicense = getArguments().getBoolean(ARG_PARAM1);
        }
        // Each image key carries a source that Glide loads into the matching view; Glide is bound
        // to this fragment, so loads follow its lifecycle.
        LiveEventBus.get("ivFront", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Glide.with(IdFragment.this).load(s).into(ivFront);
            }
        });
        LiveEventBus.get("ivBack", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Glide.with(IdFragment.this).load(s).into(ivBack);
            }
        });
        LiveEventBus.get("idPhotoImg", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Glide.with(IdFragment.this).load(s).into(ivPhoto);
            }
        });
        // Suppose "start" brings "2020.01.01" while end is null: only the label changes. A later
        // "end" of "2040.01.01" then posts "2020.01.01-2040.01.01" under "effectiveTime". Once
        // both are known, each further change to either date posts the pair again.
        LiveEventBus.get("start", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                start = s;
                tvStart.setText(start);
                if (end != null) {
                    effectiveTime = start + "-" + end;
                    LiveEventBus.get("effectiveTime").post(effectiveTime);
                }
            }
        });
        // Mirrors the start observer, so the pair is completed by whichever date arrives second.
        LiveEventBus.get("end", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                end = s;
                tvEnd.setText(end);
                if (start != null) {
                    effectiveTime = start + "-" + end;
                    LiveEventBus.get("effectiveTime").post(effectiveTime);
                }
            }
        });
        // The payload is expected as "name,id": for example "N,123" sets name "N" and id "123", and
        // "N," sets name "N" and an empty id. A lone "," is skipped. setText fires the watchers, so
        // the parsed values are also posted under "name" and "creditCode".
        LiveEventBus.get("idInfo", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.contains(",") && !s.equals(",")){
                    // The -1 limit keeps trailing empty parts so that split[1] always exists.
                    // Extra commas are ignored: "A,B,C" sets name "A" and id "B".
                    String[] split = s.split(",", -1);
                    etName.setText(split[0]);
                    etId.setText(split[1]);
                }
            }
        });
        // The payload is expected as "start-end", cut in two halves by its dashes, so dates that
        // hold dashes themselves ("2020-01-01-2040-01-01") and a missing end ("S-") are read as
        // given. Only the two labels are set here, so the start and end fields and effectiveTime
        // are not updated from this payload.
        LiveEventBus.get("idInfo1", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.contains("-")) {
                    // The -1 limit keeps a trailing empty part, so "S-" becomes ["S", ""] and
                    // splits at index 1. With an odd count of parts, as in "a-b-c", size/2 is 1,
                    // so start gets "a" and end gets "b-c".
                    List<String> split = Arrays.asList(s.split("-", -1));
                    tvStart.setText(TextUtils.join("-", split.subList(0, split.size() / 2)));
                    tvEnd.setText(TextUtils.join("-", split.subList(split.size() / 2, split.size())));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_id, container, false);
        ivFront = view.findViewById(R.id.iv_id_front);
        ivBack = view.findViewById(R.id.iv_id_back);
        ivPhoto = view.findViewById(R.id.iv_id_photo);
        llPhoto = view.findViewById(R.id.ll_id_photo);
        // The block is only ever made visible here, never hidden, so with needLicense false it
        // keeps the visibility set in the layout.
        if (needLicense) {
            llPhoto.setVisibility(View.VISIBLE);
        }
        etId = view.findViewById(R.id.et_id);
        // The watchers are attached before any bus value can arrive, so text that observers fill
        // in is posted onward just like typed text.
        etId.addTextChangedListener(new AuthTextWatcher(etId));
        etName = view.findViewById(R.id.et_name);
        etName.addTextChangedListener(new AuthTextWatcher(etName));
        etEmail = view.findViewById(R.id.et_email);
        etEmail.addTextChangedListener(new AuthTextWatcher(etEmail));
        tvStart = view.findViewById(R.id.tv_validity_start);
        tvEnd = view.findViewById(R.id.tv_validity_end);
        tvEducation = view.findViewById(R.id.et_education);
        tvPolitical = view.findViewById(R.id.et_political);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set on every resume; each set replaces the earlier listener, so a tap
        // still posts only once.
        ivFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three image taps share the "ivRequest" key and differ only in payload:
                // "front", "back", or an empty string for the photo.
                LiveEventBus.get("ivRequest", String.class).post("front");
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("ivRequest", String.class).post("back");
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("ivRequest", String.class).post("");
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePickerPopupView gets 0 here and 1 for the end label. This fragment takes no
                // result from the popup; the dates come back only through the "start" and "end"
                // observers.
                new XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(new DatePickerPopupView(requireContext(), 0))
                        .show();
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(new DatePickerPopupView(requireContext(), 1))
                        .show();
            }
        });
        tvEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows the chosen text while the bus gets a code derived from its
                // index; for example, picking the third item (index 2) stores and posts
                // "UNDERGRADUATE".
                new XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asBottomList(null, new String[]{"博士", "硕士", "本科", "大专", "高中", "初中", "小学", "其他"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvEducation.setText(text);
                                        // The cases cover indexes 0 to 7, one for each of the
                                        // eight labels, so the array order and the case order must
                                        // change together.
                                        switch (position) {
                                            case 0:
                                                education = "DOCTOR";
                                                break;
                                            case 1:
                                                education = "MASTER";
                                                break;
                                            case 2:
                                                education = "UNDERGRADUATE";
                                                break;
                                            case 3:
                                                education = "JUNIOR_COLLEGE";
                                                break;
                                            case 4:
                                                education = "HIGH_SCHOOL";
                                                break;
                                            case 5:
                                                education = "JUNIOR_HIGH_SCHOOL";
                                                break;
                                            case 6:
                                                education = "PRIMARY_SCHOOL";
                                                break;
                                            case 7:
                                                education = "OTHER";
                                                break;
                                        }
                                        // Posted after every selection, even when it repeats the
                                        // previous choice.
                                        LiveEventBus.get("education").post(education);
                                    }
                                })
                        .show();
            }
        });
        tvPolitical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the education list: the fourth item (index 3) shows its label and
                // posts "MASSES" under "politicalStatus".
                new XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asBottomList(null, new String[]{"党员", "预备党员", "团员", "群众"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvPolitical.setText(text);
                                        // There are four cases for the four labels, so the array
                                        // and this switch must stay aligned.
                                        switch (position) {
                                            case 0:
                                                politicalStatus = "PARTY_MEMBER";
                                                break;
                                            case 1:
                                                politicalStatus = "PROBATIONARY_MEMBER";
                                                break;
                                            case 2:
                                                politicalStatus = "MEMBER";
                                                break;
                                            case 3:
                                                politicalStatus = "MASSES";
                                                break;
                                        }
                                        LiveEventBus.get("politicalStatus").post(politicalStatus);
                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * Tells its field apart by the view id given at construction; views other than et_id, et_name
     * and et_email are ignored.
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
            // et_id posts under "creditCode", not "id". An "idInfo" payload of "N,123" therefore
            // ends with "N" posted as "name" and "123" as "creditCode".
            if (view.getId() == R.id.et_id){
                creditCode = s.toString();
                LiveEventBus.get("creditCode").post(creditCode);
            } else if (view.getId() == R.id.et_name){
                name = s.toString();
                LiveEventBus.get("name").post(name);
            } else if (view.getId() == R.id.et_email){
                email = s.toString();
                LiveEventBus.get("email").post(email);
            }
        }
    }
}
