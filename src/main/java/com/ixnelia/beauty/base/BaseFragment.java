/*
 * Base for fragments, mirroring BaseActivity. onCreateView inflates getLayoutId without attaching,
 * caches the host activity and inflater, and makes the root swallow touches. onViewCreated binds
 * views, then runs inject, setupPresenter, initView and initData in that order. The loading dialog
 * is delegated to the host when it is a BaseActivity. onAttach and onDetach keep the cached
 * activity in step with attachment.
 */
package com.ixnelia.beauty.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.base.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    protected View rootView;

    protected Context context;

    protected FragmentActivity activity;

    protected LayoutInflater layoutInflater;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutId(), container, false);

        // Returns getActivity() as is, with no null check. It is non-null here because the
        // fragment is attached during onCreateView.
        activity = requireFragmentActivity();
        context = activity;
        layoutInflater = inflater;
        // Returning true consumes every touch on the root, so touches do not fall through to views
        // behind it.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;// 消耗点击事件
            }
        });

        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        inject(BaseApplication.getInstance().getApiClient());
        setupPresenter();
        initView();
        initData();
    }

    /**
     * 获取状态栏高度，获取不到时返回-1
     */
    public int getStatusBarHeight() {
        int result = -1;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public FragmentActivity requireFragmentActivity() {
        return super.getActivity();
    }


    /**
     * Prefers the cached activity, falls back to getActivity(), and returns null when neither is
     * available.
     */
    public Context getAppContext() {
        if (activity == null) {
            if (getActivity() == null)
                return null;
            else
                return getActivity().getApplicationContext();
        } else
            return activity.getApplicationContext();
    }

    protected void showLoading(String message) {
        // With any other host, the call does nothing.
        if (getActivity() instanceof BaseActivity) {//仅当宿主为BaseActivity时
            ((BaseActivity) getActivity()).showLoading(message);
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so getAppContext stops using a detached activity.
        activity = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every subclass reports the same page name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MainScreen");
    }


    public abstract void initView();

    public abstract void initData();

    protected abstract void inject(AppComponent appComponent);

    public abstract void setupPresenter();

    public abstract int getLayoutId();
}
