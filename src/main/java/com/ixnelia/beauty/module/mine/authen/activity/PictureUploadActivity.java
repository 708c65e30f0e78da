/*
 * Lets the user gather up to five pictures for one credit item, taken with the camera or picked
 * from the album, then sends them to the presenter as Base64 strings. initData reads the photoCode
 * and creditId extras, pads selectedFiles with empty slots, and asks the presenter for pictures
 * already uploaded, which showPhotoList copies into selectedPaths. The adapter's add and re-upload
 * callbacks open a dialog, request permissions, then launch Matisse or the camera.
 * onActivityResult compresses each result with Luban and writes it into two index-aligned lists:
 * selectedPaths holds display strings and selectedFiles holds compressed files. The next button
 * encodes every entry on a pool thread and calls saveImages, and showBase closes the screen on
 * success.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.RefreshEvent;
import com.ixnelia.beauty.components.view.dialog.CommonIOSDialog;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.adapter.PictureUploadAdapter;
import com.ixnelia.beauty.module.mine.authen.contract.PhotoListContract;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPhotoPresenter;
import com.ixnelia.beauty.network.bean.PhotoList;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.GlideImageEngine;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.ImageFileUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ThreadPoolManager;
import com.ixnelia.beauty.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves both the presenter's View2 callbacks (showPhotoList, showBase, onError2, onFinish) and
 * the adapter's add, delete and re-upload callbacks, so every change to the picture lists goes
 * through this class.
 */
