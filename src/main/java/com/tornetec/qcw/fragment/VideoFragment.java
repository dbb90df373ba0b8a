/*
 * Certification step that shows the statement to read and launches RecordActivity with it, waiting
 * for a result. When a recording comes back, it loads the file into the preview, shows the play
 * icon and posts the path on the bus for whoever observes that key. The statement travels in the
 * fragment's arguments, so it is still there when the fragment is recreated through the empty
 * constructor.
 */
package com.tornetec.qcw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.RecordActivity;
import com.tornetec.qcw.base.BaseFragment;
import com.tornetec.qcw.databinding.FragmentVideoBinding;

/**
 * Video step of the certification: records the statement in RecordActivity, then shows the
 * recording and posts its path on "certificationVideo".
 */
public class VideoFragment extends BaseFragment {

    private static final String ARG_STATEMENT = "statement";
    private static final int REQUEST_RECORD = 101;

    private FragmentVideoBinding binding;
    private String statement;

    public VideoFragment() {
        // Required empty public constructor
    }

    public static VideoFragment newInstance(String statement) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATEMENT, statement);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read here rather than in onCreate; a fragment created without newInstance leaves it
            // null and shows empty text.
            statement = getArguments().getString(ARG_STATEMENT);
        }
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        ((TextView) binding.getRoot().findViewById(R.id.tv_statement)).setText(statement);
        binding.btnRecord.setOnClickListener(v -> {
            // RecordActivity shows the statement to read while recording.
            Intent intent = new Intent(requireContext(), RecordActivity.class);
            intent.putExtra("statement", statement);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, REQUEST_RECORD);
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RecordActivity answers with result code 101 and the file in "path"; a cancel returns
        // nothing.
        if (requestCode == REQUEST_RECORD && resultCode == 101 && data != null) {
            String path = data.getStringExtra("path");
            // Loads the recording from its local path into the preview image.
            Glide.with(this).load(path).into(binding.ivVideo);
            binding.ivPlay.setVisibility(View.VISIBLE);
            // The bus carries only the local path; nothing here uploads the file.
            LiveEventBus.get("certificationVideo").post(path);
        }
    }
}
