/*
 * Pairs the risk-question view with its presenter. loadRiskQuestions and saveRiskItems both take
 * itemDetailCode and creditId, in opposite order, and saveRiskItems also takes a userId and a list
 * of RiskCheckItem. The view receives a RiskQuestion through showRiskQuestion and a BaseBean
 * through showBase.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.RiskCheckItem;
import com.ixnelia.beauty.network.bean.RiskQuestion;

import java.util.List;

public interface RiskQuestionContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showRiskQuestion(RiskQuestion riskQuestion);
  void showBase(BaseBean baseBean);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
    void loadRiskQuestions(int itemDetailCode, int creditId);
    void saveRiskItems(String userId, int creditId, int itemDetailCode,
            List<RiskCheckItem> list);
  }
}
