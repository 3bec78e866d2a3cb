/*
 * Collects filters for a cost-record search and passes them to CostSearchDetailsActivity. The user
 * picks a type from a fixed list, a cost category fetched from the server for that type and a
 * start and end time from a date dialog, and types a keyword. The Next button copies all of these
 * into intent extras. The chosen type and category are kept as indexes into typeList and
 * categoryList. Changing the type clears the category, because the category list depends on the
 * type.
 */
package com.galritra.ymt.ui.finance.cost;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CostCategoryBean;
import com.galritra.ymt.bean.KeyValueBean;
import com.galritra.ymt.databinding.ActivityCostSearchBinding;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.view.annotation.Event;

public class CostSearchActivity extends BaseActivity<ActivityCostSearchBinding> {

    List<KeyValueBean> typeList = new ArrayList<>();
    List<CostCategoryBean> categoryList;
    /**
     * positionType starts at 0, the "all" entry. positionCostCategory is set to -1 when no
     * category applies, and its initial 0 is only read once categoryList is non-null.
     */
    int positionType = 0, positionCostCategory;
    DateDialog dateDialog;

    @Override
    protected void addListener() {

        // 收支类型: 1支出 2收入
        typeList.add(new KeyValueBean("全部", ""));
        typeList.add(new KeyValueBean("支出", "1"));
        typeList.add(new KeyValueBean("收入", "2"));


        mBind.head.setBack(1, "费用单筛选", v -> finish());
    }

    @Event({R.id.tvType, R.id.tvCostCategoryType, R.id.tvStartTime, R.id.tvEndTime, R.id.tvNext})
    private void onClick(View view) {
        if (view.getId() == R.id.tvType) {
            String[] array = typeList.stream().map(m -> m.getKey()).toArray(String[]::new);
            DialogUtils.SingleSelectDialog(mActivity, "请选择收支类型", array, index -> {
                positionType = index;
                mBind.tvType.setText(typeList.get(positionType).getKey());
                // Categories are fetched per type, so a new type drops the loaded list and the
                // chosen category. The -1 keeps Next from sending a category id.
                categoryList = null;
                positionCostCategory = -1;
                mBind.tvCostCategoryType.setText("");
            });
        } else if (view.getId() == R.id.tvCostCategoryType) {
            LinkedHashMap<String, String> map = createMap();
            map.put("page", "1");
            // An empty value stands for all types, so the type parameter is sent only for a
            // concrete type.
            if (!TextUtils.isEmpty(typeList.get(positionType).getValue())) {
                map.put("type", typeList.get(positionType).getValue());
            }
            // Page 1 with a page size of Integer.MAX_VALUE asks for every category in a single
            // response.
            map.put("intPageSize", Integer.MAX_VALUE+"");
            getNetDataGet("api/CostCategory/Get", map, new MyRequestCallBack() {
                @Override
                public void succeed(String json) {
                    categoryList = JsonUtils.parseJson(json, CostCategoryBean.class).response.data;
                    // The added "all" entry at index 0 is included in the names shown, so dialog
                    // indexes match categoryList indexes.
                    categoryList.add(0, new CostCategoryBean("全部", null, -1));

                    String[] array = categoryList.stream().map(m -> m.Name).toArray(String[]::new);
                    DialogUtils.SingleSelectDialog(mActivity, "请选择费用类型", array, new DialogUtils.SingleDialogCallBack() {
                        @Override
                        public void selectCallBack(int index) {
                            mBind.tvCostCategoryType.setText(categoryList.get(index).getName());
                            positionCostCategory = index;
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.tvStartTime) {
            showSelectTime(mBind.tvStartTime, "选择开始时间");
        } else if (view.getId() == R.id.tvEndTime) {
            showSelectTime(mBind.tvEndTime, "选择结束时间");
        } else if (view.getId() == R.id.tvNext) {

            Intent intent = new Intent(mActivity, CostSearchDetailsActivity.class);
            intent.putExtra("key", mBind.etKey.getText().toString().trim());
            intent.putExtra("type", typeList.get(positionType).getValue());
            // The category id is sent only after the list was loaded and an index is set. Key,
            // type and both times are always sent, as empty strings when left blank.
            if (categoryList != null && positionCostCategory != -1) {
                intent.putExtra("categoryId", categoryList.get(positionCostCategory).Id);
            }
            intent.putExtra("startTime", mBind.tvStartTime.getText().toString().trim());
            intent.putExtra("endTime", mBind.tvEndTime.getText().toString().trim());
            startActivity(intent);
        }
    }

    private void showSelectTime(final TextView textView, String title) {
        dateDialog = new DateDialog(mActivity);
        dateDialog.setOnDateSelectListener(new DateDialog.onDateSelectListener() {
            @Override
            public void dateSelected(TextView tv, String year, String month, String day, String hour, String minate) {

                // Each part below 10 gets a leading zero, so month 3, day 7, hour 9 and minute 5
                // become 03, 07, 09 and 05. Integer.valueOf throws if a part is not a decimal
                // number.
                if (Integer.valueOf(month) < 10) {
                    month = "0" + month;
                }
                if (Integer.valueOf(day) < 10) {
                    day = "0" + day;
                }
                if (Integer.valueOf(hour) < 10) {
                    hour = "0" + hour;
                }
                if (Integer.valueOf(minate) < 10) {
                    minate = "0" + minate;
                }

                // The start time ends in :00 and the end time in :59, so a range covers its whole
                // last minute, e.g. 09:05:00 to 09:05:59.
                if (textView.getId() == R.id.tvStartTime) {
                    String date = year + "-" + month + "-" + day + " " + hour + ":" + minate + ":00";
                    textView.setText(date);
                } else {
                    String date = year + "-" + month + "-" + day + " " + hour + ":" + minate + ":59";
                    textView.setText(date);
                }
            }
        });
        dateDialog.setShowText(textView, title);
        dateDialog.show();
    }

}
