/*
 * Shows one product. initData reads the "goodsId" extra and the stored user, then asks the
 * presenter for the product detail. showGoodDetail fills in the title, image banner, price and
 * default spec, then requests the HTML description, which showGoodsDescribe loads into the web
 * view. Tapping the service, type or buy row needs a logged-in user id, or it opens login instead.
 * Otherwise it loads the spec list, whose result opens GoodsPurchaseDialog, and the dialog's
 * choice comes back through applySpec, which can go on to OrderActivity. A TokenEvent refreshes
 * the user id, and scroll callbacks fade the toolbar from transparent to white.
 */
package com.ixnelia.beauty.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.TokenEvent;
import com.ixnelia.beauty.components.view.goods.AdvancedWebView;
import com.ixnelia.beauty.components.view.goods.MyScrollview;
import com.ixnelia.beauty.module.goods.contract.GoodDetailContract;
import com.ixnelia.beauty.module.goods.presenter.GoodsDetailPresenter;
import com.ixnelia.beauty.module.goods.purchase.GoodsPurchaseDialog;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.GoodDetail;
import com.ixnelia.beauty.network.bean.GoodsDescribe;
import com.ixnelia.beauty.network.bean.SpecListBean;
import com.ixnelia.beauty.network.bean.SpecListData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseRVActivity<GoodsDetailPresenter> implements AdvancedWebView.Listener, MyScrollview.Callback, GoodDetailContract.View2 {
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.scrollView)
    MyScrollview scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvsubTitle;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.left_image1)
    ImageView leftImage1;
    @BindView(R.id.ly_toolbar)
    LinearLayout lyToolbar;
    @BindView(R.id.ly_jieqian)
    LinearLayout lyJieqian;
    @BindView(R.id.tv_select_service)
    public TextView mTvSelectService;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_zhishi)
    TextView tvZhishi;
    @BindView(R.id.webview)
    AdvancedWebView webview;

    /**
     * A new dialog is built each time a spec list arrives. applySpec uses this reference to
     * dismiss it when the user buys at once.
     */
    private GoodsPurchaseDialog specDialog;
    /**
     * Null until a successful detail response arrives. After that it is handed to the purchase
     * dialog.
     */
    private GoodDetail.DataBean goodDetailData;
    /**
     * Written in onPause and read back in onResume, so the page returns to the same scroll offset.
     */
    private int scrollY = 0;
    /**
     * Starts as the detail's own spec when one is present and is replaced by the dialog's choice.
     * goToOrder reads its id, so it must be set before ordering.
     */
    public SpecListBean selectedSpec;
    private String goodsId;
    /**
     * Stays null until a stored user is found, either in initData or after a TokenEvent. While it
     * is empty, every purchase row sends the user to login.
     */
    private String userId;//用户id


    @Override
    public void initView() {
        // Registration here is paired with the unregister call in onDestroy. Without that, the
        // event bus would keep the finished activity alive.
        EventBus.getDefault().register(this);
        immersionBar.statusBarView(R.id.top_view).statusBarColor(R.color.transparent).fitsSystemWindows(true).navigationBarColor(R.color.white).init();

        //设置广告条大小
        mMZBanner.setIndicatorVisible(false);
        // The cast assumes the banner's parent is a FrameLayout. Setting width and height to the
        // screen width makes the banner square, so a 1080 px wide screen gives a 1080 x 1080
        // banner.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMZBanner.getLayoutParams();
        layoutParams.height = layoutParams.width = DensityUtil.getScreenWidth(this);
        mMZBanner.setLayoutParams(layoutParams);

        /* 滚动监听 */
        scrollView.scrollTo(0, 0);
        scrollView.setCallback(this);

        webview.setGeolocationEnabled(true);
        webview.setListeners(this, this);
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void initData() {
        // This loading indicator is closed by showGoodDetail on success or failure, or by
        // onError2.
        showLoading("");
        UserBean user = PreferenceHelper.getUser(this);
        if (StringUtils.isNotNull(user)) {
            userId = user.getUserId();
        }
        goodsId = getIntent().getStringExtra("goodsId");
        presenter.loadGoodDetail(goodsId);//商品详情接口

    }


    @Override
    public void onScroll(boolean scrolledPast, float alpha, int y) {
        //设置toolbar的颜色
        lyToolbar.setBackgroundColor(Color.parseColor(CommonUtils.interpolateColor("#00FFFFFF","#FFFFFFFF",alpha)));
        //设置状态栏颜色
        if(!isFinishing()){
           immersionBar.statusBarColorInt(Color.parseColor(CommonUtils.interpolateColor("#00FFFFFF","#FFFFFFFF",alpha))).init();
        }
        if (scrolledPast) {
            leftImage.setVisibility(View.GONE);
            leftImage1.setVisibility(View.VISIBLE);
            centerText.setTextColor(Color.argb(255, 0, 0, 0));
        } else {
            leftImage.setVisibility(View.VISIBLE);
            leftImage1.setVisibility(View.GONE);
            centerText.setTextColor(Color.argb((int) (255 * alpha), 0, 0, 0));
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent
                .builder()
                .initialize(appComponent)
                .build()
                .injectGoodsDetailActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The offset is saved here and restored in onResume.
        scrollY = scrollView.getScrollY();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scrollView.scrollTo(0, scrollY);
    }

    @Override
    public void showGoodDetail(GoodDetail goodsDetail) {
        dismissLoading();
        if (CommonConstants.successCode.equals(goodsDetail.getCode())) {
            goodDetailData = goodsDetail.getData();
            tvTitle.setText(goodDetailData.getGoodsTitle()); //标题
            tvsubTitle.setText(goodDetailData.getSubTitle());//副标题
            mTvSelectService.setText("直接购买");
            List<GoodDetail.DataBean.GoodsImagesBean> goodsImages = goodDetailData.getGoodsImages();//商品图片
            if (null != goodsImages && goodsImages.size() > 0) {
                mMZBanner.setPages(goodsImages, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                // count is captured for the page listener, which formats the "current/total" label
                // from it.
                int count = goodsImages.size();
                tvZhishi.setText("1/" + count);
                mMZBanner.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {

                        // The modulo maps any pager position onto 1..count. For example, with 3
                        // images, position 7 gives 7 % 3 + 1 = 2, which shows "2/3".
                        int i = position % count + 1;
                        tvZhishi.setText(i + "/" + count);
                    }

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }

            //如果有规格,选择的为详情自带的规格
            if (null != goodDetailData.getWzGoodsSpec()) {
                selectedSpec = goodDetailData.getWzGoodsSpec();
                tvMoney.setText(selectedSpec.getPrice());//价格
                // The buy row is enabled as soon as a default spec exists. Without one, it waits
                // for a choice from the dialog.
                enableBuyButton();
                mTvSelectType.setText(goodDetailData.getWzGoodsSpec().getSpec());//规格
            }
            //在去根据商品id 去加载商品介绍
            presenter.loadGoodsDescribe(goodsId);
        } else {
            ToastUtils.getInstance().showToast(this, goodsDetail.getMsg());
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    private void enableBuyButton() {
        lyJieqian.setEnabled(true);
        lyJieqian.setBackgroundColor(ActivityCompat.getColor(this, R.color.bg_color));
    }

    @Override
    public void showSpecList(SpecListData specList) {
        dismissLoading();
        if (CommonConstants.successCode.equals(specList.getCode())) {
            specDialog = new GoodsPurchaseDialog(this, goodDetailData, specList.getData(), (SpecListBean spec, boolean proceed) -> applySpec(spec, proceed));
            specDialog.show();
        } else {
            ToastUtils.getInstance().showToast(this, specList.getMsg());
        }
    }

    //选择完规格后更新界面上的价格和规格
    //如果点的是直接购买, 关闭弹窗并去到确认页面
    private void applySpec(SpecListBean spec, boolean proceed) {
        // The price and spec labels are refreshed before any navigation, so they already show the
        // choice when the user comes back. Dismissing first keeps the dialog from staying open
        // over the order screen.
        selectedSpec = spec;
        enableBuyButton();

        tvMoney.setText(selectedSpec.getPrice());
        mTvSelectType.setText(selectedSpec.getSpec());

        if (proceed) {
            specDialog.dismissIfShowing();//隱藏dialog
            goToOrder();//直接购买，去到商品确认页面
        }
    }

    //获取商品介绍返回
    @Override
    public void showGoodsDescribe(GoodsDescribe t) {
        // The success code is compared with StringUtils.isSameString. The HTML is shown at 70%
        // initial scale in single-column layout with a wide viewport.
        if (StringUtils.isSameString(CommonConstants.successCode, t.getCode())) {
            String data = t.getData();
            webview.setInitialScale(70);//初始缩放为70%
            WebSettings webSettings=webview.getSettings();
            webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//缩放至屏幕的大小
            // The description is formatted by CommonUtils.formatRichText and loaded as UTF-8 HTML
            // with no base URL.
            webview.loadDataWithBaseURL(null, CommonUtils.formatRichText(data), "text/html", "utf-8", null);
        } else {
            ToastUtils.getInstance().showToast(this, t.getMsg());
        }
    }

    @Override
    public void onError2(String errorCode, Throwable e) {
        dismissLoading();
        CommonUtils.handleException(this, errorCode, e);
    }

    /**
     * The "goodsId" key written here is the one initData reads, and it is passed to every
     * presenter call.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @OnClick({R.id.ly_jieqian,
            R.id.left_image,
            R.id.left_image1,
            R.id.ll_select_service,
            R.id.ll_select_type,
    })
    public void onClicked(View view) {
        // All three purchase rows behave the same way. Without a user id they open login and
        // return before any loading indicator appears. Otherwise they show loading and request the
        // spec list, which opens the dialog. Both back images finish the screen.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.ll_select_type:
                    if (StringUtils.isEmpty(userId)) {
                        LoginActivity.start(this,"1");
                        return;
                    }
                    showLoading("");
                    presenter.loadSpecList(goodsId);
                    break;
                case R.id.ll_select_service:
                    if (StringUtils.isEmpty(userId)) {
                        LoginActivity.start(this,"1");
                        return;
                    }
                    showLoading("");
                    presenter.loadSpecList(goodsId);
                    break;
                case R.id.ly_jieqian:
                    if (StringUtils.isEmpty(userId)) {
                        LoginActivity.start(this,"1");
                        return;
                    }
                    showLoading("");
                    presenter.loadSpecList(goodsId);
                    break;
                case R.id.left_image:
                case R.id.left_image1:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    //直接购买，去到商品确认页面
    private void goToOrder() {
        // Passes the chosen spec's id together with the product id. It is only called from
        // applySpec after selectedSpec has been set.
        OrderActivity.start(this,  selectedSpec.getId(),goodsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity once super.onCreate has
        // run.
        ButterKnife.bind(this);
    }


    //加载完成
    @Override
    public void onPageFinished(String url) {
        //在加载完成内容之后去计算内容的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Both specs are UNSPECIFIED with size 0, so the web view measures to its full content
        // height instead of being limited by its parent.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //手动测量webview
        webview.measure(w, h);
    }

    //登录后更新用户id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(TokenEvent event) {
        // Runs on the main thread whenever a TokenEvent is posted. It re-reads the stored user so
        // that later purchase taps skip login. If no user is stored, the previous id is kept.
        UserBean user = PreferenceHelper.getUser(this);
        if (StringUtils.isNotNull(user)) {
            userId = user.getUserId();
        }
    }

    @Override
    protected void onDestroy() {
        // The scroll callback is cleared as well, so the scroll view no longer holds a reference
        // to this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        scrollView.setCallback(null);
    }

    /**
     * Inner class used by the banner. createView inflates the page and keeps its image view, and
     * onBind loads the item's URL into that view with a square placeholder. createView must run
     * first, or bannerImage would still be null.
     */
    public class BannerViewHolder implements MZViewHolder<GoodDetail.DataBean.GoodsImagesBean> {
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_goods, null);
            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GoodDetail.DataBean.GoodsImagesBean item) {
            ImageLoader.getInstance().loadWithPlaceholder(context, bannerImage, item.getImageUrl(), R.drawable.default_image_square);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength, String mimeType, String extra) {

    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }
}
