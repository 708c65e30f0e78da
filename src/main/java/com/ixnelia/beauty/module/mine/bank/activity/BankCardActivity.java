/*
 * Shows the signed-in user's bank cards as an overlapping vertical stack. initView sets up the
 * status bar, registers with EventBus and attaches BankCardAdapter. initData then reads the user
 * id and asks the presenter for the list. The presenter answers through showBankCards or onError2,
 * and both dismiss the loading dialog. userId is read once in initData and reused by the reload in
 * addBankEvent. The EventBus registration made in initView is undone in onDestroy.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.NameEvent;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.bank.adapter.BankCardAdapter;
import com.ixnelia.beauty.module.mine.bank.contract.BankCardContract;
import com.ixnelia.beauty.module.mine.bank.presenter.BankCardListPresenter;
import com.ixnelia.beauty.network.bean.BankCardListData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BaseRVActivity<BankCardListPresenter> implements BankCardContract.BankCardView {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.text_next)
    TextView mTextNext;
    /**
     * Stays null when no user is stored, and that null is then passed to getBankCardList as it is.
     */
    private String userId;
    private BankCardAdapter adapter;


    /**
     * Starts the screen with no extras; everything it needs comes from stored preferences.
     */
    public static void start(Context context){
        Intent i = new Intent(context,BankCardActivity.class);
        context.startActivity(i);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        // Paired with the unregister in onDestroy so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
        centerText.setText("银行卡");
        mTextNext.setText(R.string.title_bank_card_add);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(manager);
        adapter = new BankCardAdapter(this);
        recyclerList.setAdapter(adapter);

    }

    @Override
    public void initData() {
        UserBean user = PreferenceHelper.getUser(this);
        if (user!=null){
            userId = user.getUserId();
        }
        // The dialog opened here is closed by whichever callback answers: showBankCards or
        // onError2.
        showLoading();
        presenter.getBankCardList(userId);


    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the Dagger component on top of the app-wide component and injects this activity's
        // dependencies.
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBankCardActivity(this);
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        // Closes the dialog before handing the message and throwable to CommonUtils, so an error
        // never leaves it on screen.
        dismissLoading();
        CommonUtils.handleException(this,msg,throwable);
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * Delivered on the main thread because it shows the loading dialog. Only the value "4"
     * triggers a reload; this is the same tag this screen passes to BankCardAddActivity.start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankEvent(NameEvent event) {
        String value = event.value;
        if (StringUtils.isSameString("4", value)) {
            showLoading();
            presenter.getBankCardList(userId);
        }
    }
    @Override
    public void showBankCards(BankCardListData listData) {
        dismissLoading();
        // Three outcomes: the success code renders the list, the expired code sends the user to
        // login, and any other code shows the server message as a toast. On success with null or
        // empty data nothing changes, and the adapter keeps the cards it already had.
        if (listData.getCode().equals(CommonConstants.successCode)){
            if (listData.getData()!=null){
                // Declared final because the anonymous decoration below captures it to find the
                // last position.
                final List list  = listData.getData();
                if (StringUtils.isNotEmpty(list)){
                    adapter.setCards(list);
                    // The decoration keeps this load's list to tell which item is last, so the one
                    // from an earlier load is dropped first; their offsets would add up.
                    while (recyclerList.getItemDecorationCount() > 0) {
                        recyclerList.removeItemDecorationAt(0);
                    }
                    recyclerList.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Pull every card but the last one up under the next, so the cards overlap
                            if (parent.getChildAdapterPosition(view)!=list.size()-1)
                                outRect.bottom  = -DensityUtil.dp2px(com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity.this,80.0F);
                        }
                    });

                }
            }
        }
        else if (StringUtils.isSameString(CommonConstants.expiredCode,listData.getCode())){
                LoginActivity.start(this, "3");
            } else {
                ToastUtils.getInstance().showToast(this,listData.getMsg());
            }


    }

    @OnClick({R.id.left_image,R.id.text_next})
    public void onClick(View v){
        // Clicks on either view are handled only when ClickFilter allows one for that view id.
        if (ClickFilter.isClickAllowed(v.getId())){
            switch (v.getId()){
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    BankCardAddActivity.start(this,"4");
                    break;

            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so events stop reaching this activity once it is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
    }

}
