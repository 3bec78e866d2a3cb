/*
 * Shows a monthly purchase report. The selected year-month is sent as dateTime to a GET endpoint,
 * and the response fills a total-amount label and a list of detail rows. The date text view is the
 * shared state: picking a month rewrites it and refetches, and pull-to-refresh refetches with
 * whatever it holds. Each successful response builds a new adapter over its Details and replaces
 * the previous one.
 */
package com.galritra.ymt.ui.reportForms

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.base.LVBaseAdapter
import com.galritra.ymt.bean.ReportBean
import com.galritra.ymt.databinding.ActivityReportPurchaseDetailsBinding
import com.galritra.ymt.utils.DateDialog
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.utils.TimeUtils
import com.galritra.ymt.view.xList.XListView
import java.text.SimpleDateFormat

/**
 * 采购报表
 */
class ReportPurchaseActivity : BaseActivity<ActivityReportPurchaseDetailsBinding>() {
    private var dateDialog: DateDialog? = null
    var adapter: ReportPurchaseAdapter? = null
    var dateTime: String

    /**
     * Computed once at construction with the yyyy-MM pattern, so the screen starts on the month it
     * was created in. The field only seeds the label and is never updated by later picks.
     */
    init {
        dateTime = TimeUtils.getTime(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM"))
    }

    override fun addListener() {
        mBind.head.setBack(1, "采购报表"){
            finish()
        }
        // Load-more is disabled and onLoadMore does nothing, so the list can only be reloaded as a
        // whole.
        mBind.xlv.setPullLoadEnable(false)
        mBind.xlv.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                getNetData()
            }

            override fun onLoadMore() {}
        })
        mBind.tvSelectTime.setOnClickListener {
            showSelectTime(mBind.tvSelectTime)
        }
        // The label must be filled before getNetData, because the request takes its dateTime from
        // the label's text.
        mBind.tvSelectTime.text = dateTime
        getNetData()
    }

    private fun showSelectTime(textView: TextView) {
        // A new dialog is built on every tap, replacing the earlier reference, and it is limited
        // to picking a year and month.
        dateDialog = DateDialog(mActivity)
        dateDialog?.setYearAndMonth()
        dateDialog!!.setOnDateSelectListener { view, s, s1, s2, s3, s4 ->
            var s1 = s1
            val month = s1.toInt()
            // Months below 10 get a leading zero so the label keeps the yyyy-MM form; month "3"
            // becomes "03".
            s1 = if (month < 10) {
                "0$s1"
            } else {
                s1
            }
            val day = s2.toInt()
            val hour = s3.toInt()
            val minute = s4.toInt()
            // Updating the label first is what changes the request, since getNetData reads the
            // label and not the dateTime field.
            textView.text = "$s-$s1"
            getNetData()
        }
        dateDialog!!.setShowText(textView, "选择时间")
        dateDialog!!.show()
    }

    private fun getNetData() {
        val map: MutableMap<String, String> = createMap()
        map["dateTime"] = mBind.tvSelectTime.text.toString()
        getNetDataGet("api/Report/GetPurchaseReport", map,
            object : MyRequestCallBack() {
                override fun succeed(info_data: String?) {
                    lvLoadSucceed(mBind.xlv)
                    val reportBean = JsonUtils.parseJson(
                        info_data,
                        ReportBean::class.java
                    ).response
                    mBind.tvMoney.text = reportBean.TotalAmount.toString()
                    // A fresh adapter is created for each response rather than refilling the old
                    // adapter's list.
                    adapter =
                        ReportPurchaseAdapter(mActivity, reportBean.Details)
                    mBind.xlv.setAdapter(adapter)
                }
            })
    }

    /**
     * Reuses recycled rows through the view tag. A null convertView inflates the item layout and
     * stores a new holder as its tag; otherwise the holder is read back from the tag. Each row
     * shows the entry's Date and its TotalAmount prefixed with ￥.
     */
    inner class ReportPurchaseAdapter(c: Context?, list: MutableList<ReportBean>?) : LVBaseAdapter<ReportBean>(c, list) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: CostListHolder
            if (convertView == null) {
                view =
                    View.inflate(mActivity, R.layout.item_report_purchase_details, null)
                holder = CostListHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as CostListHolder
            }
            holder.tvDate?.text = adapterList[position].Date
            holder.tvCostAmount?.text = "￥" + adapterList[position].TotalAmount
            return view
        }
    }

    /**
     * Looks up the two row views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    class CostListHolder(v: View) {
        var tvDate: TextView? = v.findViewById<TextView>(R.id.tvDate)
        var tvCostAmount: TextView? = v.findViewById<TextView>(R.id.tvCostAmount)
    }
}
