/*
 * Base ListView adapter that holds a context and the caller's list. The row count reads the list's
 * current size on each call, and each item id is its position.
 */
package com.galritra.ymt.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.List;

/**
 * ListView 适配器基类: adapterList 就是传入的列表, 调用方改动列表后 notifyDataSetChanged 即可
 */
public abstract class LVBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> adapterList;

    public LVBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.adapterList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because ids are positions, a row's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    protected void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
