/*
 * Shows a paged, searchable list of cost records, and every load goes through getNetData.
 * Pull-to-refresh, the search button, the keyboard search action and a RESULT_OK return from
 * CostAddActivity all reload from page 1. XListView's load-more fetches the following page. Rows
 * collect in mList, and the adapter is built once over that list, so later loads only call
 * notifyDataSetChanged. Tapping a row opens CostDetailsActivity with that row's Id. The header's
 * "新增" button starts CostAddActivity under request code 1111.
 */
package com.galritra.ymt.ui.finance.cost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.base.LVBaseAdapter
import com.galritra.ymt.bean.AccountCostListBean
import com.galritra.ymt.databinding.ActivityPublicListSearchBinding
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.view.xList.XListView

import org.xutils.view.annotation.Event

/**
 * 费用单列表
 */
class CostListActivity : BaseActivity<ActivityPublicListSearchBinding>() {

    var adapter:CostListAdapter ?=null
    /**
     * One parameter map is kept for the life of the screen; every request overwrites "page" and
     * "key" before sending.
     */
    var createMap: LinkedHashMap<String, String> = createMap()
    var mList: ArrayList<AccountCostListBean> = ArrayList()
    /**
     * This is the last page confirmed loaded. It changes only in the success callback, so a failed
     * load-more asks for the same page again.
     */
    var loadedPage = 0
    override fun addListener() {
        mBind.etKey.hint = "费用类型/往来单位"
        mBind.tvSearchMore.setVisibility(View.VISIBLE)
        // IME_ACTION_SEARCH starts a new search; IME_NULL (as sent by the Enter key) does so only
        // on a key event's key down. Returning false keeps the default handling.
        mBind.etKey.setOnEditorActionListener { view, i, keyEvent -> if (i == EditorInfo.IME_ACTION_SEARCH || (i == EditorInfo.IME_NULL && keyEvent?.action == KeyEvent.ACTION_DOWN)) {
            getNetData(true)
        }
            false
        }
        // The header callback passes 0 for the back button and another value for "新增".
        mBind.head.setBack(1, "费用单", 0, "新增") { i ->
                    if (i == 0) finish() else startActivityForResult(Intent(mActivity, CostAddActivity::class.java), 1111)
                }
        mBind.xlv.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                getNetData(true)
            }
            override fun onLoadMore() {
                getNetData(false)
            }
        })
        getNetData(true)
    }
    @Event(R.id.tvSearchMore,R.id.tvSearch)
    private fun onClick(v: View?){
        when (v!!.id) {
            R.id.tvSearch -> getNetData(true)
            R.id.tvSearchMore -> startActivity(CostSearchActivity::class.java)
        }
    }
    /**
     * Refresh resets page to "1"; load-more asks for the page after the last one that loaded, so
     * "3" after "2". The key is read from the field on every call, including load-more.
     */
    private fun getNetData(refresh: Boolean) {
        if (refresh) {
            createMap["page"] = "1"
        } else {
            createMap["page"] = (loadedPage + 1).toString()
        }
        // The page is captured before the request, so the callback records the page this request
        // asked for even if a later call has since rewritten the map.
        val page = createMap["page"]
        createMap["key"] = mBind.etKey.text.toString().trim()
        getNetDataGet("api/Cost/Get", createMap, object : MyRequestCallBack() {
            override fun succeed(json: String) {
                lvLoadSucceed(mBind.xlv)
                loadedPage = Integer.parseInt(page)
                if (refresh) {
                    mList.clear()
                }
                val costListBean = JsonUtils.parseJson(json,
                        AccountCostListBean::class.java)
                val dataBean = costListBean.response
                // An empty first page shows the empty-state layout, notifies the adapter of the
                // cleared rows and returns. An empty later page appends nothing.
                if (dataBean.data.size == 0 && refresh) {
                    mBind.errorDataLayout.errorDataLayout.visibility = View.VISIBLE
                    adapter?.notifyDataSetChanged()
                    return
                }
                mBind.errorDataLayout.errorDataLayout.visibility = View.GONE
                // Load-more is enabled only when a page returns more than 10 rows: 11 rows enables
                // it, and exactly 10 disables it.
                mBind.xlv.setPullLoadEnable(dataBean.data.size > 10)
                mList.addAll(dataBean.data)
                // The first successful load creates the adapter over mList and attaches it. Later
                // loads have already changed mList in place and only notify.
                if (adapter == null) {
                    adapter = CostListAdapter(mActivity, mList)
                    mBind.xlv.adapter = adapter
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    inner class CostListAdapter(c: Context?, list: List<AccountCostListBean>?) : LVBaseAdapter<AccountCostListBean>(c, list) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: CostListHolder
            // A fresh row is inflated and its holder stored in the view's tag. A recycled row
            // reuses the holder from its tag, so findViewById runs once per inflated row.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_account_cost_list, null)
                holder = CostListHolder(convertView)
                convertView.tag = holder
            } else {
                holder = convertView.tag as CostListHolder
            }
            holder.tvName?.setText(adapterList[position].CategoryName + "(" + adapterList[position].CostAccountName + ")")
            holder.tvCreateTime?.setText(adapterList[position].CreateTime.toString())
            holder.tvCustomerName?.setText(adapterList[position].CustomerName)
            // Type 2 is shown as income with a plus in the accent colour. Every other Type is
            // shown as an expense, with a minus in red.
            if (adapterList[position].Type==2) {
                holder.tvMoney?.setTextColor(resources.getColor(R.color.colorAccent))
                holder.tvMoney?.setText("+" + adapterList[position].Money)
            } else {
                holder.tvMoney?.setTextColor(resources.getColor(R.color.red))
                holder.tvMoney?.setText("-" + adapterList[position].Money)
            }
            // The click listener is set again on every bind, so a recycled row opens the record
            // now at this position, not the one it first showed.
            convertView.setOnClickListener { startActivity(Intent(mActivity, CostDetailsActivity::class.java).putExtra("Id", adapterList[position].Id)) }
            return convertView
        }

    }

    /**
     * Holds the four text views of an item_account_cost_list row, looked up once when the row is
     * inflated.
     */
    class CostListHolder(v: View) {
        var tvName: TextView?
        var tvCustomerName: TextView?
        var tvMoney: TextView?
        var tvCreateTime: TextView?

        init {
            tvName = v.findViewById(R.id.tvName)
            tvCustomerName = v.findViewById(R.id.tvCustomerName)
            tvMoney = v.findViewById(R.id.tvMoney)
            tvCreateTime = v.findViewById(R.id.tvCreateTime)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the add screen reloads the list from page 1. Any other
        // return leaves the loaded rows as they are.
        if (requestCode==1111&&resultCode== Activity.RESULT_OK){
            getNetData(true)
        }
    }

}
