/*
 * Shows one page at a time of cost records that match the filters passed in the launching Intent,
 * loaded from "api/Cost/Get". addListener reads those filters, wires the header and the
 * pull-to-refresh and load-more callbacks, then starts the first load. getNetData writes the page
 * number and every non-empty filter into the shared createMap, and on success either replaces or
 * extends mList. CostListAdapter draws mList and opens a detail screen when a row is tapped. When
 * the add screen returns OK, the list reloads from page one.
 */
package com.galritra.ymt.ui.finance.cost

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.base.LVBaseAdapter
import com.galritra.ymt.bean.AccountCostListBean
import com.galritra.ymt.databinding.ActivityPublicListDivider10Binding
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.view.xList.XListView
import org.xutils.view.annotation.Event

/**
 * 说明：搜索结果页面
 *
 */
class CostSearchDetailsActivity : BaseActivity<ActivityPublicListDivider10Binding>() {
    var type: String? = null
    var categoryId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var key: String? = null
    /**
     * The same map is sent with every request, so filter entries stay once set and only "page"
     * changes from call to call.
     */
    var createMap: LinkedHashMap<String, String> = createMap()
    var adapter: CostListAdapter? = null
    var mList = ArrayList<AccountCostListBean>()
    /**
     * Number of the last page that loaded; 0 until the first success.
     */
    var loadedPage = 0

    override fun addListener() {
        key = intent.getStringExtra("key")
        type = intent.getStringExtra("type")
        categoryId = intent.getStringExtra("categoryId")
        startTime = intent.getStringExtra("startTime")
        endTime = intent.getStringExtra("endTime")
        // Index 0 closes the screen; any other index opens the add screen with request code 1111,
        // which onActivityResult checks.
        mBind.head.setBack(1, "费用单筛选-结果", 0, "新增") { arg ->
            if (arg == 0) {
                finish()
            } else {
                startActivityForResult(Intent(mActivity, CostAddActivity::class.java), 1111)
            }
        }
        mBind.xlv.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {//刷新数据
                getNetData(true)
            }

            override fun onLoadMore() {//加载更多数据
                getNetData(false)
            }
        })
        getNetData(true)
    }

    @Event(value = [R.id.tvSearchMore])
    private fun onClick(v: View) {
        when (v.id) {
            R.id.tvSearchMore -> {
                startActivity(CostSearchActivity::class.java)
            }
        }
    }

    /**
     * 获取费用单
     *
     */
    private fun getNetData(isRefresh: Boolean) {
        if (isRefresh) {
            createMap["page"] = "1"
        } else {
            // Next page is the one after the last that loaded, so "4" after "3"; a failed page is
            // asked for again.
            createMap["page"] = (loadedPage + 1).toString()
        }
        // Kept in a local so the callback records the page this request asked for, even if a later
        // call overwrites "page" in the map first.
        val page = createMap["page"]
        if (!TextUtils.isEmpty(key)){
            createMap["key"] = "$key"
        }
        if (!TextUtils.isEmpty(type)){
            createMap["type"] = "$type"
        }
        if (!TextUtils.isEmpty(categoryId)){
            createMap["categoryId"] = "$categoryId"
        }
        if (!TextUtils.isEmpty(startTime)){
            createMap["startTime"] = "$startTime"
        }
        if (!TextUtils.isEmpty(endTime)){
            createMap["endTime"] = "$endTime"
        }
        getNetDataGet("api/Cost/Get", createMap, object : MyRequestCallBack() {
            override fun succeed(info_data: String) {
                lvLoadSucceed(mBind.xlv)
                // page cannot be null here, because both branches above set "page".
                loadedPage = Integer.parseInt(page)
                // On refresh the old rows are dropped before the new ones are appended, so page
                // one replaces the whole list.
                if (isRefresh) {
                    mList.clear()
                    adapter?.notifyDataSetChanged()
                }
                val response = JsonUtils.parseJson(info_data, AccountCostListBean::class.java).response
                // An empty first page shows the empty-data layout. An empty later page falls to
                // the else branch, which hides that layout and turns load-more off.
                if (response.data.size == 0 && isRefresh) {
                    mBind.errorDataLayout.errorDataLayout.visibility = View.VISIBLE
                } else {
                    mBind.errorDataLayout.errorDataLayout.visibility = View.GONE
                    // Load-more stays on only when more than 10 rows arrive: 11 rows enable it,
                    // and exactly 10 disable it.
                    mBind.xlv.setPullLoadEnable(response.data.size > 10)
                    mList.addAll(response.data)
                    // The adapter is built once and holds mList itself, so later loads only need
                    // to notify it.
                    if (adapter == null){
                        adapter = CostListAdapter(mActivity, mList)
                        mBind.xlv.adapter = adapter
                    }else{
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the add screen returned RESULT_OK for request 1111; a cancelled add
        // leaves the list as it is.
        if (1111==requestCode && resultCode== RESULT_OK){
            getNetData(true)
        }
    }
    inner class CostListAdapter(c: Context, l: List<AccountCostListBean>) : LVBaseAdapter<AccountCostListBean>(c, l) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var rowView = convertView
            var holder: CostListHolder

            // A new row is inflated only when no recycled view is given; the holder rides in its
            // tag.
            if (null == rowView) {
                rowView = View.inflate(mActivity, R.layout.item_account_cost_list, null)
                holder = CostListHolder(rowView)
                rowView!!.tag = holder
            } else {
                holder = rowView.tag as CostListHolder
            }
            holder.tvName?.text = adapterList[position].CategoryName.toString()
            holder.tvCreateTime?.text = adapterList[position].CreateTime.toString()
            holder.tvCustomerName?.text = adapterList[position].CustomerName
            // Type 2 shows as a "+" amount in the accent color, and any other type as "-" in red;
            // Money 50 with Type 2 reads "+50".
            if (adapterList[position].Type == 2) {
                holder.tvMoney?.setTextColor(resources.getColor(R.color.colorAccent))
                holder.tvMoney?.text = "+" + adapterList[position].Money
            } else {
                holder.tvMoney?.setTextColor(resources.getColor(R.color.red))
                holder.tvMoney?.text = "-" + adapterList[position].Money
            }
            // The listener is set again on every bind, so a recycled row opens the record at its
            // current position.
            rowView?.setOnClickListener {
                startActivity(Intent(mActivity, CostDetailsActivity::class.java).putExtra("Id", adapterList[position].Id))
            }
            return rowView!!
        }
    }

    /**
     * Finds the four row views once at inflate time, so rebinding a recycled row skips the
     * lookups.
     */
    class CostListHolder(v: View) {
        var tvName: TextView? = v.findViewById(R.id.tvName)
        var tvCustomerName: TextView? = v.findViewById(R.id.tvCustomerName)
        var tvMoney: TextView? = v.findViewById(R.id.tvMoney)
        var tvCreateTime: TextView? = v.findViewById(R.id.tvCreateTime)
    }
}
