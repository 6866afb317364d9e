/*
 * Manages a list of videos kept as YinsiInfo rows in the LitePal database. On start every saved
 * row is shown. The add button requests storage read and write permissions. Once
 * onPermissionGranted runs, PictureSelector's gallery opens for up to 9 videos, and each pick
 * becomes a saved YinsiInfo appended to the list. Tapping an entry plays its path in SimplePlayer.
 */
package com.telvaria.yunshan.activty;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.adapter.PrivacyInfoAdapter;
import com.telvaria.yunshan.base.BaseActivity;
import com.telvaria.yunshan.entity.YinsiInfo;
import com.telvaria.yunshan.media.GlideEngine;
import com.telvaria.yunshan.media.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class YinsiXcActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    private PrivacyInfoAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The gallery is not opened here. It opens from onPermissionGranted, so the picker is reached
     * only through the permission step.
     */
    private void onAddClick(View view) {
        requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The item is fetched from this.adapter by position. The adapter parameter of the listener is
     * not used.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        YinsiInfo video = this.adapter.getItem(position);
        SimplePlayer.start(activity, video.getTitle(), video.getPath());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xc_bofang;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("添加", R.id.qmui_dialog_edit_right_icon).setOnClickListener(this::onAddClick);

        adapter = new PrivacyInfoAdapter();
        adapter.setOnItemClickListener(this::onItemClick);

        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        // Loads every stored YinsiInfo row, so earlier imports are listed before any new pick.
        List<YinsiInfo> savedVideos = LitePal.findAll(YinsiInfo.class);
        adapter.setList(savedVideos);
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        // ofVideo limits the gallery to videos, and maxVideoSelectNum caps one pick at 9. The
        // chosen items arrive together in onResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxVideoSelectNum(9)
                .imageEngine(GlideEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<YinsiInfo> videoInfos = new ArrayList<>();
                        for (LocalMedia media : result) {
                            String path = MediaUtils.getRealFilePath(media);
                            // The title is whatever follows the last "/". For example,
                            // "/storage/movies/clip.mp4" gives "clip.mp4". A path with no "/"
                            // gives lastIndexOf -1, so substring(0) keeps the whole path.
                            String title = path.substring(path.lastIndexOf("/") + 1);
                            YinsiInfo videoInfo = new YinsiInfo();
                            videoInfo.setPath(path);
                            videoInfo.setTitle(title);
                            videoInfo.setSize(media.getDuration());
                            videoInfo.setSize(media.getSize());
                            // Each row is saved before it is collected, so a pick is stored even
                            // though the list is updated only once for the whole batch.
                            videoInfo.save();
                            videoInfos.add(videoInfo);
                        }
                        // The batch is added below the entries already listed.
                        adapter.addData(videoInfos);
                    }

                    // Cancelling the gallery leaves both the list and the database unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