public class PictureUploadActivity extends BaseRVActivity<AuthenPhotoPresenter> implements
        PhotoListContract.View2, PictureUploadAdapter.OnPictureActionListener {
    @BindView(R.id.center_text)
    TextView tvTitle;
    @BindView(R.id.recycle_upload_picture)
    RecyclerView recyclerView;
    @BindView(R.id.text_next)
    TextView tvNext;
    private PictureUploadAdapter adapter;
    private String userId;
    /**
     * photoCode and creditId come from the intent extras, default to 0, and are passed unchanged
     * to both presenter calls.
     */
    private int photoCode;
    private int creditId;
    /**
     * The plain codes append new pictures, and the _REPLACE codes overwrite the slot at
     * clickedPosition; onActivityResult switches on these four values.
     */
    private final int REQUEST_ALBUM = 100;
    private final int REQUEST_ALBUM_REPLACE = 200;
    private final int REQUEST_CAMERA = 300;
    private final int REQUEST_CAMERA_REPLACE = 400;
    // 图片文件名列表
    private List<String> selectedPaths = new ArrayList<>(16);
    /**
     * Kept index-aligned with selectedPaths and pre-filled with nulls, so set(index) works before
     * a path exists at that index. With two pictures, a new compressed file goes into slot 2 and
     * its path then becomes selectedPaths[2].
     */
    private List<File> selectedFiles = new ArrayList<>(16);
    // 拍摄的照片文件
    private File photoFile;
    // 拍摄照片的媒体库 Uri
    private Uri captureUri;
    // 正在重新上传的位置
    private int clickedPosition;

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectPictureUploadActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_upload;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        // The title comes from the "name" extra that start() puts into the intent.
        tvTitle.setText(getIntent().getStringExtra("name"));
        // Three-column grid. The 5 given to the adapter is the same count that openAlbum subtracts
        // from when it limits album picks.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PictureUploadAdapter(this, 5);
        adapter.setOnPictureActionListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // userId stays null when no user is stored; it is only read by uploadPhotos.
        UserBean userBean = PreferenceHelper.getUser(this);
        if (StringUtils.isNotNull(userBean)) {
            userId = userBean.getUserId();
        }
        photoCode = getIntent().getIntExtra("photoCode", 0);
        creditId = getIntent().getIntExtra("creditId", 0);
        // The placeholders must exist before any compression callback calls selectedFiles.set.
        fillPlaceholders();
        // The loading dialog shown here is dismissed by showPhotoList or onError2.
        showLoading();
        presenter.loadUploadedPhotos(creditId, photoCode);
    }

    /**
     * Switches clickability together with the colored or gray background. It is turned off for an
     * empty list or an error and turned on after any picture is added.
     */
    public void setNextEnabled(boolean enabled) {
        tvNext.setClickable(enabled);
        if (enabled) {
            tvNext.setBackgroundResource(R.drawable.round_bg_36);
        } else {
            tvNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        }
    }

    @Override
    public void showPhotoList(PhotoList photoList) {
        dismissLoading();
        // On success the server list replaces selectedPaths, and the adapter receives that same
        // list object. selectedFiles is not touched, so the slots of pictures loaded from the
        // server stay null.
        if (StringUtils.isSameString(CommonConstants.successCode, photoList.getCode())) {
            if (StringUtils.isNotNull(photoList.getData())) {
                // Only an empty list changes the button here; a non-empty list leaves its state as
                // it was.
                if (StringUtils.isListEmpty(photoList.getData())) {
                    setNextEnabled(false);
                }
                selectedPaths.clear();
                selectedPaths.addAll(photoList.getData());
                adapter.setPictures(selectedPaths);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, photoList.getCode())) {
            // An expired session opens the login screen instead of showing a toast.
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, photoList.getMsg());
        }
    }

    /**
     * The first button uses the camera and asks for the camera permission plus both storage
     * permissions; the second opens the album and asks for the storage permissions only. Each path
     * goes ahead only when all requested permissions are granted (all == true); a partial grant or
     * a denial shows a failure toast. false selects append mode.
     */
    @Override
    public void onAddPicture() {
        CommonIOSDialog dialog = new CommonIOSDialog(this) {
            @Override
            public void onFirstButtonClick() {
                super.onFirstButtonClick();
                XXPermissions.with(PictureUploadActivity.this)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    openCamera(false);
                                } else {
                                    ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                            }
                        });
            }

            @Override
            public void onSecondButtonClick() {
                super.onSecondButtonClick();
                XXPermissions.with(PictureUploadActivity.this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    openAlbum(false);
                                } else {
                                    ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                            }
                        });
            }
        };
        dialog.show();
    }

    /**
     * Example: with paths [a,b,c] and files [fa,fb,fc,null×6], deleting index 1 gives paths [a,c]
     * and files [fa,fc,null×7]. selectedFiles keeps its length of nine, and the two lists stay
     * aligned. The next button is enabled only while at least one path remains.
     */
    @Override
    public void onDelete(int position) {
        selectedPaths.remove(position);
        // The file at the same index goes too, and an empty slot is kept at the end for set().
        selectedFiles.remove(position);
        selectedFiles.add(null);
        if (StringUtils.isListEmpty(selectedPaths)) {
            setNextEnabled(false);
        } else {
            setNextEnabled(true);
        }
        adapter.setPictures(selectedPaths);
    }

    /**
     * The position is stored before the dialog opens, so the replace handlers in onActivityResult
     * and compressAndInsertToPath know which slot to overwrite. true selects single-picture
     * replace mode.
     */
    @Override
    public void onUploadAgain(int position) {
        clickedPosition = position;
        CommonIOSDialog dialog = new CommonIOSDialog(this) {
            @Override
            public void onFirstButtonClick() {
                super.onFirstButtonClick();
                XXPermissions.with(PictureUploadActivity.this)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    openCamera(true);
                                } else {
                                    ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                            }
                        });
            }

            @Override
            public void onSecondButtonClick() {
                super.onSecondButtonClick();
                XXPermissions.with(PictureUploadActivity.this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    openAlbum(true);
                                } else {
                                    ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.getInstance().showToast(PictureUploadActivity.this, "获取权限失败");
                            }
                        });
            }
        };
        dialog.show();
    }

    /**
     * In replace mode only one picture may be chosen; otherwise the limit is 5 minus the current
     * count, so with 3 pictures at most 2 more can be picked. Only JPEG and PNG are offered, and
     * the mode also picks the request code.
     */
    private void openAlbum(boolean single) {
        Matisse.from(PictureUploadActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(single ? 1 : 5 - selectedPaths.size())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .theme(R.style.Matisse_Beauty)
                .forResult(single ? REQUEST_ALBUM_REPLACE :REQUEST_ALBUM);
    }

    /**
     * The file name comes from the current time in milliseconds. captureUri is read from
     * ImageFileUtils only after buildCameraIntent has been called with photoFile.
     */
    private void openCamera(boolean single) {
        photoFile = ImageFileUtils.getFilesFile(System.currentTimeMillis() + ".jpg", this);
        Intent cameraIntent = ImageFileUtils.buildCameraIntent(photoFile);
        captureUri = ImageFileUtils.getCaptureUri();
        startActivityForResult(cameraIntent, single ? REQUEST_CAMERA_REPLACE : REQUEST_CAMERA);
    }

    // 异步压缩图片到某个列表
    private void compressAndAddToPathList(File imgFile) {

        // On success the compressed file goes into the slot at the current count, and then
        // captureUri's string is appended as the display path. With 2 pictures, the file lands in
        // selectedFiles[2] and captureUri becomes selectedPaths[2]. A failure shows a toast and
        // reports the exception to Bugly.
        Luban.with(PictureUploadActivity.this).load(imgFile).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                selectedFiles.set(selectedPaths.size(), file);
                selectedPaths.add(captureUri.toString());
                setNextEnabled(true);
                adapter.setPictures(selectedPaths);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.getInstance().showToast(PictureUploadActivity.this, "图片压缩失败");
                CrashReport.postCatchedException(e);
            }
        }).launch();
    }

    // 异步压缩图片到某个位置
    private void compressAndInsertToPath(File imgFile) {
        // Replace counterpart of compressAndAddToPathList; a failure is handled the same way.
        Luban.with(PictureUploadActivity.this).load(imgFile).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Overwrites the slot chosen in onUploadAgain, so the picture count stays the
                // same. Skipped when the screen was recreated and that slot is not back.
                if (clickedPosition < selectedPaths.size()) {
                    selectedFiles.set(clickedPosition, file);
                    // 修改对应位置
                    selectedPaths.set(clickedPosition, captureUri.toString());
                    adapter.setPictures(selectedPaths);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.getInstance().showToast(PictureUploadActivity.this, "图片压缩失败");
                CrashReport.postCatchedException(e);
            }
        }).launch();
    }
    /**
     * Saves only what a pending camera or replace result needs. photoFile is written only when it
     * is set. The picture lists themselves are not saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
        outState.putParcelable("captureUri", captureUri);
        outState.putInt("clickedPosition", clickedPosition);
    }

    /**
     * Keys that were never saved give back null for captureUri and photoFile's path and 0 for
     * clickedPosition.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPhotoPath = savedInstanceState.getString("photoFile");
        if (savedPhotoPath != null) {
            photoFile = new File(savedPhotoPath);
        }
        captureUri = savedInstanceState.getParcelable("captureUri");
        clickedPosition = savedInstanceState.getInt("clickedPosition");
    }

    /**
     * A cancelled or failed result returns at once. Each branch compresses its picture before
     * changing the lists, so the grid updates only after Luban calls back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                if (!StringUtils.isNotNull(data)) {
                    return;
                }
                // Every picked Uri is compressed separately. Each callback appends at the count
                // current when it finishes, so pictures are added in completion order, not in the
                // order they were picked.
                List<Uri> uris = Matisse.obtainResult(data);
                // 更新adapter
                for (int i = 0; i < uris.size(); i++) {
                    Luban.with(PictureUploadActivity.this)
                            .load(ImageFileUtils.uriToFile(uris.get(i), this))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    selectedFiles.set(selectedPaths.size(), file);
                                    // 添加到列表尾
                                    selectedPaths.add(file.toURI().toString());
                                    setNextEnabled(true);
                                    adapter.setPictures(selectedPaths);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.getInstance().showToast(PictureUploadActivity.this, "图片压缩失败");
                                    CrashReport.postCatchedException(e);
                                }
                            }).launch();
                }
                break;
            case REQUEST_ALBUM_REPLACE:
                if (!StringUtils.isNotNull(data)) {
                    return;
                }
                // Only the first Uri is used, since replace mode allows one pick.
                List<Uri> singleUris = Matisse.obtainResult(data);
                // 更新adapter
                if (selectedPaths.size() > 0) {
                    File selectedFile = ImageFileUtils.uriToFile(singleUris.get(0), this);
                    Luban.with(PictureUploadActivity.this)
                            .load(selectedFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    selectedFiles.set(clickedPosition, file);
                                    // 修改对应位置
                                    selectedPaths.set(clickedPosition, singleUris.get(0).toString());
                                    adapter.setPictures(selectedPaths);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.getInstance().showToast(PictureUploadActivity.this, "图片压缩失败");
                                    CrashReport.postCatchedException(e);
                                }
                            }).launch();
                }
                break;
            case REQUEST_CAMERA:
                // exists() confirms that the camera actually wrote the file. The broadcast asks
                // the media scanner to index the new photo before it is compressed and appended.
                if (photoFile.exists()) {
                    // 更新媒体库
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(photoFile)));
                    compressAndAddToPathList(photoFile);
                }
                break;
            case REQUEST_CAMERA_REPLACE:
                // Same as the camera case, except the compressed photo overwrites clickedPosition.
                if (photoFile.exists()) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(photoFile)));
                    compressAndInsertToPath(photoFile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * ClickFilter throttles repeated clicks per view id.
     */
    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View view)  {
        if (!ClickFilter.isClickAllowed(view.getId()))  {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.text_next:
                // The upload runs on a pool thread because it reads and encodes image files. Its
                // result comes back through showBase or onError2, which dismiss the loading
                // dialog.
                showLoading();
                ThreadPoolManager.getInstance().getExecutor().execute(() -> uploadPhotos());
                break;
        }
    }

    /**
     * Builds one Base64 string per path index and passes both lists, so getImageBase64 can use the
     * path or the compressed file at that index. The list order matches the grid order.
     */
    private void uploadPhotos() {
        List<String> imageBase64List = new ArrayList<>(16);
        for (int i = 0; i < selectedPaths.size(); i++) {
            imageBase64List.add(ImageFileUtils.getImageBase64(selectedPaths, selectedFiles, i));
        }
        presenter.saveImages(userId, creditId, photoCode, imageBase64List);
    }

    @Override
    public void onFinish() {

    }

    /**
     * On success it posts a RefreshEvent for other subscribers and closes the screen. An expired
     * session opens the login screen, and any other code shows the server message.
     */
    @Override
    public void showBase(BaseBean baseBean) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
            EventBus.getDefault().post(new RefreshEvent());
            finish();
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, baseBean.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Gives selectedFiles nine null slots, so set() works at any index below nine. onDelete adds
     * back one null for each removal, so this length never shrinks.
     */
    private void fillPlaceholders() {
        selectedFiles.add(null);
        selectedFiles.add(null);
        selectedFiles.add(null);
        selectedFiles.add(null);
        selectedFiles.add(null);
        selectedFiles.add(null);
        selectedFiles.add(null);
        selectedFiles.add(null);
        selectedFiles.add(null);
    }

    /**
     * A no-message overload used by initData and the next button.
     */
    public void showLoading() {
        showLoading("");
    }

    /**
     * Disables the next button, hides the loading dialog, and hands the code and exception to
     * CommonUtils.
     */
    @Override
    public void onError2(String code, Throwable e) {
        setNextEnabled(false);
        dismissLoading();
        CommonUtils.handleException(this, code, e);
    }
    /**
     * The extra keys must match the ones read in initView and initData: "name", "photoCode" and
     * "creditId".
     */
    public static void start(Context context, String name, int photoCode, int creditId) {
        Intent starter = new Intent(context, PictureUploadActivity.class);
        starter.putExtra("name", name);
        starter.putExtra("photoCode", photoCode);
        starter.putExtra("creditId", creditId);
        context.startActivity(starter);
    }
}
