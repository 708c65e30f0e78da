/*
 * Runs a three-page image guide in a ViewPager, with a row of dots marking the current page.
 * initGuides builds the page views and the pager adapter, and initDots then sizes the dots from
 * those pages, so the two must run in that order. On the last page, the next button just closes
 * the guide when it was opened from the about screen. Otherwise that button records the guide as
 * shown and opens MainActivity. Tapping a guide image also closes the screen in the about case.
 */
package com.ixnelia.beauty.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.home.adapter.ViewPagerAdapter;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager guidePager;
    @BindView(R.id.ly_point)
    ViewGroup dotGroup;

    private List<View> guideViews;
    private ImageView dotImage;
    private ImageView[] dotImages;
    private int[] guideImages;
    /**
     * Set in initView to the latest created instance and cleared when that one is destroyed.
     */
    public static SplashActivity instance = null;
    /**
     * Read from the intent after the guide views exist; the click handlers read it only when
     * tapped, so its value is set by then.
     */
    private boolean isAboutReturn = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Clears instance only when it still points to this activity, so a finishing older screen
        // cannot clear a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        setSwipeBackEnable(false);

        instance = this;
        initGuides();
        initDots();

        //接收关于跳转过来
        isAboutReturn = getIntent().getBooleanExtra("isAboutReturn",false);
    }

    public static void start(Context context,boolean isAbout) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("isAboutReturn",isAbout);
        context.startActivity(intent);
    }

    private void initDots() {
        // One dot per guide page, three with the current drawables.
        dotImages = new ImageView[guideViews.size()];
        int size = guideViews.size();
        for (int i = 0; i < size; i++) {
            dotImage = new ImageView(this);
            // Each dot is 30 by 30 px with 10 px padding on every side, leaving a 10 by 10 px area
            // for the shape drawable.
            dotImage.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
            dotImage.setPadding(10,10,10,10);
            dotImages[i] = dotImage;
            // The first dot starts selected, matching the pager's initial item 0.
            if (i == 0) {
                dotImage.setImageResource(R.drawable.splash_select_shape);
            } else {
                dotImage.setImageResource(R.drawable.splash_unselect_shape);
            }
            dotGroup.addView(dotImages[i]);
        }
    }

    private void initGuides() {
        // The length of this array sets the number of pages, the number of dots and the index of
        // the last page.
        guideImages = new int[]{R.drawable.g1, R.drawable.g2, R.drawable.g3,};
        guideViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        int size = guideImages.length;
        for (int i = 0; i < size; i++) {
            // Inflated with no parent, so the root's layout attributes are not applied at this
            // point.
            View view = inflater.inflate(R.layout.view_splash_begin, null);
            ImageView imageView = view.findViewById(R.id.img_guide1);
            ImageLoader.getInstance().loadResource(this, imageView, guideImages[i]);
            ImageView nextButton = view.findViewById(R.id.image_next);
            // With three images, only page index 2 shows the next button.
            if (i == size - 1) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
            // The loop index changes each pass, so each listener captures its own effectively
            // final copy.
            final int page = i;
            nextButton.setOnClickListener(v -> onGuideNext(page, size, v));

            // A tap on a guide image closes the screen only for about launches; otherwise it does
            // nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是从关于过来的
                    if (isAboutReturn){
                        finish();
                    }
                }
            });
            guideViews.add(view);
        }
        guidePager.setAdapter(new ViewPagerAdapter(this, guideViews));
        guidePager.setOnPageChangeListener(this);
    }

    /**
     * With size 3, position 2 is the last page and ends the guide; position 0 or 1 moves the pager
     * to its current item plus one.
     */
    private void onGuideNext(int position, int size, View v) {
        if (position == size - 1) { //最后一个
            //是从关于过来的
            if (isAboutReturn){
                finish();
            }else {
                // WelcomeActivity reads this flag through isSplashPending.
                PreferenceHelper.setSplashShown(this);
                MainActivity.start(this, "");
                finish();
            }
        } else {
            guidePager.setCurrentItem(guidePager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // For page 1 of 3, dot 1 is set to selected on every pass and dots 0 and 2 are set to
        // unselected, so only the chosen dot is highlighted.
        int size = guideImages.length;
        for (int j = 0; j < size; j++) {
            dotImages[i].setImageResource(R.drawable.splash_select_shape);
            if (i != j) {
                dotImages[j].setImageResource(R.drawable.splash_unselect_shape);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupPresenter() {
    }

    @Override
    protected void inject(AppComponent appComponent) {}
}
