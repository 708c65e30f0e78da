/*
 * Shows a contact list from which the user picks one entry, and reports the choice through
 * EventBus. Contacts come from a MyContactBean passed in the intent, or from the device's phone
 * numbers when none is passed. Either way they are sorted by ContactsComparator, which also
 * records each contact's sort letter, and are then handed to the side bar and the adapter.
 * Touching a letter on the side bar scrolls the list to the first entry for that letter. Picking a
 * contact posts a ContactEvent tagged with the type extra and closes the screen.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.components.payload.ContactEvent;
import com.ixnelia.beauty.components.view.projectsort.QuickLocationBar;
import com.ixnelia.beauty.module.mine.authen.adapter.ContactAdapter;
import com.ixnelia.beauty.module.mine.authen.view.sort.CharacterParser;
import com.ixnelia.beauty.network.bean.MyContact;
import com.ixnelia.beauty.network.bean.MyContactBean;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactsListActivity extends BaseActivity implements ContactAdapter.OnContactClickListener {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycle)
    ListView recycle;
    @BindView(R.id.sidrbar)
    QuickLocationBar sideBar;
    @BindView(R.id.tv_sidebar)
    TextView tvSidebar;
    private ContactAdapter adapter;
    /**
     * Maps a name to its sort letter; compareContacts calls it while the list is being sorted.
     */
    private CharacterParser letterIndexer = new CharacterParser();
    /**
     * These are the columns queried from the phone data table, and the two index fields below
     * point into this array, so reordering it means updating them too.
     */
    private final String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    private final int phoneColumnIndex = 1;
    private final int nameColumnIndex = 0;
    private List<MyContact> contacts;
    private ContactsComparator comparator;
    private MyContactBean contactBean;
    /**
     * Taken from the intent with a default of 0, and passed back unchanged in the ContactEvent.
     */
    private int listType;

    @Override
    protected void inject(AppComponent appComponent) {

    }

    @Override
    public void setupPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_list;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        centerText.setText("通讯录");
        // This is null when the caller passed no list, and that later selects reading the device
        // contacts instead.
        contactBean = (MyContactBean) getIntent().getSerializableExtra("content");
        listType = getIntent().getIntExtra("type", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ContactAdapter(this);
        adapter.setOnContactClickListener(this);
        recycle.setAdapter(adapter);
        sideBar.setTextDialog(tvSidebar);
    }

    @Override
    public void initData() {
        showLoading("正在加载中...");
        // Loading starts half a second after the dialog is shown. Both branches deliver their
        // results through runOnUiThread, so showContacts touches the views on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (contactBean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contacts = contactBean.getList();
                            showContacts();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contacts = readPhoneContacts();
                            showContacts();
                        }
                    });
                }
            }
        }, 500);

        sideBar.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLitterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                try {
                    // Finds the first row of the section that matches the letter's first
                    // character. A result of -1 means no contact starts with that letter, so the
                    // list stays where it is. Any exception, such as one from an empty letter
                    // string, is swallowed.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        recycle.setSelection(position);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        // ClickFilter decides from the view id whether this click is let through.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    private void showContacts() {
        // An empty list shows a toast instead of being sorted, and the loading dialog is dismissed
        // on both paths.
        if (contacts.size() > 0) {
            comparator = new ContactsComparator();
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Sorting also fills in each contact's sort letter through the comparator, so the side
            // bar and the adapter receive a sorted, lettered list.
            Collections.sort(contacts, comparator);
            sideBar.setContactList(contacts);
            adapter.setData(contacts);
        } else {
            ToastUtils.getInstance().showToast(this, "您的通讯录没有好友信息");
        }
        dismissLoading();
    }

    @Override
    public void onContactClick(MyContact contact, int position) {
        // The event carries the chosen contact and listType, and finishing straight away returns
        // to the screen that opened this one.
        EventBus.getDefault().post(new ContactEvent(contact, listType));
        finish();
    }

    /**
     * Reads every phone row from the contacts provider, skips rows that have no number and strips
     * separators from the rest. For example, "+86 138-0000-0000" becomes "13800000000". Any
     * exception is reported through CrashReport and the rows read so far are returned, so the
     * result is a list even when the read fails.
     */
    public ArrayList<MyContact> readPhoneContacts() {
        ArrayList<MyContact> list = new ArrayList<>();
        // 得到ContentResolver对象
        try {
            ContentResolver cr = getContentResolver();
            // 查询所有电话号码
            Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    //取得电话号码
                    String phone = cursor.getString(phoneColumnIndex);
                    if (TextUtils.isEmpty(phone)) {
                        continue;
                    }
                    //取得联系人名字
                    String name = cursor.getString(nameColumnIndex);
                    MyContact myContact = new MyContact();
                    myContact.setName(name);
                    myContact.setPhone(phone.replace("-", "").replace("+86", "").replace(" ", ""));
                    list.add(myContact);
                }
                cursor.close();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

        return list;
    }

    /**
     * Orders contacts by the letters that letterIndexer computes, so the ordering depends on the
     * activity's parser instance.
     */
    public class ContactsComparator implements Comparator<MyContact> {

        public int compare(MyContact o1, MyContact o2) {
            return compareContacts(o1, o2);
        }

        /**
         * Sorting stores each contact's sort letter as a side effect. A one-item list is never
         * compared, so its letter stays unset. "@" letters go first and "#" last; equal letters
         * order by name.
         */
        public int compareContacts(MyContact s1, MyContact s2) {

            s1.setSortLetters(letterIndexer.getSortLetters(s1.getName()));
            s2.setSortLetters(letterIndexer.getSortLetters(s2.getName()));
            // With equal letters, names decide. For example, "Bill" and "Bob" both under "B" give
            // a negative value, so "Bill" comes first.
            if (s1.getSortLetters().equals(s2.getSortLetters())) {
                return s1.getName().compareTo(s2.getName());
            } else if ("@".equals(s1.getSortLetters()) || "#".equals(s2.getSortLetters())) {
                return -1;
            } else if ("#".equals(s1.getSortLetters()) || "@".equals(s2.getSortLetters())) {
                return 1;
            } else {
                if (s1.getSortLetters().equals(s2.getSortLetters())) {
                    return s2.getName().compareTo(s1.getName());
                }
                // Otherwise the letters compare as strings; "A" versus "C" gives a negative value.
                return s1.getSortLetters().compareTo(s2.getSortLetters());
            }
        }

    }

    /**
     * Pass null for list to read the device contacts instead. The list travels as a Serializable
     * extra, and type is echoed back in the ContactEvent.
     */
    public static void start(Context context, MyContactBean list, int type) {
        Intent intent = new Intent(context, ContactsListActivity.class);
        intent.putExtra("content", list);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
