/*
 * Runs a three-page risk questionnaire tied to a credit id, one page of questions at a time. Each
 * request records its page in loadingPage, and after initView, writePage changes only in
 * showRiskQuestion's success branch, which also resets the answers and redraws the title and
 * button, so a failed load leaves the screen on the page it showed. Answers collect in a map keyed
 * by question id; the next button opens once every question on the page has one, and a click saves
 * that page through the presenter. A successful save loads the following page, or finishes after
 * page three, while the back image reloads the previous page without saving.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.adapter.RiskAssessmentAdapter;
import com.ixnelia.beauty.module.mine.authen.contract.RiskQuestionContract;
import com.ixnelia.beauty.module.mine.authen.presenter.RiskAssessmentPresenter;
import com.ixnelia.beauty.network.bean.RiskCheckItem;
import com.ixnelia.beauty.network.bean.RiskQuestion;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险测评
 */

public class RiskAssessmentActivity extends BaseRVActivity<RiskAssessmentPresenter>
    implements RiskQuestionContract.View2, RiskAssessmentAdapter.OnRiskAnswerListener {

  @BindView(R.id.center_text)
  TextView tvTitle;
  @BindView(R.id.text_next)
  TextView tvNext;
  @BindView(R.id.recycle_risk)
  RecyclerView recyclerView;
  @BindView(R.id.scroll_view_risk)
  NestedScrollView scrollView;
  @BindView(R.id.layout_no_data)
  LinearLayout llNoData;

  //页码[1,3]
  private int writePage;
  //正在加载的页码
  private int loadingPage;
  /**
   * Sent with every load and save; 0 when the launching intent left it out.
   */
  private int creditId;
  private RiskAssessmentAdapter adapter;
  /**
   * One entry per question id for the page on screen; replaced with an empty map each time a page
   * loads successfully.
   */
  private SparseArray<RiskCheckItem> answers = new SparseArray<>(16);
  //每页问题的数量
  private int expectedCount;
  /**
   * Stays null when no stored user is found, and is still passed to saveRiskItems.
   */
  private String userId;

  @Override
  protected void inject(AppComponent appComponent) {
    DaggerBeautyComponent.builder()
            .initialize(appComponent)
            .build()
            .injectRiskAssessmentActivity(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_risk_assessment;
  }

  @Override
  public void initView() {
    immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).init();
    // Defaults to page 1. Example: start(ctx, 2, 7) shows a title ending in (2/3) with the next
    // label and asks for page 2 of credit 7.
    writePage = getIntent().getIntExtra("writePage", 1);
    creditId = getIntent().getIntExtra("creditId", 0);
    tvTitle.setText("风险测评（" + writePage + "/3）");
    if (writePage == 3) {
      tvNext.setText(R.string.common_finish);
    } else {
      tvNext.setText(R.string.common_next);
    }
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(manager);
    adapter = new RiskAssessmentAdapter(this);
    adapter.setOnRiskAnswerListener(this);
    recyclerView.setAdapter(adapter);

    setNextEnabled(false);
  }

  @Override
  public void initData() {
    UserBean auth = PreferenceHelper.getUser(this);
    if (StringUtils.isNotNull(auth)) {
      userId = auth.getUserId();
    }
    showLoading();
    // Set before the request so showRiskQuestion knows which page the reply belongs to.
    loadingPage = writePage;
    presenter.loadRiskQuestions(loadingPage, creditId);
  }

  @Override
  public void showRiskQuestion(RiskQuestion questions) {
    dismissLoading();
    if (StringUtils.isSameString(CommonConstants.successCode, questions.getCode())) {
      // Reset before the list check, so a page without questions keeps expectedCount at 0.
      expectedCount = 0;
      writePage = loadingPage;
      if (writePage == 3) {
        tvNext.setText(R.string.common_finish);
      } else {
        tvNext.setText(R.string.common_next);
      }
      tvTitle.setText("风险测评（" + writePage + "/3）");
      // Answers from the previous page are dropped here, including when the user went back a page.
      answers = new SparseArray<>(16);
      setNextEnabled(false);
      if (StringUtils.isNotNull(questions.getData())
              && StringUtils.isNotNull(questions.getData().getRiskCheckItemVoList())) {
        scrollView.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        expectedCount = questions.getData().getRiskCheckItemVoList().size();
        adapter.setQuestions(questions.getData().getRiskCheckItemVoList());
        scrollView.scrollTo(0, 0);
      } else {
        scrollView.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
      }
    } else if (StringUtils.isSameString(CommonConstants.expiredCode, questions.getCode())) {
      // An expired session sends the user to login and leaves this page and its answers as they
      // were.
      LoginActivity.start(this, "3");
    } else {
      ToastUtils.getInstance().showToast(this, questions.getMsg());
    }
  }

  @OnClick({R.id.left_image, R.id.text_next})
  public void onClick(View v) {
    if (ClickFilter.isClickAllowed(v.getId())) {
      switch (v.getId()) {
        case R.id.left_image:
          // From page 2 or 3 the earlier page is reloaded instead of finishing; the current page's
          // answers are not saved and are discarded once that page arrives.
          if (writePage == 1) {
            finish();
          } else {
            loadingPage = writePage - 1;
            showLoading();
            presenter.loadRiskQuestions(loadingPage, creditId);
          }
          break;
        case R.id.text_next:
          showLoading();
          List<RiskCheckItem> riskCheckItems = new ArrayList<>(16);
          // SparseArray keeps keys sorted, so answers go out in ascending question id order, not
          // in the order they were picked.
          for (int i = 0; i < answers.size(); i++) {
            riskCheckItems.add(answers.valueAt(i));
          }
          // The save is tagged with writePage, the page on screen, not with loadingPage.
          presenter.saveRiskItems(userId, creditId, writePage, riskCheckItems);
          break;
      }
    }
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void showBase(BaseBean base) {
    dismissLoading();
    if (StringUtils.isSameString(CommonConstants.successCode, base.getCode())) {
      //三页全写完之后finish
      if (writePage == 3) {
        finish();
      } else {
        // The page advances once the next page has loaded. On any other code the user stays on
        // the same page with answers kept.
        loadingPage = writePage + 1;
        showLoading();
        presenter.loadRiskQuestions(loadingPage, creditId);
      }
    } else if (StringUtils.isSameString(CommonConstants.expiredCode, base.getCode())) {
      LoginActivity.start(this, "3");
    } else {
      ToastUtils.getInstance().showToast(this, base.getMsg());
    }
  }

  private void setNextEnabled(boolean enabled) {
    tvNext.setBackgroundResource(enabled ? R.drawable.round_bg_36 : R.drawable.round_bg_gray_36);
    tvNext.setClickable(enabled);
  }

  @Override
  public void onAnswerSelected(String option, int questionId) {
    //检查是否当前问题的答案已经存在，如果存在则覆盖原有
    if (answers.indexOfKey(questionId) >= 0) {
      answers.remove(questionId);
    }
    // Example: with expectedCount 4, answering question 12 twice still leaves size 1; the button
    // opens on the fourth distinct id, and later changes to an answer keep it open.
    RiskCheckItem checkItem = new RiskCheckItem();
    checkItem.setItemId(questionId);
    checkItem.setItemOption(option);
    answers.put(questionId, checkItem);
    //本页问题全部回答完毕后才可进入下一步
    if (answers.size() == expectedCount) {
      setNextEnabled(true);
    }
  }

  public void showLoading() {
    showLoading("");
  }

  @Override
  public void onError2(String msg, Throwable error) {
    // A failed load or save clears the spinner; writePage is untouched, so the user stays on the
    // current page with answers kept and can retry.
    dismissLoading();
    CommonUtils.handleException(this, msg, error);
  }

  /**
   * Pass the page to open first and the credit id; both are read back in initView.
   */
  public static void start(Context context, int writePage, int creditId) {
    Intent intent = new Intent(context, RiskAssessmentActivity.class);
    intent.putExtra("writePage", writePage);
    intent.putExtra("creditId", creditId);
    context.startActivity(intent);
  }
}
