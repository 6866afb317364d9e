/*
 * Keeps a user-built list of imported videos. initData shows every saved VideoInfo row from the
 * LitePal database. The add button opens the system video picker. onActivityResult reads the
 * picked item's MediaStore row, saves it as a new VideoInfo and appends it to the list. Tapping an
 * entry plays its path in SimplePlayer, and the screen reuses the same layout as XcBofang.
 */
package com.telvaria.yunshan.activty;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.adapter.VideoAdapter;
import com.telvaria.yunshan.base.BaseActivity;
import com.telvaria.yunshan.entity.VideoInfo;

import java.util.List;

import org.litepal.LitePal;

public class XdDaoru extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private VideoAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        pickVideo();
    }

    /**
     * position indexes the adapter's current list. Saved rows and newly picked ones are played the
     * same way.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VideoInfo video = this.adapter.getItem(position);
        SimplePlayer.start(activity, video.getTitle(), video.getPath());
    }

    /**
     * Request code 1 is the value onActivityResult matches to recognise this picker's answer, so
     * both places must change together.
     */
    private void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xc_bofang;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("添加", R.id.qmui_dialog_edit_right_icon).setOnClickListener(this::onAddClick);

        adapter = new VideoAdapter();
        adapter.setOnItemClickListener(this::onItemClick);

        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        // With no ids given, findAll returns every stored VideoInfo row. Videos picked in earlier
        // sessions therefore reappear each time the screen opens.
        List<VideoInfo> savedVideos = LitePal.findAll(VideoInfo.class);
        adapter.setList(savedVideos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // A null projection returns all columns. getColumnIndexOrThrow below throws
                // IllegalArgumentException for any column the provider lacks, and the catch
                // handles that.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        // Only the first row is read, and an empty cursor adds nothing.
                        if (cursor.moveToFirst()) {
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                            VideoInfo videoInfo = new VideoInfo();
                            // The column already holds milliseconds, as the list's duration format expects.
                            videoInfo.setDuration(duration);
                            videoInfo.setSize(size);
                            videoInfo.setTitle(title);
                            videoInfo.setPath(path);
                            // save() writes the row so later visits load it in initData. addData
                            // then appends it to the visible list without reloading the rest.
                            videoInfo.save();
                            adapter.addData(videoInfo);
                        }
                    } catch (IllegalArgumentException e) {
                        // A provider without one of these columns adds no row.
                        e.printStackTrace();
                    } finally {
                        // The finally block closes the cursor whether the row was read, skipped or
                        // failed.
                        cursor.close();
                    }
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
