/*
 * Lists the user's freight orders in pages of 10, filtered by one of six tabs, and shows capped
 * badge counts per status. A tab choice, from the "position" extra or a click, goes through
 * initUI, which restyles the tabs, rebuilds the shared query map with that tab's filter and
 * requests page one. Pull-to-refresh and load-more reuse the same map with a new page number. Each
 * successful response updates the badges, replaces or extends mList, records the loaded page and
 * creates or notifies the adapter.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.databinding.ActivityLogisticsOrderListBinding;
import com.galritra.ymt.ui.logistics.adapter.LogisticsOrderAdapter;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.Event;

public class OrderListActivity extends BaseActivity<ActivityLogisticsOrderListBinding> {

    LogisticsOrderAdapter adapter;
    /**
     * Query for every request; initUI replaces it while getNetData only overwrites page and
     * intPageSize, so the tab filter persists across refresh and load-more.
     */
    Map<String, String> map = createMap();
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never reassigned, so
     * notifyDataSetChanged sees the new rows.
     */
    List<LogisticsLocationListBean> mList = new ArrayList<>();
    /**
     * Last page that arrived successfully; 0 until the first response.
     */
    private int loadedPage = 0;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "我的运单", v -> finish());
        mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getNetData(true);
            }

            @Override
            public void onLoadMore() {
                getNetData(false);
            }
        });
        // Values 0 to 5 select all, unpaid, and audit status 0 to 3; any other value selects no
        // tab and sends no request until the user taps one.
        int position = getIntent().getIntExtra("position", 0);
        if (position == 0) {
            initUI(mBind.tvAll);
        } else if (position == 1) {
            initUI(mBind.tvNotPayment);
        } else if (position == 2) {
            initUI(mBind.tvAuditStatus0);
        } else if (position == 3) {
            initUI(mBind.tvAuditStatus1);
        } else if (position == 4) {
            initUI(mBind.tvAuditStatus2);
        } else if (position == 5) {
            initUI(mBind.tvAuditStatus3);
        }
    }

    /**
     * xUtils binds clicks on these ids to this method; tapping the key field opens the search
     * screen instead of accepting text here.
     */
    @Event({R.id.etKey, R.id.tvAll, R.id.tvNotPayment, R.id.tvAuditStatus0, R.id.tvAuditStatus1, R.id.tvAuditStatus2, R.id.tvAuditStatus3})
    private void onClick(View v) {
        if (v.getId() == R.id.etKey) {
            startActivityForResult(new Intent(mActivity, OrderSearchDetailsActivity.class), 1111);
        } else if (v.getId() == R.id.tvAll) {
            initUI(mBind.tvAll);
        } else if (v.getId() == R.id.tvNotPayment) {
            initUI(mBind.tvNotPayment);
        } else if (v.getId() == R.id.tvAuditStatus0) {
            initUI(mBind.tvAuditStatus0);
        } else if (v.getId() == R.id.tvAuditStatus1) {
            initUI(mBind.tvAuditStatus1);
        } else if (v.getId() == R.id.tvAuditStatus2) {
            initUI(mBind.tvAuditStatus2);
        } else if (v.getId() == R.id.tvAuditStatus3) {
            initUI(mBind.tvAuditStatus3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data or an empty action reloads page one with the current filter. Action "1" is
        // passed on to this screen's caller and closes it, so a return-home choice unwinds both
        // screens; other actions leave the list as it is.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            if (data == null) {
                getNetData(true);
                return;
            }
            String action = data.getStringExtra("action");
            if (TextUtils.isEmpty(action)) {
                getNetData(true);
            } else if (action.equals("1")) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    /**
     * 重置UI icon文本居底部
     */
    private void initUI(TextView select) {
        // All six tabs are reset to normal grey with no underline icon before the selected one is
        // styled, because select is itself one of the six and would otherwise be reset afterwards.
        mBind.tvAll.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvAll.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvAll, 0);
        mBind.tvNotPayment.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvNotPayment.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvNotPayment, 0);
        mBind.tvAuditStatus0.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvAuditStatus0.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvAuditStatus0, 0);
        mBind.tvAuditStatus1.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvAuditStatus1.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvAuditStatus1, 0);
        mBind.tvAuditStatus2.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvAuditStatus2.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvAuditStatus2, 0);
        mBind.tvAuditStatus3.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvAuditStatus3.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvAuditStatus3, 0);
        select.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        select.setTypeface(null, Typeface.BOLD);
        ViewUtils.setImageTextBottom(mActivity, select, R.mipmap.icon_line_min);
        // The map is rebuilt from createMap rather than edited, so a previous tab's filter is
        // dropped; moving from audit status 2 to unpaid sends payStatus=false with no AuditStatus.
        if (select.getId() == R.id.tvAll) {
            map = createMap();
        } else if (select.getId() == R.id.tvNotPayment) {
            map = createMap();
            map.put("payStatus", "false");
        } else if (select.getId() == R.id.tvAuditStatus0) {
            map = createMap();
            map.put("AuditStatus", "0");
        } else if (select.getId() == R.id.tvAuditStatus1) {
            map = createMap();
            map.put("AuditStatus", "1");
        } else if (select.getId() == R.id.tvAuditStatus2) {
            map = createMap();
            map.put("AuditStatus", "2");
        } else if (select.getId() == R.id.tvAuditStatus3) {
            map = createMap();
            map.put("AuditStatus", "3");
        }
        // Switching tabs always starts again at page one.
        getNetData(true);
    }

    private void getNetData(boolean isFresh) {
        if (isFresh) {
            map.put("page", "1");
        } else {
            // Load-more asks for the page after the last one that loaded, so a page that failed
            // is asked for again. After page 3 this requests page 4.
            map.put("page", "" + (loadedPage + 1));
        }
        // Captured before the asynchronous call so the callback records the page this request
        // asked for, even if another request rewrites the map's page meanwhile.
        final int requestPage = Integer.parseInt(map.get("page"));
        map.put("intPageSize", "" + 10);
        getNetDataGet("api/v3/FreightOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                // Only the success path is handled here; the list view's refresh or load-more
                // indicator is ended before parsing.
                lvLoadSucceed(mBind.xlv);
                LogisticsLocationListBean str = JsonUtils.parseJson(result, LogisticsLocationListBean.class);
                LogisticsLocationListBean response = str.getResponse();
                List<LogisticsLocationListBean> cacheList = response.getData();
                LogisticsLocationListBean cacheObject = response.getTotaldata();
                // Each badge shows counts 1 to 99 as they are and anything larger as "99" (150
                // shows "99"), and turns INVISIBLE at 0 so it keeps its layout space.
                if (cacheObject.getNotPaymentCount() > 99) {
                    mBind.tvNotPaymentCount.setVisibility(View.VISIBLE);
                    mBind.tvNotPaymentCount.setText("99");
                } else if (cacheObject.getNotPaymentCount() == 0) {
                    mBind.tvNotPaymentCount.setVisibility(View.INVISIBLE);
                } else {
                    mBind.tvNotPaymentCount.setVisibility(View.VISIBLE);
                    mBind.tvNotPaymentCount.setText(cacheObject.getNotPaymentCount().toString());
                }

                if (cacheObject.getUntreatedCount() > 99) {
                    mBind.tvUntreatedCount.setVisibility(View.VISIBLE);
                    mBind.tvUntreatedCount.setText("99");
                } else if (cacheObject.getUntreatedCount() == 0) {
                    mBind.tvUntreatedCount.setVisibility(View.INVISIBLE);
                } else {
                    mBind.tvUntreatedCount.setVisibility(View.VISIBLE);
                    mBind.tvUntreatedCount.setText(cacheObject.getUntreatedCount().toString());
                }

                if (cacheObject.getNotShippedCount() > 99) {
                    mBind.tvNotShippedCount.setVisibility(View.VISIBLE);
                    mBind.tvNotShippedCount.setText("99");
                } else if (cacheObject.getNotShippedCount() == 0) {
                    mBind.tvNotShippedCount.setVisibility(View.INVISIBLE);
                } else {
                    mBind.tvNotShippedCount.setVisibility(View.VISIBLE);
                    mBind.tvNotShippedCount.setText(cacheObject.getNotShippedCount().toString());
                }

                if (cacheObject.getHaulageingCount() > 99) {
                    mBind.tvHaulageingCount.setVisibility(View.VISIBLE);
                    mBind.tvHaulageingCount.setText("99");
                } else if (cacheObject.getHaulageingCount() == 0) {
                    mBind.tvHaulageingCount.setVisibility(View.INVISIBLE);
                } else {
                    mBind.tvHaulageingCount.setVisibility(View.VISIBLE);
                    mBind.tvHaulageingCount.setText(cacheObject.getHaulageingCount().toString());
                }

                // A refresh replaces the rows and a load-more appends; the clear happens only once
                // the response arrives, so old rows stay visible while waiting.
                if (isFresh) {
                    mList.clear();
                }
                mList.addAll(cacheList);
                // A refresh sets this back to 1, so the next load-more asks for page 2.
                loadedPage = requestPage;
                // A full page of 10 means more may exist; a short page such as 7 rows turns
                // load-more off, and a final page of exactly 10 leaves it on until the next
                // request returns fewer.
                mBind.xlv.setPullLoadEnable(cacheList.size() >= 10);

                // The empty view depends on the whole list, so an empty load-more after earlier
                // rows does not show it.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is built once, on the first success, with mList and a callback that
                // reloads page one; later responses only notify it.
                if (adapter == null) {
                    adapter = new LogisticsOrderAdapter(mActivity, mList, () -> getNetData(true));
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
