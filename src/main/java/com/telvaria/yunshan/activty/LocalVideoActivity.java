/*
 * Lists videos the user has imported, stored as LocalVideoInfo rows in LitePal, and lets them be
 * played, renamed or deleted. Importing first asks for storage permissions; once they are granted,
 * the gallery picker returns up to nine videos and each becomes a saved row. refreshList is the
 * only place that sets the adapter's data and the empty view, and it runs after every insert,
 * rename and delete, so the list is rebuilt from the database each time. Ads come from the base
 * class: an interstitial when the screen opens and a banner in bannerView.
 */
package com.telvaria.yunshan.activty;

import android.Manifest;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.ad.AdBaseActivity;
import com.telvaria.yunshan.adapter.LocalVideoAdapter;
import com.telvaria.yunshan.entity.LocalVideoInfo;
import com.telvaria.yunshan.entity.VideoInfo;
import com.telvaria.yunshan.media.MediaTimeHelper;
import com.telvaria.yunshan.media.GlideEngine;
import com.telvaria.yunshan.media.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LocalVideoActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Created in initData; the click, long-click and menu handlers all read items from it by
     * position.
     */
    private LocalVideoAdapter adapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xc_bofang;
    }

    @Override
    protected void initData() {
        topBar.setTitle("本地视频");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // The import button only asks for permissions; the picker itself is opened from
        // onPermissionGranted.
        topBar.addRightImageButton(R.mipmap.ic_daoru, R.id.qmui_dialog_edit_right_icon).setOnClickListener(view -> onImportClick(view));
        adapter = new LocalVideoAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onVideoClick(quickAdapter, view, position));
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> onVideoLongClick(quickAdapter, view, position));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // refreshList calls setList on adapter, so it has to run after adapter is assigned above.
        refreshList();
        showInterstitialAd();
        showBannerAd(bannerView);
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 导入
     */
    private void onImportClick(View view) {
        // Read and write storage permissions are requested together.
        requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxVideoSelectNum(9)// 视频最大选择数量
                .imageEngine(GlideEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<LocalVideoInfo> list = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            // Each picked video becomes a row. The title is the text after the
                            // last '/', so /sdcard/DCIM/clip.mp4 gives clip.mp4, and a path with
                            // no '/' is kept whole because lastIndexOf returns -1 and -1 + 1 is 0.
                            String realFilePath = MediaUtils.getRealFilePath(localMedia);
                            String fileName = realFilePath.substring(realFilePath.lastIndexOf("/") + 1);
                            LocalVideoInfo info = new LocalVideoInfo();
                            info.setPath(realFilePath);
                            info.setTitle(fileName);
                            info.setDuration(localMedia.getDuration());
                            info.setSize(localMedia.getSize());
                            info.setDateStr(MediaTimeHelper.Companion.getToday());
                            // save() inserts the row at once, so the refreshList below picks it up
                            // with a new id, ahead of older rows.
                            info.save();
                            list.add(info);
                        }
                        refreshList();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 点击播放
     */
    private void onVideoClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter field, not the quickAdapter argument, and its title
        // and path are passed to SimplePlayer.start.
        VideoInfo info = this.adapter.getItem(position);
        SimplePlayer.start(activity, info.getTitle(), info.getPath());
    }

    /**
     * 长按弹出编辑菜单
     */
    private boolean onVideoLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        showItemMenu(position);
        // Returning true consumes the long press, so the item's click handler does not also run.
        return true;
    }

    private void showItemMenu(int position) {
        String[] items = {"重命名", "删除"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this.activity);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is captured when the menu opens and the item is looked up when a
                // choice is made; index 0 renames, and any other index deletes the row.
                LocalVideoInfo videoInfo = (LocalVideoInfo) adapter.getItem(position);
                if (which == 0) {
                    showRenameDialog(videoInfo);
                } else {
                    // delete() removes only the LitePal row; refreshList then drops it from the
                    // list.
                    videoInfo.delete();
                    refreshList();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 重命名
     */
    private void showRenameDialog(LocalVideoInfo videoInfo) {
        QMUIDialog.EditTextDialogBuilder editText = new QMUIDialog.EditTextDialogBuilder(activity);
        editText.setTitle("名称")
                .setPlaceholder("请输入视频名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Input is trimmed, so an empty or all-space name shows a toast and leaves the
                // dialog open for another try.
                String text = editText.getEditText().getText().toString().trim();
                if (text.length() > 0) {
                    videoInfo.setTitle(text);
                    // update(id) writes the new title to this row only; the path stays the same,
                    // so only the displayed name changes.
                    videoInfo.update(videoInfo.getId());
                    refreshList();
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "请输入正确的名称", Toast.LENGTH_SHORT).show();
                }
            }
        }).show();
    }

    private void refreshList() {
        // Rows come back newest first (id descending), so the latest import sits at the top.
        List<LocalVideoInfo> localList = LitePal.order("id desc").find(LocalVideoInfo.class);
        adapter.setList(localList);
        // The empty view shows only when the table has no rows.
        emptyLayout.setVisibility(localList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
