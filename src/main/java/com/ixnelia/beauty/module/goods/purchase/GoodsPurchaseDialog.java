/*
 * Builds and shows a purchase sheet on the goods detail screen where the user picks a spec and a
 * payment mode, then buys. show() must run first: it inflates the views, binds the buy button,
 * fills the spec and payment labels, disables sold-out specs, syncs the selection and displays the
 * dialog. specIndex, payIndex and selectedSpec hold the shared selection state, and -1 in an index
 * means nothing is chosen. Selection changes report the spec to the callback with false, and a buy
 * click that passes every check reports it with true.
 */
package com.ixnelia.beauty.module.goods.purchase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.goods.activity.GoodsDetailActivity;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.goods.contract.SpecListCallback;
import com.ixnelia.beauty.network.bean.GoodDetail;
import com.ixnelia.beauty.network.bean.SpecListBean;
import com.ixnelia.beauty.network.bean.SpecListData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.jakewharton.rxbinding.view.RxView;

public class GoodsPurchaseDialog {

    private Activity activity;
    private SpecDialog dialog;
    private ImageView closeButton;
    private View buyLayout;
    private ImageView photoView;
    private TextView priceView;
    private TextView nameView;
    private LabelsView specLabels;
    private GoodDetail.DataBean goodDetail;
    private SpecListData.Bean specData;
    private LabelsView payLabels;
    private int specIndex = 0;
    private int payIndex = 0;
    private SpecListCallback callback;
    private SpecListBean selectedSpec;
    private List<String> payModes;

    public GoodsPurchaseDialog(Activity activity, GoodDetail.DataBean goodDetail, SpecListData.Bean data, SpecListCallback specListCallback) {
        this.activity = activity;
        this.callback = specListCallback;
        this.specData = data;
        this.goodDetail = goodDetail;
    }

    public void show() {
        initDialog();
        bindBuyClick();
        // initSpecs returns true when the spec list is null or empty, so show stops before the
        // dialog is displayed, although the buy click is already bound.
        if (initSpecs()) {
            return;
        }
        disableSoldOutSpecs();
        refreshSelection();
        bindListeners();
        // Only the first image in the goods gallery is loaded, center-cropped, with the square
        // default drawable shown until it arrives.
        ImageLoader.getInstance().loadWithOptions(activity, photoView, goodDetail.getGoodsImages().get(0).getImageUrl(), (new RequestOptions()).centerCrop().placeholder(R.drawable.default_image_square));
        // refreshSelection clears selectedSpec when the initial spec is sold out, and then the
        // plain goods title set in initSpecs stays in nameView.
        if (selectedSpec != null) {
            nameView.setText(String.format("已选: %s; %s;", selectedSpec.getSpec(), payModes.get(payIndex)));
        }
        dialog.show();
    }

    private void bindListeners() {
        specLabels.setOnLabelSelectChangeListener((view, selectObj, isSelected, position) -> onSpecSelected(view, selectObj, isSelected, position));
        payLabels.setOnLabelSelectChangeListener((view, selectObj, isSelected, position) -> onPayModeSelected(view, selectObj, isSelected, position));
        RxView.clicks(closeButton).subscribe(v -> {
            onCloseClick(v);
        });
    }

    private void onSpecSelected(TextView t, Object selectObj, boolean isSelect, int position) {
        if (isSelect) {
            selectedSpec = (SpecListBean) selectObj;
            specIndex = position;
            refreshSelection();
            // Here false tells the callback that the selection changed, not that a purchase was
            // requested, and it fires only while a payment mode is chosen.
            if (payModes.size() > 0 && payIndex >= 0) {
                callback.complete(selectedSpec, false);
            }
            priceView.setText(selectedSpec.getPrice());
            if (payIndex >= 0 && specIndex >= 0) updateSummary();
        } else {
            // Clearing the index to -1 makes onBuyClick stop and ask for a spec.
            selectedSpec = null;
            specIndex = -1;
        }
    }

    private void onPayModeSelected(TextView t, Object o, boolean b, int position) {
        if (b) {
            // The interest-free mode gets the alternate label background, and every other mode
            // gets the default one.
            if (StringUtils.isSameString(payModes.get(position), "白条免息购买")) {
                payLabels.setLabelBackgroundResource(R.drawable.label_bg_two);
            } else {
                payLabels.setLabelBackgroundResource(R.drawable.label_bg);
            }
            payIndex = position;
            refreshSelection();
            if (payIndex >= 0 && specIndex >= 0) updateSummary();
            // The callback is told only while a spec is selected, so it never receives a cleared
            // spec from this path.
            if (specIndex >= 0) {
                callback.complete(selectedSpec, false);
            }
        } else {
            payIndex = -1;
        }
    }

    private void onCloseClick(Void v) {
        dialog.dismiss();
    }

