/*
 * Shows an order-confirmation screen for one goods spec and then hands off to payment. initView
 * reads the spec id from the launching intent. initData then asks the presenter for the address
 * list and for a quote on that spec. The results come back through showAddressList and
 * showDirectOrder, or through onError2 on failure. Those callbacks fill the address block, the
 * goods details and the totals, and they record in address and quoted whether submitting is
 * allowed. The submit click checks both values before it starts ConfirmPayShopActivity with the
 * displayed total.
 */
package com.ixnelia.beauty.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.goods.contract.AddressOrderContract;
import com.ixnelia.beauty.module.goods.presenter.OrderPresenter;
import com.ixnelia.beauty.network.bean.AddressListData;
import com.ixnelia.beauty.network.bean.DirectOrderData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

/**
 * @Description:下单
 */
public class OrderActivity extends BaseRVActivity<OrderPresenter> implements AddressOrderContract.View2 {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.text_address)
    TextView mTextAddress;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_pay)
    TextView mTextPayType;
    @BindView(R.id.layout_address_show)
    LinearLayout mLayoutAddressShow;
    @BindView(R.id.text_address_add)
    TextView mTextAddressAdd;

    /**
     * The spec id from the launching intent, read in initView and sent in initData's confirmOrder
     * request. It is null if the extra is absent.
     */
    private String specId;
    /**
     * The first entry of the most recent address list, or null when that list was empty or
     * missing. Submit is refused while this is null.
     */
    private AddressListData.Bean address;
    /**
     * Becomes true only when a quote succeeds and carries data. Nothing in this class sets it back
     * to false.
     */
    private boolean quoted;

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true)
        .navigationBarColor(R.color.white).init();
        centerText.setText(R.string.title_order_confirm);
        specId = getIntent().getStringExtra("specId");
    }

    @Override
    public void initData() {
        // The loading indicator is dismissed only in showDirectOrder and onError2. showAddressList
        // leaves it alone, so it stays up until the quote request answers or any request fails.
        showLoading("");
        presenter.loadAddressList("YOUR_API_TOKEN");
        mTextPayType.setText(R.string.goods_buy_direct);
        // Relies on initView having read specId first. Called any earlier, this would send a null
        // spec.
        presenter.confirmOrder("YOUR_API_TOKEN", specId, "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectOrderActivity(this);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showDirectOrder(DirectOrderData data) {
        dismissLoading();
        // Only a code equal to CommonConstants.successCode counts as success, and a null code
        // counts as failure. Any other code shows the server message and leaves the screen and
        // quoted as they were.
        if (CommonConstants.successCode.equals(data.getCode())) {
            // A success code with no data fills nothing and leaves quoted unset, so submit stays
            // blocked.
            if (data.getData() != null) {
                DirectOrderData. DataBean bean = data.getData();
                tvGuige.setText(bean.getGoodsSpec());
                ImageLoader.getInstance().loadWithPlaceholder(this, ivGoods, bean.getImage(), R.drawable.default_image_square);
                tvGoodsName.setText(bean.getGoodsTitle());
                // The price goes through formatTwoDecimals and the total through formatDecimal.
                // The total text set here is what submit later forwards.
                tvMoney.setText(NumberUtils.formatTwoDecimals(bean.getBorrowingAmount()));
                tvHeji.setText(NumberUtils.formatDecimal(bean.getActualReimAmount()));
                quoted = true;
            }
        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    @Override
    public void showAddressList(AddressListData data) {
        // A null response, a null list and an empty list all clear the address. So a later empty
        // reply hides an address that was shown before.
        if (data == null || data.getData() == null || data.getData().size() <= 0) {
            address = null;
        } else {
            // Only the first entry is shown and kept, whatever the size of the list.
            address = data.getData().get(0);
        }
        updateAddressView();
    }

    private void updateAddressView() {
        // Toggles between the add-address prompt and the address block, always giving the two
        // opposite visibility.
        if (StringUtils.isNotNull(address)) {
            mTextAddressAdd.setVisibility(View.GONE);
            mLayoutAddressShow.setVisibility(View.VISIBLE);
            mTextName.setText(address.getNickName());
            mTextPhone.setText(address.getPhone());
            mTextAddress.setText(address.getAddress());
        } else {
            mTextAddressAdd.setVisibility(View.VISIBLE);
            mLayoutAddressShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError2(String url, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, url, throwable);
    }

    @OnClick({R.id.left_image, R.id.text_submit})
    public void onViewClicked(View view) {
        // ClickFilter is asked per view id before any action, so a rejected click neither goes
        // back nor submits.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.text_submit:
                // The address is checked before the quote. With both missing, only the address
                // toast appears.
                if (address == null) {
                    ToastUtils.getInstance().showToast(this, "请先添加收货地址");
                    break;
                }
                if (!quoted) {
                    ToastUtils.getInstance().showToast(this, "订单信息获取失败");
                    break;
                }
                ToastUtils.getInstance().showToast(this, "添加订单成功");
                // The total is passed as displayed text, set by a successful quote.
                ConfirmPayShopActivity.start(this, tvHeji.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts this screen with the spec id that initView reads back under the same "specId" key, so
     * the two key strings must match.
     */
    public static void start(Context context, String specId, String goodsId) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("specId", specId);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }
}
