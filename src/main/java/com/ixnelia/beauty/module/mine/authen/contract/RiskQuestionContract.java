package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.RiskQuestion;

/**
 * Contract for the risk question screen. Its view takes both the questions and a plain BaseBean
 * response.
 */
public interface RiskQuestionContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showRiskQuestion(RiskQuestion riskQuestion);
  void showBase(BaseBean baseBean);
  }
  //Presenter
  interface Presenter extends BaseContract.Presenter {
  }
}