    private boolean initSpecs() {
        // Restores the spec already chosen on the detail screen by matching ids, and the last
        // match wins; for example, ids [a, b, c] with b chosen give specIndex 1. The cast requires
        // the host to be a GoodsDetailActivity.
        if (((GoodsDetailActivity) activity).selectedSpec != null) {
            for (int i = 0; i < specData.getSpecList().size(); i++) {
                if (specData.getSpecList().get(i).getId().equals(((GoodsDetailActivity) activity).selectedSpec.getId())) {
                    specIndex = i;
                }
            }
        }
        // Falls back to the first spec whenever the index was left at -1.
        specIndex = specIndex == -1 ? 0 : specIndex;

        if (specData.getSpecList() != null && specData.getSpecList().size() > 0) {
            specLabels.setLabels(specData.getSpecList(), (l, position, data) -> getSpecLabel(l, position, data));
            selectedSpec = specData.getSpecList().get(specIndex);

            nameView.setText(goodDetail.getGoodsTitle());
            // Only one payment mode is listed, so setSelects(0) below preselects it and the
            // initial payIndex of 0 matches it.
            payModes = new ArrayList<>();
            payModes.add("直接购买");
            payLabels.setLabels(payModes);
            payLabels.setSelects(0);
            if (StringUtils.isSameString(payModes.get(0), "白条免息购买")) {
                payLabels.setLabelBackgroundResource(R.drawable.label_bg_two);
            } else {
                payLabels.setLabelBackgroundResource(R.drawable.label_bg);
            }
        } else {
            return true;
        }
        return false;
    }

    private static CharSequence getSpecLabel(TextView l, int position, SpecListBean data) {
        // A spec with no name shows as a blank label.
        return StringUtils.isEmpty(data.getSpec()) ? "" : data.getSpec();
    }

    private void bindBuyClick() {
        RxView.clicks(buyLayout).subscribe(v -> onBuyClick(v));
    }

    /**
     * Checks run in this order: login first, which opens the login screen, then spec, then payment
     * mode. The callback gets true only when all three pass.
     */
    private void onBuyClick(Void v) {
        UserBean user = PreferenceHelper.getUser(activity);
        if (user == null) {
            LoginActivity.start(activity, "1");
            return;
        }
        if (specIndex == -1) {
            ToastUtils.getInstance().showToast(activity, "请选择商品规格");
            return;
        }
        if (payIndex == -1) {
            ToastUtils.getInstance().showToast(activity, "请选择购买方式");
            return;
        }
        callback.complete(selectedSpec, true);
    }

    private void initDialog() {
        dialog = new SpecDialog(activity, R.style.GoodDialog);
        dialog.setWidthPercent(100);
        dialog.setHeightPercent(100);
        // The content wraps its own height even though the height percent is 100; being cancelable
        // lets the back key dismiss it.
        dialog.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_by_shop, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);

        closeButton = contentView.findViewById(R.id.iv_close);
        priceView = contentView.findViewById(R.id.tv_shop_price);
        nameView = contentView.findViewById(R.id.tv_shop_name);
        specLabels = contentView.findViewById(R.id.labels);
        payLabels = contentView.findViewById(R.id.labels2);
        buyLayout = contentView.findViewById(R.id.ly_jieqian);
        photoView = contentView.findViewById(R.id.iv_shop_photo);
    }

    /**
     * 刷新选中状态的视图
     */
    private void refreshSelection() {
        // The buy button is reset to enabled on every refresh, before the selected spec is
        // examined.
        buyLayout.setBackgroundColor(ActivityCompat.getColor(activity, R.color.bg_color));
        buyLayout.setEnabled(true);

        if (selectedSpec == null) return;
        // A sale state of 0 counts as sold out, so the selection is dropped and a buy click will
        // ask for a spec again.
        if (selectedSpec.getSaleState() == 0) {
            selectedSpec = null;
            specIndex = -1;
        } else {
            specLabels.setSelects(specIndex);
            priceView.setText(selectedSpec.getPrice());
        }
    }

    /**
     * 登录用户不可选择已停售的规格
     */
    private void disableSoldOutSpecs() {
        UserBean user = PreferenceHelper.getUser(activity);
        // Label children are matched to the spec list by index. Only logged-in users get sold-out
        // specs disabled; for guests, refreshSelection still drops such a spec when it is picked.
        for (int i = 0; i < specLabels.getChildCount(); i++) {
            if (specData.getSpecList().get(i).getSaleState() == 0 && user != null) {
                specLabels.getChildAt(i).setSelected(false);
                specLabels.getChildAt(i).setEnabled(false);
            }
        }
    }

    public void dismissIfShowing() {
        // If show was never called, dialog is null and nothing happens.
        if (StringUtils.isNotNull(dialog) && dialog.isShowing()) dialog.dismiss();
    }

    private void updateSummary() {
        // Falls back to the first spec's name when none is selected; for example, spec "50ml" with
        // mode 0 gives "已选: 50ml, 直接购买", with commas, unlike the semicolon format in show.
        nameView.setText(String.format("已选: %s, %s", selectedSpec == null ? specData.getSpecList().get(0).getSpec() : selectedSpec.getSpec(), payModes.get(payIndex)));
    }
}
