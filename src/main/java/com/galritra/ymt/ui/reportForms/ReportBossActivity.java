/*
 * Shows a profit report for a chosen date range. getDetails requests the report for whole days
 * from startTime to endTime, rebuilds mList into three top-level rows (income, expenditure,
 * profit), and binds a fresh MyReportBossAdapter to the page's expandable list. Each top-level row
 * expands into a single child: an InnerExpandableListView whose MySelectTwoAdapter lists that
 * row's sub-totals and, under them, their itemised entries, giving three levels. Tapping the range
 * label chains two date dialogs, start then end, and only a valid end choice updates the label and
 * reloads. mList, startTime and endTime are the state these steps share.
 */
package com.galritra.ymt.ui.reportForms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.ReportBean;
import com.galritra.ymt.databinding.ActivityReportBossDetailsBinding;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;
import com.galritra.ymt.view.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 老板报表
 */
public class ReportBossActivity extends BaseActivity<ActivityReportBossDetailsBinding> {
    /**
     * Top-level rows in display order. getChildView picks a nested list's colour by this index, so
     * income must stay first and expenditure second.
     */
    List<ReportBean> mList = new ArrayList<>();
    /**
     * Both bounds hold dates only, in TimeUtils.DATE_FORMAT_DATE. getDetails adds the time of day
     * when building the request.
     */
    String startTime = TimeUtils.getBenYue1Hao(TimeUtils.DATE_FORMAT_DATE);
    /**
     * Starts as today's date, so the first load runs up to the end of the current day.
     */
    String endTime = TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE);
    /**
     * Replaced by a new instance after each successful load.
     */
    MyReportBossAdapter bossAdapter;
    /**
     * Set to the group index each time getChildView builds a nested list.
     */
    public int selectGroupTopOne;
    /**
     * Holds the most recently opened dialog, since each call to showSelectTime creates a new one.
     */
    private DateDialog dateDialog;

    /**
     * Sets up the header, shows the initial range and starts the first load, so the list fills
     * without any user action.
     */
    @Override
    protected void addListener() {
        mBind.head.setBack(1, "老板表", (option) -> finish());

        mBind.tvSelectTime.setText(startTime + " 至 " + endTime);
        // A tap always starts with the start-date dialog. The end-date dialog follows from that
        // dialog's callback.
        mBind.tvSelectTime.setOnClickListener(view -> showSelectTime(true, mBind.tvSelectTime));

        getDetails();
    }

    /**
     * Opens one date dialog for either bound. Picking a start date stores it and at once opens the
     * end-date dialog on the same label. Picking an end date checks the pair and reloads.
     */
    private void showSelectTime(boolean isStart, TextView textView) {
        dateDialog = new DateDialog(mActivity);
        dateDialog.setYearAndMonthAndDay();
        dateDialog.setOnDateSelectListener(new DateDialog.onDateSelectListener() {
            @Override
            public void dateSelected(TextView tv, String year, String month, String day, String hour, String min) {
                // Pads single-digit parts to two digits, so month "3" becomes "03" and the stored
                // date matches the year-month-day form sent in the request.
                if (Integer.valueOf(month) < 10) {
                    month = "0" + month;
                }
                if (Integer.valueOf(day) < 10) {
                    day = "0" + day;
                }
                Integer.valueOf(hour);
                Integer.valueOf(min);
                // A start pick only stores the value and recurses with isStart false. Nothing
                // reloads until the end date is chosen.
                if (isStart) {
                    startTime = year + "-" + month + "-" + day;
                    showSelectTime(false, textView);
                } else {
                    endTime = year + "-" + month + "-" + day;
                    // When TimeUtils.compare_date returns 1, the range is rejected with a toast,
                    // and the label and list keep their previous contents.
                    if (TimeUtils.compare_date(startTime, endTime) == 1) {
                        toast("结束时间不能大于开始时间");
                        return;
                    }

                    textView.setText(startTime + " 至 " + endTime);
                    getDetails();
                }


            }
        });
        if (isStart) {
            dateDialog.setShowText(textView, "开始时间");
        } else {
            dateDialog.setShowText(textView, "结束时间");
        }
        dateDialog.show();

    }

    /**
     * Requests the report and, only on success, rebuilds the rows and the adapter.
     */
    private void getDetails() {
        LinkedHashMap<String, String> map = createMap();
        // The appended times make the range cover whole days, from midnight of the start date to
        // the last second of the end date.
        map.put("startTime", startTime + " 00:00:00");
        map.put("endTime", endTime + " 23:59:59");
        getNetDataGet("api/Report/GetBossReport", map, new MyRequestCallBack() {
            @Override
            public void succeed(String t) {
                // Cleared first, so that repeated loads replace the rows rather than append to
                // them.
                mList.clear();
                ReportBean b = JsonUtils.parseJson(t, ReportBean.class).response;
                //收入
                ReportBean incomeReport = new ReportBean();//收入
                // Income row. Its total comes from IncomeAmount, and it has two sub-rows: sales,
                // which has no itemised Details, and fee income, which carries the itemised
                // entries from the response.
                incomeReport.TotalAmount = b.IncomeAmount;
                incomeReport.Income = b.Income;
                incomeReport.Name = "累计收入";
                incomeReport.Details = new ArrayList<>();
                ReportBean incomeReportXiaoshou = new ReportBean();//销售
                incomeReportXiaoshou.TotalAmount = b.Income.SalesAmount;
                incomeReportXiaoshou.Name = "销售收入";
                ReportBean incomeReportFeiyong = new ReportBean();//费用
                incomeReportFeiyong.TotalAmount = b.Income.TotalAmount;
                incomeReportFeiyong.Name = "费用收入";
                incomeReportFeiyong.Details = b.Income.Details;
                incomeReport.Details.add(incomeReportXiaoshou);
                incomeReport.Details.add(incomeReportFeiyong);
                mList.add(incomeReport);

                //支出
                ReportBean expenditureReport = new ReportBean();//支出
                // The expenditure row mirrors income: cost of sales has no Details, and fee
                // expenditure carries the itemised entries.
                expenditureReport.TotalAmount = b.ExpenditureAmount;
                expenditureReport.Expenditure = b.Expenditure;
                expenditureReport.Name = "累计支出";
                expenditureReport.Details = new ArrayList<>();
                ReportBean expenditureReportChengben = new ReportBean();//销售成本
                expenditureReportChengben.TotalAmount = b.Expenditure.CostAmount;
                expenditureReportChengben.Name = "销售成本";
                ReportBean expenditureReportZhichu = new ReportBean();//费用支出
                expenditureReportZhichu.TotalAmount = b.Expenditure.TotalAmount;
                expenditureReportZhichu.Name = "费用支出";
                expenditureReportZhichu.Details = b.Expenditure.Details;
                expenditureReport.Details.add(expenditureReportChengben);
                expenditureReport.Details.add(expenditureReportZhichu);

                mList.add(expenditureReport);

                //盈利
                ReportBean profitReport = new ReportBean();//盈利
                // The profit row gets an empty Details list, so its header shows no count and no
                // expand icon.
                profitReport.TotalAmount = b.ProfitAmount;
                profitReport.Name = "利润";
                profitReport.Details = new ArrayList<>();

                mList.add(profitReport);

                MLog.e(JsonUtils.Object2Json(mList));
                // A new adapter is set after every load, so the list is redrawn from the rebuilt
                // mList.
                bossAdapter = new MyReportBossAdapter();
                mBind.expandList.setAdapter(bossAdapter);
            }
        });
    }


    /**
     * Outer adapter. It has one group per mList row and exactly one child per group, and that
     * child hosts the nested list of the row's sub-rows.
     */
    private class MyReportBossAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return mList.size();
        }

        /**
         * Returns 1 for every group, including profit, whose nested list then has no groups.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mList.get(groupPosition);
        }

        /**
         * With one child per group, childPosition is 0, so this returns the first sub-row rather
         * than the whole Details list that getChildView uses.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mList.get(groupPosition).Details.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View convert = convertView;
            if (convertView == null)
                convert = View.inflate(mActivity, R.layout.item_report_list_one, null);
            TextView tvName = (TextView) convert.findViewById(R.id.tvName);
            TextView tvMoney = (TextView) convert.findViewById(R.id.tvMoney);

            // A row with sub-rows shows their count, e.g. "累计收入(2)" for income.
            if (mList.get(groupPosition).Details != null && mList.get(groupPosition).Details.size() > 0)
                tvName.setText(mList.get(groupPosition).Name + "(" + mList.get(groupPosition).Details.size() + ")");
            else
                tvName.setText(mList.get(groupPosition).Name);
            // The icon at the right of the amount follows isExpanded. Rows without sub-rows pass 0
            // instead of an icon.
            if (mList.get(groupPosition).Details != null && mList.get(groupPosition).Details.size() > 0) {
                if (isExpanded) {
                    tvName.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
                    ViewUtils.setImageTextRight(mActivity, tvMoney, R.mipmap.icon_zhankai);
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
                    ViewUtils.setImageTextRight(mActivity, tvMoney, R.mipmap.icon_shouqi);
                }
            } else {
                ViewUtils.setImageTextRight(mActivity, tvMoney, 0);
            }

            // The amount is formatted by MoneyUtils.joinMoney from the row's TotalAmount.
            tvMoney.setText(MoneyUtils.joinMoney(mList.get(groupPosition).TotalAmount));

            return convert;
        }

        /**
         * Builds a new nested list on every call, ignoring convertView. Its names are coloured by
         * group index: colorAccent for 0, red for 1 and R.color.liu3 for any other.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            InnerExpandableListView innerExpandListView = new InnerExpandableListView(mActivity);
            selectGroupTopOne = groupPosition;
            int color = 0;
            if (groupPosition == 0)
                color = getResources().getColor(R.color.colorAccent);
            else if (groupPosition == 1)
                color = getResources().getColor(R.color.red);
            else
                color = getResources().getColor(R.color.liu3);

            innerExpandListView.setAdapter(new MySelectTwoAdapter(mList.get(groupPosition).Details, color));

            return innerExpandListView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * An expandable list that sizes itself to its content, used as the single child row of each
     * outer group.
     */
    public class InnerExpandableListView extends ExpandableListView {
        public InnerExpandableListView(Context context) {
            super(context);
            // Only this constructor applies the layout parameters (a requested height of 49dp),
            // zero divider height, the R.color.touming child divider and no group indicator. The
            // XML constructors keep the defaults.
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(49)));
            setDividerHeight(0);
            setChildDivider(getDrawable(R.color.touming));
            setGroupIndicator(null);
        }

        public InnerExpandableListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InnerExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Replaces the height spec with AT_MOST at a very large size, so the list measures the
            // full height of its rows instead of a scrollable window. The value is shifted right
            // by two because MeasureSpec keeps its mode in the top two bits.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

    /**
     * Middle adapter. Its groups are one top-level row's sub-rows, and its children are each
     * sub-row's itemised Details.
     */
    private class MySelectTwoAdapter extends BaseExpandableListAdapter {
        List<ReportBean> mChild;
        int textColor;

        /**
         * details is the list held by the top-level row. textColor tints every sub-row name.
         */
        public MySelectTwoAdapter(List<ReportBean> details, int textColor) {
            this.mChild = details;
            this.textColor = textColor;
        }


        @Override
        public int getGroupCount() {
            return mChild.size();
        }

        /**
         * A null Details counts as no children, so a sub-row such as sales expands to nothing.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return mChild.get(groupPosition).Details == null ? 0 : mChild.get(groupPosition).Details.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mChild.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mChild.get(groupPosition).Details.get(childPosition);

        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View convert = convertView;
            if (convertView == null)
                convert = View.inflate(mActivity, R.layout.item_report_list_two, null);
            TextView tvName = (TextView) convert.findViewById(R.id.tvName);
            TextView tvMoney = (TextView) convert.findViewById(R.id.tvMoney);

            if (mChild.get(groupPosition).Details != null && mChild.get(groupPosition).Details.size() > 0) {
                if (isExpanded) {
                    tvName.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
                    ViewUtils.setImageTextRight(mActivity, tvMoney, R.mipmap.icon_zhankai);
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
                    ViewUtils.setImageTextRight(mActivity, tvMoney, R.mipmap.icon_shouqi);
                }
            } else {
                ViewUtils.setImageTextRight(mActivity, tvMoney, 0);
            }

            // The name is shown in brackets, with the item count when there are items, e.g.
            // "[费用收入](3)".
            if (mChild.get(groupPosition).Details != null && mChild.get(groupPosition).Details.size() > 0)
                tvName.setText("[" + mChild.get(groupPosition).Name + "](" + mChild.get(groupPosition).Details.size() + ")");
            else
                tvName.setText("[" + mChild.get(groupPosition).Name + "]");
            // Set after the icon branch, so this colour replaces the one set there for every
            // sub-row.
            tvName.setTextColor(textColor);
            tvMoney.setText(MoneyUtils.joinMoney(mChild.get(groupPosition).TotalAmount));

            return convert;
        }

        /**
         * Third level. Shows each itemised entry's name and its Money field rather than
         * TotalAmount.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View convert = convertView;
            if (convertView == null)
                convert = View.inflate(mActivity, R.layout.item_report_list_three, null);
            TextView tvName = (TextView) convert.findViewById(R.id.tvName);
            TextView tvMoney = (TextView) convert.findViewById(R.id.tvMoney);

            tvName.setText("[" + mChild.get(groupPosition).Details.get(childPosition).Name + "]");
            tvMoney.setText(MoneyUtils.joinMoney(mChild.get(groupPosition).Details.get(childPosition).Money));

            return convert;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

}
