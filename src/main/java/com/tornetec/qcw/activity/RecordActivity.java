/*
 * Records one video with CameraView and hands its file path back to the caller. The record button
 * toggles between starting a recording into a timestamped file and stopping it, while a
 * Chronometer shows elapsed time; cancel also stops the camera but sets isCancel first.
 * onVideoTaken runs after either kind of stop, so the flag decides whether the path is returned
 * with result code 101 and the activity finishes, or the video is discarded.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.BaseActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordActivity extends BaseActivity {

    private ImageView ivRecord;
    private TextView tvCancel;
    private TextView tvTip;
    private Chronometer timeRecorder;
    private boolean isRecording;
    /**
     * Set by cancel and cleared by the next onVideoTaken, so exactly that one callback is ignored.
     */
    private boolean isCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ivRecord = findViewById(R.id.iv_record);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTip = findViewById(R.id.tv_tip2);
        // Shows the caller's "statement" extra as the tip text.
        tvTip.setText(getIntent().getStringExtra("statement"));
        timeRecorder = findViewById(R.id.cm_time);
        CameraView camera = findViewById(R.id.camera);
        // Binding to this activity's lifecycle lets CameraView open and close the camera along
        // with it.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(VideoResult result) {
                // Clearing the flag lets a later recording be delivered normally; cancel never
                // starts loading, so nothing needs dismissing here.
                if (isCancel) {
                    isCancel = false;
                    return;
                }
                // Ends the loading indicator that the stop branch started.
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("path", result.getFile().getPath());
                // Result code 101 with the "path" extra carries the file location back to the
                // caller.
                setResult(101, intent);
                finish();
            }
        });
        camera.setMode(Mode.VIDEO);
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isRecording) {
                    isRecording = true;
                    // Videos go into a qcw folder under the public DCIM directory, created with
                    // any missing parents.
                    File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "qcw");
                    if (!videoDir.exists()) {
                        videoDir.mkdirs();
                    }
                    // Files are named VID_ plus the local time as yyyyMMdd_HHmmss, with an .mp4
                    // extension.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File videoFile = new File(videoDir.getPath() + File.separator + "VID_" + timestamp + ".mp4");
                    ivRecord.setImageDrawable(getDrawable(R.mipmap.recordvideo_stop));
                    camera.takeVideo(videoFile);
                    // Setting the base to now makes the timer count from zero.
                    timeRecorder.setBase(SystemClock.elapsedRealtime());
                    timeRecorder.start();
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    isRecording = false;
                    ivRecord.setImageDrawable(getDrawable(R.mipmap.recordvideo_start));
                    timeRecorder.stop();
                    camera.stopVideo();
                    // Loading stays visible until onVideoTaken delivers the finished file.
                    startLoading();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCancel = true;
                isRecording = false;
                ivRecord.setImageDrawable(getDrawable(R.mipmap.recordvideo_start));
                tvCancel.setVisibility(View.GONE);
                timeRecorder.stop();
                // Resetting the base makes the stopped timer read zero again.
                timeRecorder.setBase(SystemClock.elapsedRealtime());
                camera.stopVideo();
            }
        });
    }
}
