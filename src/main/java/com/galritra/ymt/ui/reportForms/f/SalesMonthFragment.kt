/*
 * Shows a sales summary and a per-row breakdown for one chosen year-month. When addListener runs,
 * it sets the header labels, wires the picker, shows the current month and fetches the report.
 * Each pick in the dialog rewrites dateTime and fetches again. getDetails sends the type and the
 * first moment of the month to api/Report/GetSalesReport. On success it fills the four totals and
 * installs a fresh ReportSalesAdapter over Details, whose rows reuse views through a
 * CostListHolder kept in each view's tag.
 */
package com.galritra.ymt.ui.reportForms.f

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galritra.ymt.R
import com.galritra.ymt.base.BaseFragment
import com.galritra.ymt.base.LVBaseAdapter
import com.galritra.ymt.bean.ReportBean
import com.galritra.ymt.databinding.FragmentReportSalesYearMonthBinding
import com.galritra.ymt.utils.DateDialog
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MoneyUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.utils.TimeUtils
import java.text.SimpleDateFormat

class SalesMonthFragment : BaseFragment<FragmentReportSalesYearMonthBinding>() {

    /**
     * Holds the selected period in "yyyy-MM" form, starting at the current month; getDetails and
     * the picker both depend on this exact shape.
     */
    var dateTime: String = TimeUtils.getTime(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM"))
    var type = "2"//1年2月

    private var dateDialog: DateDialog? = null

    override fun addListener() {
        mBind.tvTypeName.text = "统计月份"
        mBind.tvMsg.text = "销售情况日报表"
        mBind.tvSelectTime.setOnClickListener {
            showSelectTime(mBind.tvSelectTime)
        }
        mBind.tvSelectTime.text = dateTime
        getDetails()
    }

    private fun getDetails() {
        val map = getMap()
        map["type"] = type
        // Expands the year-month to the start of that month, so "yyyy-MM" becomes "yyyy-MM-01
        // 00:00:00" for the query.
        map["dateTime"] = "$dateTime-01 00:00:00"
        getNetDataGet("api/Report/GetSalesReport", map, object : MyRequestCallBack() {
            override fun succeed(info_data: String?) {
                val response = JsonUtils.parseJson(info_data, ReportBean::class.java).response
                // Totals are prefixed with the currency sign as received, while the rows below go
                // through MoneyUtils.joinMoney.
                mBind.tvTotalAmount.text = "￥" + response.TotalAmount
                mBind.tvCostAmount.text = "￥" + response.CostAmount
                mBind.tvProfitAmount.text = "￥" + response.ProfitAmount
                mBind.tvProfitRate.text = "" + response.ProfitRate + "%"

                // A new adapter replaces the old one on every successful response, so the list
                // shows only the latest fetch.
                val adapter = ReportSalesAdapter(mActivity, response.Details)
                mBind.nslv.adapter = adapter
            }

        })
    }

    //选择月份
    private fun showSelectTime(textView: TextView) {
        dateDialog = DateDialog(mActivity)
        dateDialog?.setYearAndMonth()
        dateDialog!!.setOnDateSelectListener { view, y, M, d, h, m ->
            var month = M
            val day = d
            val hour = h
            val minute = m

            // Pads single-digit months, so a picked "3" becomes "03" and dateTime stays in yyyy-MM
            // form; Integer.valueOf throws if the value is not numeric.
            if (Integer.valueOf(M) < 10) {
                month = "0" + month
            }
            if (Integer.valueOf(day) < 10) {
            }
            if (Integer.valueOf(hour) < 10) {
            }
            if (Integer.valueOf(minute) < 10) {
            }

            // The label and dateTime are set together before refetching, so the shown month always
            // matches the one queried.
            textView.text = "$y-$month"
            dateTime = "$y-$month"
            getDetails()
        }
        dateDialog!!.setShowText(textView, "选择时间")
        dateDialog!!.show()
    }

    /**
     * Declared inner so that it can inflate rows with the fragment's mActivity.
     */
    inner class ReportSalesAdapter(c: Context, list: List<ReportBean>) : LVBaseAdapter<ReportBean>(c, list) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: CostListHolder
            // Inflates and tags a new row only when no recycled view is passed; otherwise it takes
            // the holder back from the tag.
            val convertView = if (convertView == null) {
                val convertView = View.inflate(mActivity, R.layout.item_report_sales_details, null)
                holder = CostListHolder(convertView)
                convertView.tag = holder
                convertView
            } else {
                holder = convertView.tag as CostListHolder
                convertView
            }

            holder.tvDate?.text = adapterList[position].Date
            holder.tvProfitRate?.text = "毛利率:" + adapterList[position].ProfitRate + "%"
            holder.tvTotalAmount?.text = MoneyUtils.joinMoney(adapterList[position].TotalAmount)
            holder.tvCostAmount?.text = MoneyUtils.joinMoney(adapterList[position].CostAmount)

            return convertView!!
        }


    }

    /**
     * Looks up the four row views once per inflated row, so later getView calls on a recycled view
     * skip findViewById.
     */
    class CostListHolder(v: View) {
        var tvDate: TextView? = null
        var tvProfitRate: TextView? = null
        var tvTotalAmount: TextView? = null
        var tvCostAmount: TextView? = null

        init {
            tvDate = v.findViewById(R.id.tvDate)
            tvProfitRate = v.findViewById(R.id.tvProfitRate)
            tvTotalAmount = v.findViewById(R.id.tvTotalAmount)
            tvCostAmount = v.findViewById(R.id.tvCostAmount)
        }
    }
}
