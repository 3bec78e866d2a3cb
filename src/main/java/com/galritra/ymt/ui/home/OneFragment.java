/*
 * Shows the home dashboard: a panel of sales, cost, profit, purchase and payment totals for a
 * chosen time range, a grid of menu shortcuts, optional counters for the 云店 section, and a button
 * that shares a mini-program card. The startTime and endTime fields are shared state.
 * Pull-to-refresh, re-showing the fragment and the time picker all set them, then call
 * getHomeData, which sends them to the report endpoint. getNavigationBar reads the stored
 * IsOpenShop flag, adds or removes the 云店 menu entry, shows or hides the counter section and calls
 * getYdNumber to fill it. addListener must run first, because it builds mList and the adapter that
 * getNavigationBar changes.
 */
package com.galritra.ymt.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityListBean;
import com.galritra.ymt.bean.HomeBean;
import com.galritra.ymt.bean.HomeMenuBean;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.FragmentHomeOneNewTestBinding;
import com.galritra.ymt.ui.commodity.CommodityListActivity;
import com.galritra.ymt.ui.finance.FinanceHomeActivity;
import com.galritra.ymt.ui.order.back.BackOrderListAtivity;
import com.galritra.ymt.ui.order.purchase.PurchaseListActivity;
import com.galritra.ymt.ui.order.sales.SalesListActivity;
import com.galritra.ymt.ui.record.PurchaseCommodityActivity;
import com.galritra.ymt.ui.record.SellCommodityActivity;
import com.galritra.ymt.ui.reportForms.ReportHomeActivity;
import com.galritra.ymt.ui.store.StoreHomeActivity;
import com.galritra.ymt.ui.user.BaseDataActivity;
import com.galritra.ymt.ui.user.SystemSettingActivity;
import com.galritra.ymt.ui.yundian.YdHomeActivity;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;
import com.galritra.ymt.view.ViewUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class OneFragment extends BaseFragment<FragmentHomeOneNewTestBinding> {
    /**
     * Menu entries in display order; getView and the item click handler both read names from this
     * list by position.
     */
    private List<HomeMenuBean> mList = new ArrayList<>();
    MenuAdapterBindingView adapter;
    String startTime;//开始时间
    String endTime;//结束时间
    /**
     * Set by the first (start) step of the custom picker and read by the second (end) step, so
     * startTime only changes after both steps pass the order check.
     */
    String pickedStart;//自定义的开始时间
    DateDialog dateDialog;
    /**
     * Cached from the IsOpenShop flag on every getNavigationBar call; pull-to-refresh uses it to
     * decide whether to refetch the counters.
     */
    boolean openYd;
    /**
     * Written by the share worker thread and read by the UI-thread runnable it posts.
     */
    Bitmap shareBitmap = null;

    @Override
    protected void addListener() {
        mBind.swipe.setColorScheme(R.color.colorAccent);
        ViewUtils.SwipeAndScorllSlide(mBind.swipe, mBind.sv, new ViewUtils.OnRefurbishListener() {
            @Override
            public void refurbish() {
                // Only the 今日 preset rolls forward here: if the day has changed since the range
                // was set, the bounds are recomputed to today's start and end. Other presets and
                // custom ranges keep their stored bounds.
                if (mBind.tvSelectTime.getText().toString().trim().equals("今日")) {
                    String start = TimeUtils.getJinTianLingChenShiJian();
                    String end = TimeUtils.getJinTian235959();
                    if (!start.equals(startTime)) {
                        startTime = start;
                    }
                    if (!end.equals(endTime)) {
                        endTime = end;
                    }
                }
                getHomeData();
                if (openYd) {
                    getYdNumber();
                }
            }
        });
        // Falls back to an empty title when PlatformName is not stored; the share button later
        // reuses this text as the card title.
        String platformName = mMmkv.getString("PlatformName", "");
        mBind.tvTitle.setText(platformName);
        // The default range is today, which matches the 今日 label the refresh checks compare
        // against.
        startTime = TimeUtils.getJinTianLingChenShiJian();
        endTime = TimeUtils.getJinTian235959();
        // Five fixed entries; getNavigationBar may append 云店 as a sixth.
        mList.add(new HomeMenuBean("商品", R.mipmap.icon_home_menu_shangpin));
        mList.add(new HomeMenuBean("资料", R.mipmap.icon_home_menu_ziliao));
        mList.add(new HomeMenuBean("报表", R.mipmap.icon_home_menu_baobiao));
        mList.add(new HomeMenuBean("系统", R.mipmap.icon_home_menu_xitong));
        mList.add(new HomeMenuBean("退单", R.mipmap.icon_home_menu_tuidan));
        adapter = new MenuAdapterBindingView(mActivity, mList);
        mBind.rgMenu.setAdapter(adapter);
        getHomeData();
        // Must come after the adapter is created, because getNavigationBar either notifies it or
        // replaces it.
        getNavigationBar();
    }

    private void getNavigationBar() {
        // Reread on every call, so a change to the stored flag takes effect the next time the
        // fragment is shown.
        openYd = mMmkv.getBoolean("IsOpenShop", false);
        if (!openYd) {
            int length = mList.size();
            // -1 means the 云店 entry was not found, so the list and adapter are left alone.
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (mList.get(i).getName().equals("云店")) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                mList.remove(index);
                adapter.notifyDataSetChanged();
            }
            mBind.llYd.setVisibility(View.GONE);
        } else {
            // Example: with the five fixed entries the size is 5, so 云店 is appended to make 6. A
            // later call sees 6 and skips, so repeated showings add no duplicate. A fresh adapter
            // is set instead of calling notifyDataSetChanged.
            if (mList.size() <= 5) {
                mList.add(new HomeMenuBean("云店", R.mipmap.icon_home_menu_yundian));
                adapter = new MenuAdapterBindingView(mActivity, mList);
                mBind.rgMenu.setAdapter(adapter);
            }
            //有云店
            getYdNumber();
            mBind.llYd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible; hiding it triggers no requests.
        if (!hidden) {
            if (mBind.tvSelectTime.getText().toString().trim().equals("今日")) {
                String start = TimeUtils.getJinTianLingChenShiJian();
                String end = TimeUtils.getJinTian235959();
                if (!start.equals(startTime)) {
                    startTime = start;
                }
                if (!end.equals(endTime)) {
                    endTime = end;
                }
            }
            getHomeData();
            getNavigationBar();
        }
    }

    /**
     * 获取云店待审单数和商品数量
     */
    private void getYdNumber() {
        // Sends two independent GET requests with no order between them. Each asks for a one-row
        // page and uses only getDataCount, the total, for its text view.
        Map<String, String> map = getMap();
        //获取待审单数
        map.put("intPageSize", "1");
        // auditStatus 0 selects the pending-review orders counted in tvNumber.
        map.put("auditStatus", "0");
        getNetData(HttpMethod.GET, "api/ShopOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                SalesOrderListBean temp = JsonUtils.parseJson(result, SalesOrderListBean.class).getResponse();
                mBind.tvNumber.setText("" + temp.getDataCount());
            }
        }, null, false);
        //获取商品数量
        Map<String, String> map2 = getMap();
        map2.put("intPageSize", "1");
        map2.put("page", "1");
        // All filter values are passed as strings in the query map.
        map2.put("isShelf", "true");
        map2.put("isShop", "true");
        getNetData(HttpMethod.GET, "api/Product/Get", map2, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                int count = JsonUtils.parseJson(result, CommodityListBean.class).getResponse().getDataCount();
                mBind.tvCommodityNumber.setText("" + count);
            }
        }, null, false);
    }

    private void getHomeData() {
        // Logs the exact range sent, for example today's start and end joined by "::".
        MLog.e(startTime + "::" + endTime);
        Map<String, String> map = getMap();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // Each response field goes to one view: money values through MoneyUtils.joinMoney, counts
        // with a 件 suffix, and the rate with a % suffix.
        getNetData(HttpMethod.GET, "api/Report/HomePanelReport", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                HomeBean temp = JsonUtils.parseJson(result, HomeBean.class).getResponse();
                mBind.tvProfitAmount.setText(MoneyUtils.joinMoney(temp.getProfitAmount()));
                mBind.tvProfitRate.setText(temp.getProfitRate() + "%");
                mBind.tvSalesAmount.setText(MoneyUtils.joinMoney(temp.getSalesAmount()));
                mBind.tvCostAmount.setText(MoneyUtils.joinMoney(temp.getCostAmount()));
                mBind.tvPurchaseNum.setText(temp.getPurchaseNum() + "件");
                mBind.tvPurchaseAmount.setText(MoneyUtils.joinMoney(temp.getPurchaseAmount()));
                mBind.tvQuantityNumber.setText(temp.getQuantityNumber() + "件");
                mBind.tvTotalAmount.setText(MoneyUtils.joinMoney(temp.getTotalAmount()));
                mBind.tvReceivableAmount.setText(MoneyUtils.joinMoney(temp.getReceivableAmount()));
                mBind.tvPaidAmount.setText(MoneyUtils.joinMoney(temp.getPaidAmount()));
            }
        }, null, false);
    }

    @Event(value = {R.id.tvXiaoShou, R.id.tvCaiGou, R.id.tvKunCun,
            R.id.tvCaiWu, R.id.tvShare, R.id.tvSell, R.id.tvPurchase, R.id.tvSelectTime, R.id.llYd, R.id.ivShare})
    private void onClick(View v) {
        // xUtils binds this method to every id listed in @Event, and the branches dispatch on the
        // clicked id.
        if (v.getId() == R.id.tvXiaoShou) {
            startActivity(SalesListActivity.class);
        } else if (v.getId() == R.id.tvCaiGou) {
            startActivity(PurchaseListActivity.class);
        } else if (v.getId() == R.id.tvKunCun) {
            startActivity(StoreHomeActivity.class);
        } else if (v.getId() == R.id.tvCaiWu) {
            startActivity(FinanceHomeActivity.class);
        } else if (v.getId() == R.id.tvSell) {
            startActivity(SellCommodityActivity.class);
        } else if (v.getId() == R.id.tvPurchase) {
            startActivity(PurchaseCommodityActivity.class);
        } else if (v.getId() == R.id.tvSelectTime) {
            // Index 0 covers today up to getJinTian235959. 昨日 ends at getJinTianLingChenShiJian,
            // the same value 今日 starts at. 上月 ends at getBenYue1Hao, where 本月 starts, so
            // neighbouring presets share a boundary. Index 4 starts the two-step custom picker
            // instead.
            final String[] items = new String[]{"今日", "昨日", "本月", "上月", "自定义"};
            DialogUtils.SingleSelectDialog(mActivity, "选择时间", items, new DialogUtils.OnSingleSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    if (index == 0) {
                        startTime = TimeUtils.getJinTianLingChenShiJian();
                        endTime = TimeUtils.getJinTian235959();
                        // The label is what the refresh paths compare against 今日, so it must
                        // change together with the range.
                        mBind.tvSelectTime.setText(items[index]);
                        getHomeData();
                    } else if (index == 1) {
                        startTime = TimeUtils.getZuoTianLingChenShiJian();
                        endTime = TimeUtils.getJinTianLingChenShiJian();
                        mBind.tvSelectTime.setText(items[index]);
                        getHomeData();
                    } else if (index == 2) {
                        startTime = TimeUtils.getBenYue1Hao();
                        endTime = TimeUtils.getJinTian235959();
                        mBind.tvSelectTime.setText(items[index]);
                        getHomeData();
                    } else if (index == 3) {
                        startTime = TimeUtils.getShangGeYueLingChen();
                        endTime = TimeUtils.getBenYue1Hao();
                        mBind.tvSelectTime.setText(items[index]);
                        getHomeData();
                    } else if (index == 4) {
                        showSelectTime(true, mBind.tvSelectTime);
                    }
                }
            });
        } else if (v.getId() == R.id.llYd) {
            startActivity(YdHomeActivity.class);
        } else if (v.getId() == R.id.tvShare || v.getId() == R.id.ivShare) {
            //微信分享小程序
            String compayId = mMmkv.getString("CompanyId", "");
            if (TextUtils.isEmpty(compayId)) {
                toast("缺少公司id，请退出重新登录");
                return;
            }
            String qrcode = mMmkv.getString("ShopQRCode", "");
            if (TextUtils.isEmpty(qrcode)) {
                toast("您的店铺二维码为空,请先检查并创建");
                return;
            }
            // 初始化一个WXMiniProgramObject，填写xcx原始id
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com";
            //正式版:0，测试版:1，体验版:2
            miniProgramObj.miniprogramType = 0;
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.withShareTicket = true;
            // The company id is passed as a query parameter of the mini-program start path; for
            // example, CompanyId 42 gives /pages/index/index?CompanyId=42.
            miniProgramObj.path = "/pages/index/index?CompanyId=" + compayId;
            // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
            WXMediaMessage message = new WXMediaMessage(miniProgramObj);
            //小程序消息title
            //平台名称(邀请码)
            String name = mBind.tvTitle.getText().toString();
            // The title becomes the platform name plus the invite code in parentheses when one is
            // stored; for example, name Shop and code A1 give Shop(A1).
            String inviteCode = mMmkv.getString("InvitationCode", "");
            if (!TextUtils.isEmpty(inviteCode)) {
                message.title = name + "(" + inviteCode + ")";
            } else {
                message.title = name;
            }
            //小程序消息desc
            message.description = "精选好货，邀您采购";

            // Glide's FutureTarget.get blocks until the QR image is loaded, so the load runs on a
            // new thread. The message is then finished on the UI thread, where toast and the SDK
            // call are made.
            new Thread(() -> {
                //二维码图片的Url
                FutureTarget<Bitmap> futureTarget = Glide.with(mActivity).asBitmap().load(qrcode).
                        into(200, 200);
                shareBitmap = null;
                try {
                    // shareBitmap is a field and is cleared before this load, so a failed load
                    // sends no message.
                    shareBitmap = futureTarget.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Stays null when the load failed or was interrupted; in that case nothing is sent
                // and no toast is shown.
                if (shareBitmap != null) {
                    mActivity.runOnUiThread(() -> {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        //设置压缩参数
                        shareBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);//将bitmap放入字节数组流中
                        message.thumbData = bos.toByteArray();

                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = message;
                        // WXSceneSession sends the card to a chat rather than to the timeline or
                        // favourites.
                        req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
                        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                        // Checked only after the image has loaded; without the app installed, the
                        // user gets a toast and the request is dropped.
                        if (!api.isWXAppInstalled()) {
                            toast("请先安装微信");
                            return;
                        }
                        api.sendReq(req);
                    });
                }
            }).start();
        }
    }

    /**
     * Runs twice per custom range. The first call (isStartTime true) stores pickedStart in its
     * listener and calls this method again with false, which replaces dateDialog with a new dialog
     * for the end time. Both steps write to the same tvTime label.
     */
    private void showSelectTime(final boolean isStartTime, final TextView tvTime) {
        dateDialog = new DateDialog(mActivity);
        dateDialog.setOnDateSelectListener(new DateDialog.onDateSelectListener() {

            @Override
            public void dateSelected(TextView tv, String year, String month, String day, String hour, String minute) {
                // Single-digit parts get a leading zero; month 3, day 7, hour 9 and minute 5
                // become 03, 07, 09 and 05, giving fixed-width strings.
                if (Integer.valueOf(month) < 10) {
                    month = "0" + month;
                }

                if (Integer.valueOf(day) < 10) {
                    day = "0" + day;
                }

                if (Integer.valueOf(hour) < 10) {
                    hour = "0" + hour;
                }

                if (Integer.valueOf(minute) < 10) {
                    minute = "0" + minute;
                }

                if (isStartTime) {
                    // Start times get seconds :00 and end times :59, so the whole end minute is
                    // included.
                    pickedStart = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    showSelectTime(false, tvTime);
                } else {
                    String pickedEnd = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":59";
                    // A rejected pair leaves the stored range, the label and the panel unchanged.
                    int flag = TimeUtils.compare_date(pickedStart, pickedEnd);
                    // Only a compare_date result of 1 rejects the pair; any other result accepts
                    // it.
                    if (flag == 1) {
                        toast("结束时间不能大于开始时间");
                        return;
                    }
                    startTime = pickedStart;
                    endTime = pickedEnd;
                    tvTime.setText("自定义");
                    getHomeData();
                }
            }
        });

        // Only the dialog heading tells the user whether this is the start or the end step.
        if (isStartTime) {
            dateDialog.setShowText(tvTime, "开始时间");
        } else {
            dateDialog.setShowText(tvTime, "结束时间");
        }
        dateDialog.show();
    }

    /**
     * Inflates the item layout when no recycled view is passed, binds the name and icon for the
     * position, and sets a click listener that dispatches on the display name.
     */
    private class MenuAdapterBindingView extends LVBaseAdapter<HomeMenuBean> {
        public MenuAdapterBindingView(Context c, List<HomeMenuBean> l) {
            super(c, l);
        }

        @Override
        public View getView(final int position, View cv, ViewGroup p) {
            if (cv == null) {
                cv = View.inflate(mActivity, R.layout.item_home_fragment_menu, null);
            }
            ImageView iv = (ImageView) cv.findViewById(R.id.iv);
            TextView tvName = (TextView) cv.findViewById(R.id.tvName);
            tvName.setText(mList.get(position).getName());
            Glide.with(mActivity).load(adapterList.get(position).getImage()).into(iv);
            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = mList.get(position).getName();
                    // Dispatches on the visible label text, so renaming an entry in addListener
                    // also needs the matching case changed here; an unmatched name does nothing.
                    switch (name) {
                        case "钱包":
                            toast("等待开发");
                            break;
                        case "看板":
                            toast("努力开发中,敬请期待");
                            break;
                        case "报表":
                            startActivity(ReportHomeActivity.class);
                            break;
                        case "系统":
                            startActivity(SystemSettingActivity.class);
                            break;
                        case "商品":
                            startActivity(CommodityListActivity.class);
                            break;
                        case "退单":
                            startActivity(BackOrderListAtivity.class);
                            break;
                        case "云店":
                            startActivity(YdHomeActivity.class);
                            break;
                        case "资料":
                            startActivity(BaseDataActivity.class);
                            break;
                    }
                }
            });
            return cv;
        }
    }
}
