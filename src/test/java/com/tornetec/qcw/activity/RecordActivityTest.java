/*
 * Runs the video recording screen on Robolectric's shadow camera. The test registers camera 0 with
 * low and high camcorder profiles, grants camera, audio and storage permissions, opens the screen
 * with a statement text, and fires the preview surface's callbacks by hand because no real surface
 * comes up. The camera work runs on its own threads, so settle alternates main-looper idling with
 * real sleeps. The flow is record then cancel, then record then stop, after which the screen
 * finishes with result 101 and the file path.
 */
package com.tornetec.qcw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.view.ViewGroup;

import com.tornetec.qcw.AppTestBase;
import com.tornetec.qcw.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

public class RecordActivityTest extends AppTestBase {

    /**
     * A depth-first search returns the first SurfaceView inside v, since the camera view wraps its
     * surface; it gives null if there is none.
     */
    private static SurfaceView surface(View v) {
        if (v instanceof SurfaceView) {
            return (SurfaceView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SurfaceView s = surface(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** Lets the camera's own threads work for a while. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idling plus 20 ms sleeps give the background threads about a second of
        // real time, with the main-looper tasks they post run in between.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * The host's camera: a shadow camera with video profiles, and the preview surface reported as
     * ready. Record starts the timer and shows cancel; cancel drops that take; stop returns the path.
     */
    @Test
    public void cancelDropsTheTakeAndStopReturnsThePath() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        for (int q : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
            // The same profile is added for both qualities, so whichever one the screen asks for
            // exists.
            ShadowCamcorderProfile.addProfile(0, q, ShadowCamcorderProfile.createProfile(30, q,
                    MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30, 640, 480,
                    MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("statement", "本人李四");
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        assertTrue(texts(record).contains("本人李四"));
        SurfaceView preview = surface(record.findViewById(R.id.camera));
        // Calling created and then changed on every registered callback makes the screen treat the
        // preview as ready.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
            cb.surfaceChanged(preview.getHolder(), PixelFormat.RGBA_8888, 640, 480);
        }
        settle();
        View button = record.findViewById(R.id.iv_record);
        View cancel = record.findViewById(R.id.tv_cancel);
        Chronometer timer = record.findViewById(R.id.cm_time);

        button.performClick();
        settle();
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // A timer base from the last five seconds shows that the record click started the timer.
        assertTrue(SystemClock.elapsedRealtime() - timer.getBase() < 5000);
        cancel.performClick();
        settle();
        // Cancel hides itself again and keeps the screen open for a new take.
        assertEquals(View.GONE, cancel.getVisibility());
        assertFalse(record.isFinishing());

        // The second take is started and then stopped with the same button.
        button.performClick();
        settle();
        button.performClick();
        idleUntil(record::isFinishing);
        // 101 is the result code the screen returns together with the recorded path.
        assertEquals(101, shadowOf(record).getResultCode());
        String path = shadowOf(record).getResultIntent().getStringExtra("path");
        // The path must end in a qcw directory with VID_, an eight-digit date, an underscore, a
        // six-digit time and .mp4.
        assertTrue(path, path.matches(".*/qcw/VID_\\d{8}_\\d{6}\\.mp4"));
    }
}
