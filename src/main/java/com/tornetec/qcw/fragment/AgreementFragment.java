/*
 * Fetches agreement documents for a business from AuthViewModel and shows each returned URL in a
 * WebView row of a list. The three arguments (name, credit code and register flag) are read in
 * onCreate and passed to getBusinessPact in onViewCreated. When the result arrives, the commit
 * URL, and the business URL only when the flag is "YES", are posted on LiveEventBus and appended
 * to pdfUrls, the list that backs the adapter. The adapter loads each row's URL when that row is
 * attached to the window, not when it is bound.
 */
package com.tornetec.qcw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.R;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.util.WebViewUtils;
import com.tornetec.qcw.viewmodel.AuthViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AgreementFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AgreementFragment extends Fragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * ARG_PARAM1 to ARG_PARAM3 carry name, creditCode and registerBusiness in that order, matching
     * the parameters of newInstance.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String name;
    private String creditCode;
    private String registerBusiness;
    private String commitUrl;
    private String businessUrl;

    private RecyclerView rvPdf;
    private PdfAdapter pdfAdapter;

    private AuthViewModel authViewModel;

    /**
     * The same list instance is handed to PdfAdapter, so appending to it and then calling
     * notifyDataSetChanged is what makes new rows appear.
     */
    private List<String> pdfUrls;

    public AgreementFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment AgreementFragment.
     */
    public static AgreementFragment newInstance(String param1, String param2, String param3) {
        AgreementFragment fragment = new AgreementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString(ARG_PARAM1);
            creditCode = getArguments().getString(ARG_PARAM2);
            registerBusiness = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        rvPdf = view.findViewById(R.id.rv_pdf);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is created before the adapter so that the adapter and the observer share one
        // instance; each new view starts from an empty list.
        pdfUrls = new ArrayList<>();
        rvPdf.setLayoutManager(new LinearLayoutManager(requireContext()));
        pdfAdapter = new PdfAdapter(R.layout.item_pdf, pdfUrls);
        rvPdf.setAdapter(pdfAdapter);
        rvPdf.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        // Calling the factory's create directly builds a new AuthViewModel rather than taking one
        // from a ViewModelStore, so nothing is kept across view recreation.
        authViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().getApplication())
                .create(AuthViewModel.class);
        // The activity is the lifecycle owner here, so this observer lives as long as the
        // activity, not as long as this fragment's view.
        authViewModel.getBusinessPact(name, creditCode, registerBusiness).observe(requireActivity(), new Observer<BaseData<Map<String, String>>>() {
            @Override
            public void onChanged(BaseData<Map<String, String>> mapBaseData) {
                // getData() must return a map. URLs are appended on every emission, never
                // replaced, so one result gives one row, or two when registerBusiness is "YES".
                commitUrl = mapBaseData.getData().get("commitUrl");
                LiveEventBus.get("commitFileUrl").post(commitUrl);
                pdfUrls.add(commitUrl);
                // equals is called on registerBusiness, so ARG_PARAM3 must have been set; "YES"
                // adds businessUrl as the second row, while "NO" or "yes" adds nothing.
                if (registerBusiness.equals("YES")) {
                    businessUrl = mapBaseData.getData().get("businessUrl");
                    LiveEventBus.get("businessFileUrl").post(businessUrl);
                    pdfUrls.add(businessUrl);
                }

                pdfAdapter.notifyDataSetChanged();
            }
        });

    }

    class PdfAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * A reference to the same pdfUrls list, used to look up a row's URL by its position.
         */
        private List<String> data;

        public PdfAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.data = data;
        }

        /**
         * Left empty because the WebView is loaded in onViewAttachedToWindow instead.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {

        }

        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // The position is read at attach time and indexes into data, so the second row loads
            // businessUrl; each re-attach after scrolling loads the URL again.
            int position = holder.getBindingAdapterPosition();
            WebView webView = holder.getView(R.id.pdf_view);
            WebViewUtils.load(webView, data.get(position));
        }
    }
}
