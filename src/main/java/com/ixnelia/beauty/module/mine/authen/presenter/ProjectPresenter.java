/*
 * Fetches project data with one RxJava request run on the IO scheduler, with callbacks on the
 * Android main thread. Each Project that is emitted goes to showProject, an error goes to onError2
 * with a label for the operation, and completion calls onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.mine.authen.contract.ProjectContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.Project;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ProjectPresenter
        extends BasePresenter<ProjectContract.View2>
        implements ProjectContract.Presenter<ProjectContract.View2> {
    private BeautyApi apiService;

    public ProjectPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadProjects() {
        addSubscription(apiService.getProjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Project>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the stream stops, so onFinish is not called on that path.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("查询所有医美项目", e);
                        }
                    }

                    @Override
                    public void onNext(Project project) {
                        if (view != null) {
                            view.showProject(project);
                        }
                    }
                })
        );
    }
}
