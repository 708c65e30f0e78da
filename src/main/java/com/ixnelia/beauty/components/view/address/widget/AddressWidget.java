/*
 * Address picker in which a list shows the names of the current level and a header line shows the
 * names chosen so far. loadProvinces resets the state and fetches the top level with an empty
 * parent code. Each click records the entry in chosen, moves down one level and fetches the
 * children by that entry's addressCode, while the dialog listener shows and hides the loading
 * indicator around every fetch. The selection listener gets all four slots in one call.
 */
package com.ixnelia.beauty.components.view.address.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.QueryLinkedAddressBean;
import com.ixnelia.beauty.network.bean.QueryLinkedAddressData;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 省、市、区、街道四级联动选择：每选一级就按它的 addressCode 查询下一级。
 * The choice ends after the street, or earlier when the next level has no entries; the levels not
 * reached are reported as null.
 */
public class AddressWidget extends LinearLayout {

    /**
     * Sets the size of chosen and the last-level check in onAddressClick, so the levels run from 0
     * to 3.
     */
    private static final int LEVEL_COUNT = 4;

    private TextView tvSelected;
    private ArrayAdapter<String> nameAdapter;
    /**
     * Beans of the list now shown, in the same order as the adapter's names, so one click position
     * indexes both.
     */
    private List<QueryLinkedAddressBean> addresses = new ArrayList<>();
    private QueryLinkedAddressBean[] chosen = new QueryLinkedAddressBean[LEVEL_COUNT];
    /**
     * Index of the level now listed: 0 province, 1 city, 2 county, 3 street.
     */
    private int level;

    private AddressSelectedListener listener;
    private AddressDialogListener dialogListener;

    public AddressWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_address, this);
        tvSelected = findViewById(R.id.tv_address_selected);
        ListView listView = findViewById(R.id.lv_address);
        nameAdapter = new ArrayAdapter<>(context, R.layout.item_address_name, R.id.tv_address_name, new ArrayList<String>());
        listView.setAdapter(nameAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onAddressClick(position));
    }

    public void setOnAddressSelectedListener(AddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setAddressDialogListener(AddressDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Starts over from the provinces.
     */
    public void loadProvinces() {
        level = 0;
        // A fresh array drops the choices of an earlier round, so a shorter path reports nulls
        // rather than stale entries.
        chosen = new QueryLinkedAddressBean[LEVEL_COUNT];
        showSelected();
        loadAddresses("");
    }

    private void onAddressClick(int position) {
        chosen[level] = addresses.get(position);
        // A click on a street at level 3 ends the choice without another fetch.
        if (level == LEVEL_COUNT - 1) {
            notifySelected();
            return;
        }
        level++;
        // The list is emptied before the fetch so the previous level's names can't be clicked as
        // entries of the new level.
        addresses = new ArrayList<>();
        nameAdapter.clear();
        showSelected();
        // Fetches the children of the entry just clicked, e.g. after a province click the level
        // becomes 1 and that province's addressCode is sent as the parent code.
        loadAddresses(chosen[level - 1].getAddressCode());
    }

    private void loadAddresses(String parentCode) {
        if (dialogListener != null) {
            dialogListener.showLoading();
        }
        BeautyApi.getInstance().getLinkedAddress(parentCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QueryLinkedAddressData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on errors too, so the indicator does not stay up after
                        // a failed fetch.
                        hideLoading();
                        CommonUtils.handleException(getContext(), "查询地址", e);
                    }

                    @Override
                    public void onNext(QueryLinkedAddressData data) {
                        hideLoading();
                        showAddresses(data);
                    }
                });
    }

    private void showAddresses(QueryLinkedAddressData data) {
        // A non-success code shows the server message and changes neither the level nor the list
        // in this method.
        if (!StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            ToastUtils.getInstance().showToast(getContext(), data.getMsg());
            return;
        }
        // A level below the province with no entries ends the choice, e.g. a city without streets.
        if (StringUtils.isListEmpty(data.getData())) {
            // An empty province list reports nothing, because at level 0 there is no choice yet to
            // report.
            if (level > 0) {
                notifySelected();
            }
            return;
        }
        addresses = data.getData();
        List<String> names = new ArrayList<>();
        for (QueryLinkedAddressBean address : addresses) {
            names.add(address.getAddressName());
        }
        nameAdapter.clear();
        nameAdapter.addAll(names);
    }

    private void showSelected() {
        StringBuilder builder = new StringBuilder();
        // Only the levels above the current one have entries, e.g. at level 2 the header reads the
        // province, then the city, then the prompt.
        for (int i = 0; i < level; i++) {
            builder.append(chosen[i].getAddressName()).append(" ");
        }
        builder.append("请选择");
        tvSelected.setText(builder.toString());
    }

    private void hideLoading() {
        if (dialogListener != null) {
            dialogListener.dismissLoading();
        }
    }

    private void notifySelected() {
        if (listener != null) {
            // Slots past the last level chosen stay null from the array reset.
            listener.onAddressSelected(chosen[0], chosen[1], chosen[2], chosen[3]);
        }
    }

    public interface AddressSelectedListener {
        void onAddressSelected(QueryLinkedAddressBean province, QueryLinkedAddressBean city,
                               QueryLinkedAddressBean county, QueryLinkedAddressBean street);
    }
}
