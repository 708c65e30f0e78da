/*
 * Edits a spouse record passed in by start and returns it through EventBus. initData attaches text
 * watchers to the name and phone fields before filling all five fields from the record, so the
 * confirm button's state is computed from the prefilled values. Confirm checks the phone number
 * and, when one is given, the ID number, writes the trimmed fields back into the same record,
 * posts a SpouseEvent and closes. Touch handling hides the keyboard and clears focus when a press
 * lands outside the focused text field.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.SpouseEvent;
import com.ixnelia.beauty.network.bean.SpouseInfo;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.KeyboardUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SpouseActivity extends BaseActivity {

  @BindView(R.id.text_next)
  TextView mTextNext;
  @BindView(R.id.center_text)
  TextView mTextTitle;
  @BindView(R.id.edit_spouse_name)
  EditText mEditName;
  @BindView(R.id.edit_spouse_id)
  EditText mEditIdCard;
  @BindView(R.id.edit_spouse_phone)
  EditText mEditPhone;
  @BindView(R.id.edit_spouse_company)
  EditText mEditCompany;
  @BindView(R.id.edit_spouse_level)
  EditText mEditLevel;

  /**
   * Comes from the "spouseInfo" extra; initData needs it present because it calls its getters
   * directly.
   */
  private SpouseInfo spouseInfo;

  @Override
  public int getLayoutId() {
    return R.layout.activity_spouse;
  }

  @Override
  public void setupPresenter() {

  }

  @Override
  public void initView() {
    immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    mTextTitle.setText(R.string.title_spouse);
    mTextNext.setText(R.string.common_confirm);
    mEditName.setFocusable(true);
    mEditName.setFocusableInTouchMode(true);
    mEditName.requestFocus();
    KeyboardUtils.showKeyboard(this, mEditName);
  }

  @Override
  public void initData() {
    // Watchers go on first: each setText below fires afterTextChanged, which sets the button's
    // look and clickability; filling first would leave the button unchanged until the user typed.
    bindWatchers();
    spouseInfo = (SpouseInfo) getIntent().getSerializableExtra("spouseInfo");
    mEditName.setText(spouseInfo.getName());
    mEditIdCard.setText(spouseInfo.getIdCard());
    mEditPhone.setText(spouseInfo.getPhone());
    mEditCompany.setText(spouseInfo.getCompany());
    mEditLevel.setText(spouseInfo.getLevel());
  }

  private void bindWatchers() {
    addWatcher(mEditName);
    addWatcher(mEditPhone);
  }

  private void addWatcher(EditText editText) {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        updateNextButton();
      }
    });
  }

  /**
   * Name and phone must both be non-empty after trimming; a name of only spaces keeps the button
   * grey and not clickable. The ID, company and level fields do not affect it.
   */
  private void updateNextButton() {
    String name = mEditName.getText().toString().trim();
    if (StringUtils.isEmpty(name)) {
      mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
      mTextNext.setClickable(false);
      return;
    }
    String phone = mEditPhone.getText().toString().trim();
    if (StringUtils.isEmpty(phone)) {
      mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
      mTextNext.setClickable(false);
      return;
    }
    mTextNext.setBackgroundResource(R.drawable.round_bg_36);
    mTextNext.setClickable(true);
  }

  @Override
  protected void inject(AppComponent appComponent) {
    DaggerBeautyComponent.builder()
            .initialize(appComponent)
            .build()
            .injectSpouseActivity(this);
  }

  @OnClick({R.id.left_image, R.id.text_next})
  public void onClick(View view) {
    // The keyboard is hidden for every tap, including ones that ClickFilter then rejects.
    KeyboardUtils.hideKeyboard(this);
    if (ClickFilter.isClickAllowed(view.getId())) {
      switch (view.getId()) {
        case R.id.left_image:
          finish();
          break;
        case R.id.text_next:
          String phone = mEditPhone.getText().toString().trim();
          // On a failed format check a toast appears and the screen stays open with the input
          // kept.
          if (!CommonUtils.isMobilePhone(phone)) {
            ToastUtils.getInstance().showToast(this, "请输入正确的手机号");
            return;
          }
          // 身份证号可不填，填写时才校验
          String idCard = mEditIdCard.getText().toString().trim();
          if (StringUtils.hasLength(idCard) && !CommonUtils.isValidIdCard(idCard)) {
            ToastUtils.getInstance().showToast(this, "请输入正确的身份证号");
            return;
          }
          // Fields are written into the object read from the intent, and that same object is what
          // the event carries.
          spouseInfo.setName(mEditName.getText().toString().trim());
          spouseInfo.setIdCard(idCard);
          spouseInfo.setPhone(phone);
          spouseInfo.setCompany(mEditCompany.getText().toString().trim());
          spouseInfo.setLevel(mEditLevel.getText().toString().trim());
          EventBus.getDefault().post(new SpouseEvent(spouseInfo));
          finish();
          break;
        default:
          break;
      }
    }
  }

  public static void start(Activity activity, SpouseInfo info) {
    Intent intent = new Intent(activity, SpouseActivity.class);
    intent.putExtra("spouseInfo", info);
    activity.startActivity(intent);
  }

  /**
   * Only ACTION_DOWN goes through the base method; other actions go straight to the window and
   * then to onTouchEvent.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // No focus, or focus on a view that is not an EditText, counts as inside, so nothing is
      // hidden.
      if (isTouchOutside(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
          // All five fields lose focus, not only the one that had it.
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          mEditName.clearFocus();
          mEditIdCard.clearFocus();
          mEditPhone.clearFocus();
          mEditCompany.clearFocus();
          mEditLevel.clearFocus();
        }
      }
      return super.dispatchTouchEvent(ev);
    }
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  /**
   * Compares the touch point with the view's window position and size. Example: a field at (40,
   * 200) sized 600 by 120 counts a touch at (300, 250) as inside; (300, 320) lies on the bottom
   * edge and counts as outside because the bounds are strict.
   */
  public boolean isTouchOutside(View v, MotionEvent event) {
    if ((v instanceof EditText)) {
      int[] leftTop = {0, 0};
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      return !(event.getX() > left && event.getX() < right
              && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }
}
