/*
 * Collects the images for a loan order: a grid of data photos and one separate first-payment
 * photo. Each image is taken with the camera or picked from the album. Every pick goes through a
 * source dialog, a permission request and an activity result. Luban then compresses the image, and
 * the compressed copy goes into selectedFiles for the grid or compressedFile for the first
 * payment. The submit button is switched on only while both kinds are present. Pressing it sends
 * the four intent values read in initData to the CreateOrderPresenter, whose answer arrives in
 * showCreateOrderResult or onError2.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.view.dialog.CommonIOSDialog;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.contract.CreateOrderContract;
import com.ixnelia.beauty.module.cosmetology.presenter.CreateOrderPresenter;
import com.ixnelia.beauty.module.home.util.SpacingItemDecoration;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.adapter.UploadDataAdapter;
import com.ixnelia.beauty.network.bean.CreateOrderData;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.GlideImageEngine;
import com.ixnelia.beauty.util.ImageFileUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as both the presenter's view and the grid adapter's listener, so grid taps (add, delete,
 * upload again) and order results all land in this one activity.
 */
public class UploadDataActivity extends BaseRVActivity<CreateOrderPresenter> implements CreateOrderContract.CreateOrderView,
        UploadDataAdapter.OnUploadActionListener {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.image_first_pay)
    ImageView mImageFirstPay;
    @BindView(R.id.layout_upload_again)
    FrameLayout mLayoutAgain;
    @BindView(R.id.layout_data_upload_first_pay)
    LinearLayout mLayoutUploadFirst;
    @BindView(R.id.recycle_upload_data)
    RecyclerView mRecyclerView;
    /**
     * The grid adapter; selectedFiles is passed back to it with setFiles after every add, replace
     * or delete so the cells follow the list.
     */
    private UploadDataAdapter adapter;
    /**
     * Target file of the latest camera launch, read back in onActivityResult. It survives
     * recreation through the saved-state key "cameraFile".
     */
    private File cameraFile;

    /**
     * Order parameters taken from the starting intent and passed unchanged to createOrder on
     * submit.
     */
    private String bankId;
    private String loanAmount;
    private String periodsNum;
    private String eachPeriodRate;

    /**
     * Compressed first-payment image; null means none is chosen, which keeps submit off.
     * selectedFiles holds the compressed grid images in display order, and its indexes are the
     * adapter positions.
     */
    private File compressedFile = null;
    private List<File> selectedFiles = new ArrayList<>(16);

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_data;
    }

    // Request codes for the data grid (add / replace) and the first-payment image (first / again)
    final private int REQUEST_ALBUM_MULTI = 100;
    final private int REQUEST_ALBUM_REPLACE = 200;
    final private int REQUEST_CAMERA_ADD = 300;
    final private int REQUEST_CAMERA_REPLACE = 400;

    final private int REQUEST_ALBUM_FIRST_PAY = 500;
    final private int REQUEST_ALBUM_FIRST_PAY_AGAIN = 600;

    final private int REQUEST_CAMERA_FIRST_PAY = 700;
    final private int REQUEST_CAMERA_FIRST_PAY_AGAIN = 800;

    /**
     * Grid position being replaced. It is set in onUploadAgain before the dialog opens and read
     * only when the replacement's compression succeeds.
     */
    private int currentIndex;

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        mTextTitle.setText(R.string.title_upload_data);
        mTextNext.setText(R.string.upload_submit);
        // Submit starts grey and unclickable; setNextButtonEnabled turns it on once both a grid
        // image and a first-payment image exist.
        mTextNext.setClickable(false);
        mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        // Three columns with SpacingItemDecoration(30) between cells. The adapter is given 6, the
        // same number openAlbum uses as the grid's total selection limit.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(30);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new UploadDataAdapter(this, 6);
        adapter.setOnUploadActionListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Keys match those written by start, including the amount under "lonAmount". A missing
        // extra leaves its field null, and that null is passed on to createOrder.
        bankId = getIntent().getStringExtra("bankId");
        loanAmount = getIntent().getStringExtra("lonAmount");
        periodsNum = getIntent().getStringExtra("periodsNum");
        eachPeriodRate = getIntent().getStringExtra("eachPeriodRate");
    }

    @OnClick({R.id.left_image, R.id.text_next, R.id.layout_data_upload_first_pay, R.id.image_first_pay_close, R.id.text_first_pay_again})
    public void onClick(View view) {
        // Clicks that ClickFilter rejects for this view id are dropped. This check comes on top of
        // the debounce listener installed by the binding.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    // Loading is shown before the request. showCreateOrderResult and onError2 both
                    // dismiss it, so either outcome clears it.
                    showSubmitLoading();
                    presenter.createOrder(bankId, loanAmount, periodsNum, eachPeriodRate);
                    break;
                case R.id.layout_data_upload_first_pay:
                    // Empty first-payment slot tapped: (false, true) leads to request 500 from the
                    // album or 700 from the camera.
                    showPhotoSourceDialog(false, true);
                    break;
                case R.id.image_first_pay_close:
                    // Removing the first-payment image restores the empty slot and clears
                    // compressedFile, so submit goes off even when grid images remain.
                    mLayoutUploadFirst.setVisibility(View.VISIBLE);
                    mLayoutAgain.setVisibility(View.GONE);
                    compressedFile = null;
                    setNextButtonEnabled(false);
                    break;
                case R.id.text_first_pay_again:
                    // (true, true) replaces the first-payment image already shown, via request 600
                    // from the album or 800 from the camera.
                    showPhotoSourceDialog(true, true);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Loading is always dismissed first. Success opens the order's contract list and closes the
     * screen, and the expired code opens login with "3". Code "2000001" gives no feedback; any
     * other code shows the server message.
     */
    @Override
    public void showCreateOrderResult(CreateOrderData data) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            ContractListActivity.start(this, data.getData().getOrderId());
            finish();
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(this, "3");
        } else if (!StringUtils.isSameString("2000001", data.getCode())) {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    @Override
    public void onDelete(int position) {
        // The adapter position indexes selectedFiles directly, so the two must stay in the same
        // order.
        selectedFiles.remove(position);
        // Only an emptied grid turns submit off; removing one of several images keeps the current
        // state.
        if (selectedFiles.size() == 0) {
            setNextButtonEnabled(false);
        }
        adapter.setFiles(selectedFiles);
    }

    @Override
    public void onAddClick() {
        // (false, false) adds grid images: album request 100 with room for the remaining slots, or
        // camera request 300.
        showPhotoSourceDialog(false, false);
    }

    @Override
    public void onUploadAgain(int position) {
        // Saved before the dialog because the replacement arrives later in a separate
        // activity-result callback.
        currentIndex = position;
        showPhotoSourceDialog(true, false);
    }

    /**
     * Shows the two-button source dialog. The first button asks for camera and storage permissions
     * and opens the camera; the second asks only for storage and opens the album. isReplace and
     * isFirstPay pass through unchanged so the chosen request code tells onActivityResult where
     * the image belongs.
     */
    private void showPhotoSourceDialog(final boolean isReplace, final boolean isFirstPay) {
        new CommonIOSDialog(this) {
            @Override
            public void onFirstButtonClick() {
                super.onFirstButtonClick();
                XXPermissions.with(UploadDataActivity.this)
                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> list, boolean b) {
                                // b is XXPermissions' flag that every requested permission was
                                // granted. A partial grant shows the failure toast instead of
                                // opening the camera.
                                if (b) {
                                    openCamera(isReplace, isFirstPay);
                                } else {
                                    ToastUtils.getInstance().showToast(UploadDataActivity.this, "获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> list, boolean b) {
                                // A denied request ends here with the same toast; no state
                                // changes.
                                ToastUtils.getInstance().showToast(UploadDataActivity.this, "获取权限失败");
                            }
                        });
            }

            @Override
            public void onSecondButtonClick() {
                super.onSecondButtonClick();
                XXPermissions.with(UploadDataActivity.this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> list, boolean b) {
                                // Same all-granted rule as the camera path, for the two storage
                                // permissions only.
                                if (b) {
                                    openAlbum(isReplace, isFirstPay);
                                } else {
                                    ToastUtils.getInstance().showToast(UploadDataActivity.this, "获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> list, boolean b) {
                                ToastUtils.getInstance().showToast(UploadDataActivity.this, "获取权限失败");
                            }
                        });

            }
        }.show();
    }

    private void openAlbum(boolean isReplace, boolean isFirstPay) {
        // Offers only JPEG and PNG. Adding to the grid allows 6 minus the current count, e.g. 2
        // selected gives 4; replacing, or the first-payment slot, allows 1. The request code maps
        // the flags: replace and first pay 600, replace only 200, first pay only 500, neither 100.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(!isReplace && !isFirstPay ? (6 - selectedFiles.size()) : 1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .theme(R.style.Matisse_Beauty)
                .forResult(isReplace ? (isFirstPay ? REQUEST_ALBUM_FIRST_PAY_AGAIN : REQUEST_ALBUM_REPLACE) : (isFirstPay ? REQUEST_ALBUM_FIRST_PAY : REQUEST_ALBUM_MULTI));
    }

    private void openCamera(boolean isReplace, boolean isFirstPay) {
        // Each launch gets a new file named by the current milliseconds plus .jpg, and the camera
        // intent is built around it. The code is picked the same way as in openAlbum: 800, 400,
        // 700 or 300.
        cameraFile = ImageFileUtils.getFilesFile(System.currentTimeMillis() + ".jpg", this);
        startActivityForResult(ImageFileUtils.buildCameraIntent(cameraFile), isReplace ? (isFirstPay ? REQUEST_CAMERA_FIRST_PAY_AGAIN : REQUEST_CAMERA_REPLACE) : (isFirstPay ? REQUEST_CAMERA_FIRST_PAY : REQUEST_CAMERA_ADD));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so the camera result can still find its file if the activity is recreated while
        // the camera is in front.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key leaves cameraFile unchanged.
        String path = savedInstanceState.getString("cameraFile");
        if (path != null) {
            cameraFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled picker or camera, returns early and leaves
        // all state unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }

        List<Uri> uris;
        switch (requestCode) {
            case REQUEST_ALBUM_MULTI:
                // Album results need the data intent for Matisse.obtainResult; without it the
                // result is ignored.
                if (!StringUtils.isNotNull(data)) {
                    return;
                }
                uris = Matisse.obtainResult(data);
                // Each URI is compressed separately. Every success appends one file, redraws the
                // grid and turns submit on only if a first-payment image already exists. A failed
                // compression drops that image, shows a toast and reports the exception to Bugly.
                for (Uri uri : uris) {
                    Luban.with(UploadDataActivity.this)
                            .load(ImageFileUtils.uriToFile(uri, this))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    selectedFiles.add(file);
                                    if (StringUtils.isNotNull(compressedFile)) {
                                        setNextButtonEnabled(true);
                                    }
                                    adapter.setFiles(selectedFiles);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                    CrashReport.postCatchedException(throwable);
                                }

                                @Override
                                public void onStart() {
                                }
                            })
                            .launch();
                }
                break;
            case REQUEST_ALBUM_REPLACE:
                if (!StringUtils.isNotNull(data)) {
                    return;
                }

                // The limit was 1 for this code, so only the first URI is used. Its compressed
                // copy overwrites the slot at currentIndex, and the submit state is left as it is.
                uris = Matisse.obtainResult(data);
                Luban.with(UploadDataActivity.this)
                        .load(ImageFileUtils.uriToFile(uris.get(0), this))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                if (selectedFiles.size() > 0) {
                                    selectedFiles.set(currentIndex, file);
                                    adapter.setFiles(selectedFiles);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                CrashReport.postCatchedException(throwable);
                            }

                            @Override
                            public void onStart() {
                            }
                        })
                        .launch();
                break;
            case REQUEST_CAMERA_ADD:
                // The camera writes into cameraFile, so the result is skipped when that file does
                // not exist.
                if (cameraFile.exists()) {
                    // The scan broadcast asks the system media scanner to index the new photo. The
                    // photo is then compressed and appended like an album pick.
                    UploadDataActivity.this.sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
                    Luban.with(this)
                            .load(cameraFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    selectedFiles.add(file);
                                    if (StringUtils.isNotNull(compressedFile)) {
                                        setNextButtonEnabled(true);
                                    }
                                    adapter.setFiles(selectedFiles);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                    CrashReport.postCatchedException(throwable);
                                }

                                @Override
                                public void onStart() {
                                }
                            })
                            .launch();
                }
                break;
            case REQUEST_CAMERA_REPLACE:
                // Same capture handling as the add case, but the compressed copy replaces the slot
                // at currentIndex instead of being appended.
                if (cameraFile.exists()) {
                    UploadDataActivity.this.sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
                    Luban.with(this)
                            .load(cameraFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    // Skipped when the screen was recreated while the camera was
                                    // in front and its grid came back without that slot.
                                    if (currentIndex < selectedFiles.size()) {
                                        selectedFiles.set(currentIndex, file);
                                        adapter.setFiles(selectedFiles);
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                    CrashReport.postCatchedException(throwable);
                                }

                                @Override
                                public void onStart() {
                                }
                            })
                            .launch();
                }
                break;
            // First album pick for the payment slot. The compressed copy becomes compressedFile,
            // the empty slot is swapped for the preview, and submit turns on if the grid already
            // has images.
            case REQUEST_ALBUM_FIRST_PAY:
                if (!StringUtils.isNotNull(data)) {
                    return;
                }
                uris = Matisse.obtainResult(data);
                Luban.with(UploadDataActivity.this)
                        .load(ImageFileUtils.uriToFile(uris.get(0), this))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                compressedFile = file;
                                mLayoutUploadFirst.setVisibility(View.GONE);
                                mLayoutAgain.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().loadFile(UploadDataActivity.this, mImageFirstPay, new com.bumptech.glide.request.RequestOptions().centerCrop(), file);
                                if (selectedFiles.size() > 0) {
                                    setNextButtonEnabled(true);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                CrashReport.postCatchedException(throwable);
                            }

                            @Override
                            public void onStart() {
                            }
                        })
                        .launch();
                break;
            // A replacement keeps the preview layout as it is and only swaps the file and the
            // shown image. The submit state does not change because a first-payment image was
            // already present.
            case REQUEST_ALBUM_FIRST_PAY_AGAIN:
                if (!StringUtils.isNotNull(data)) {
                    return;
                }
                uris = Matisse.obtainResult(data);
                Luban.with(UploadDataActivity.this)
                        .load(ImageFileUtils.uriToFile(uris.get(0), this))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                compressedFile = file;
                                ImageLoader.getInstance().loadFile(UploadDataActivity.this, mImageFirstPay, new com.bumptech.glide.request.RequestOptions().centerCrop(), file);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                CrashReport.postCatchedException(throwable);
                            }

                            @Override
                            public void onStart() {
                            }
                        })
                        .launch();
                break;
            // Camera counterpart of request 500, after the same existence check and scan
            // broadcast.
            case REQUEST_CAMERA_FIRST_PAY:
                if (cameraFile.exists()) {
                    UploadDataActivity.this.sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
                    Luban.with(this)
                            .load(cameraFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    compressedFile = file;
                                    mLayoutUploadFirst.setVisibility(View.GONE);
                                    mLayoutAgain.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().loadFile(UploadDataActivity.this, mImageFirstPay, new com.bumptech.glide.request.RequestOptions().centerCrop(), file);
                                    if (selectedFiles.size() > 0) {
                                        setNextButtonEnabled(true);
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                    CrashReport.postCatchedException(throwable);
                                }

                                @Override
                                public void onStart() {
                                }
                            })
                            .launch();
                }
                break;
            // Camera counterpart of request 600: only the file and preview change.
            case REQUEST_CAMERA_FIRST_PAY_AGAIN:
                if (cameraFile.exists()) {
                    UploadDataActivity.this.sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
                    Luban.with(this)
                            .load(cameraFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    compressedFile = file;
                                    ImageLoader.getInstance().loadFile(UploadDataActivity.this, mImageFirstPay, new com.bumptech.glide.request.RequestOptions().centerCrop(), file);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtils.getInstance().showToast(UploadDataActivity.this, "图片压缩失败");
                                    CrashReport.postCatchedException(throwable);
                                }

                                @Override
                                public void onStart() {
                                }
                            })
                            .launch();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps clickability and the normal or grey background in step. The callers decide when the
     * button should be enabled.
     */
    public void setNextButtonEnabled(boolean enabled) {
        mTextNext.setClickable(enabled);
        mTextNext.setBackgroundResource(enabled ? R.drawable.round_bg_36 : R.drawable.round_bg_gray_36);
    }

    /**
     * Started by BorrowActivity once goBorrow succeeds; the keys are the ones initData reads.
     */
    public static void start(Context context, String bankId, String lonAmount, String periodsNum, String eachPeriodRate) {
        Intent intent = new Intent(context, UploadDataActivity.class);
        intent.putExtra("bankId", bankId);
        intent.putExtra("lonAmount", lonAmount);
        intent.putExtra("periodsNum", periodsNum);
        intent.putExtra("eachPeriodRate", eachPeriodRate);
        context.startActivity(intent);
    }

    @Override
    protected void inject(AppComponent component) {
        // Builds the Dagger component on top of the app component and injects this activity's
        // members.
        DaggerBeautyComponent.builder()
                .initialize(component)
                .build()
                .injectUploadDataActivity(this);
    }

    public void showSubmitLoading() {
        showLoading("");
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(String errMsg, Throwable e) {
        // Dismisses the submit loading first so a failed request does not leave it showing.
        // CommonUtils.handleException then deals with the message and the exception.
        dismissLoading();
        CommonUtils.handleException(this, errMsg, e);
    }
}
