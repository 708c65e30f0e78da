/*
 * Finds SplashActivity's ViewPager and dot container in a source view and assigns them to its
 * fields. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.ixnelia.beauty.module.home.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.guidePager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'guidePager'", ViewPager.class);
    target.dotGroup = Utils.findRequiredViewAsType(source, R.id.ly_point, "field 'dotGroup'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidePager = null;
    target.dotGroup = null;
  }
}
