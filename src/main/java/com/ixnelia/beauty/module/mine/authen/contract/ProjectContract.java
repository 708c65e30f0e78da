/*
 * loadProjects takes no arguments, and the view receives a Project through showProject, whose
 * parameter is named status.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.Project;

public interface ProjectContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showProject(Project status);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
    void loadProjects();
  }
}
