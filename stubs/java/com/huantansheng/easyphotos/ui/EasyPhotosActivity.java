// Stand-in for EasyPhotos (com.huantansheng.easyphotos) in this project, written from the app's
// callers only.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * Camera mode hands a FileProvider uri to the camera app and returns the file it wrote. Album
 * mode lists the device's pictures, newest first, through the caller's ImageEngine and returns
 * the tapped one. Leaving either way returns RESULT_CANCELED.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_AUTHORITY = "authority";
    private static final int REQUEST_CAPTURE = 1;
    /** Set by EasyPhotos.Builder.start, as an engine cannot travel in an Intent. */
    public static ImageEngine engine;
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            if (savedInstanceState != null) {
                cameraPath = savedInstanceState.getString("cameraPath");
            } else {
                capture();
            }
        } else {
            showAlbum();
        }
    }

    /**
     * No storage or camera permission is requested here, unlike EasyPhotos, which asks for them
     * before it opens the camera or album.
     */
    private void capture() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getCacheDir();
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraPath = file.getPath();
        Uri uri = FileProvider.getUriForFile(this,
                getIntent().getStringExtra(EXTRA_AUTHORITY), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            deliver(cameraPath);
        } else {
            finish();
        }
    }

    private void showAlbum() {
        final ArrayList<String> paths = new ArrayList<>();
        final ArrayList<Uri> uris = new ArrayList<>();
        Uri table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = getContentResolver().query(table,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                uris.add(ContentUris.withAppendedId(table, c.getLong(0)));
                paths.add(c.getString(1));
            }
            c.close();
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<Uri>(this, 0, uris) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                engine.loadPhoto(getContext(), getItem(position), cell);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> deliver(paths.get(position)));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        grid.setEmptyView(empty);
        FrameLayout root = new FrameLayout(this);
        root.addView(empty);
        root.addView(grid);
        setContentView(root);
    }

    private void deliver(String path) {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(path));
        // The original flag is always false here, while EasyPhotos reports whether the user chose
        // to keep the original picture.
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                .putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
        finish();
    }
}
