// Stand-in for Matisse (lxj fork): the picker screen. It lists the device's pictures and videos of the asked media
// types, newest first (the files in the public Pictures, DCIM and Movies folders), lets the user tick them within the
// limits (maxSelectable, or per media type; pictures and videos not mixed when the types are exclusive) and returns
// the ticked paths with RESULT_OK on 确定; back cancels.
package com.lxj.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {

    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MEDIA_TYPE_EXCLUSIVE = "extra_media_type_exclusive";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_MAX_IMAGE_SELECTABLE = "extra_max_image_selectable";
    public static final String EXTRA_MAX_VIDEO_SELECTABLE = "extra_max_video_selectable";
    public static final String EXTRA_THEME = "extra_theme";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final ArrayList<String> selected = new ArrayList<>();
    private Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        applyButton = new Button(this);
        applyButton.setOnClickListener(v -> {
            // Only the path list is returned; Matisse's picker also puts the picked content Uris
            // in the result under a separate extra, which this stub never sets.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selected));
            finish();
        });
        root.addView(applyButton);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<File> media = listMedia(getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES));
        for (File file : media) {
            CheckBox row = new CheckBox(this);
            row.setText(file.getName());
            row.setOnCheckedChangeListener((box, checked) -> {
                if (!checked) {
                    selected.remove(file.getPath());
                } else if (acceptable(file.getName())) {
                    selected.add(file.getPath());
                } else {
                    box.setChecked(false);
                }
                showCount();
            });
            list.addView(row);
        }
        if (media.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有可选的图片或视频");
            list.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        applyButton.setText("确定(" + selected.size() + ")");
        applyButton.setEnabled(!selected.isEmpty());
    }

    /** Whether one more file of this name may be ticked; says why not in a toast. */
    private boolean acceptable(String name) {
        boolean video = MimeType.ofFile(name).isVideo();
        int sameType = 0;
        for (String path : selected) {
            if (MimeType.ofFile(path).isVideo() == video) {
                sameType++;
            } else if (getIntent().getBooleanExtra(EXTRA_MEDIA_TYPE_EXCLUSIVE, true)) {
                Toast.makeText(this, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        int count = selected.size();
        if (max <= 0) {
            max = getIntent().getIntExtra(video ? EXTRA_MAX_VIDEO_SELECTABLE : EXTRA_MAX_IMAGE_SELECTABLE, 1);
            count = sameType;
        }
        if (count >= max) {
            Toast.makeText(this, "最多只能选择" + max + "个文件", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private static List<File> listMedia(List<String> mimeTypes) {
        List<File> found = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM,
                Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(folder), mimeTypes, found);
        }
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return found;
    }

    private static void collect(File dir, List<String> mimeTypes, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, mimeTypes, found);
            } else if (MimeType.ofFile(file.getName()) != null
                    && mimeTypes.contains(MimeType.ofFile(file.getName()).name())) {
                found.add(file);
            }
        }
    }
}
