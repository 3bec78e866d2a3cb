/*
 * Shows the cost categories fetched page by page from api/CostCategory/Get, and lets the user add,
 * edit or delete one through dialogs that call the matching POST, PUT and DELETE endpoints.
 * addListener wires the header buttons and the list's refresh and load-more callbacks, then starts
 * the first load. getNetData(refresh) writes the page number into the shared createMap and, on
 * success, replaces or extends mList, which the adapter reads directly. Add and edit reload from
 * page 1 afterwards, while delete removes the row in place; add and delete also set RESULT_OK.
 */
package com.galritra.ymt.ui.user

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.base.LVBaseAdapter
import com.galritra.ymt.bean.CostCategoryBean
import com.galritra.ymt.databinding.ActivityPublicListDivider1Binding
import com.galritra.ymt.utils.DialogUtils
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.view.xList.XListView
import org.xutils.http.HttpMethod

//费用科目
class CostCategoryActivity : BaseActivity<ActivityPublicListDivider1Binding>() {

    /**
     * Shared query map for every list request; only its "page" entry is rewritten before each
     * call.
     */
    var createMap: LinkedHashMap<String, String> = createMap()
    var mList: ArrayList<CostCategoryBean> = ArrayList()
    /**
     * Last page that loaded successfully. It is updated only in the success callback, so a failed
     * load-more asks for the same page again.
     */
    var loadedPage = 0
    var adapter: CostCategoryAdapter? = null

    override fun addListener() {
        // The callback's id is 0 for the back action, which closes the screen; any other id opens
        // the add dialog.
        mBind.head.setBack(1, "费用科目", 0, "新增科目"
        ) { id ->
            if (id == 0) {
                finish()
            } else {
                DialogUtils.inputMsgCostCategory(mActivity,mBind.head,"新增科目",null,8){s->
                    val list=s.split("!@#")
                    val bean=CostCategoryBean()
                    bean.Name=list[0]
                    if(list[1]=="支出")bean.Type=1
                    else bean.Type=2
                    getNetData(HttpMethod.POST,"api/CostCategory/Post",object :MyRequestCallBack(){
                        override fun succeed(info: String) {
                            setResult(Activity.RESULT_OK)
                            toast("新增成功")
                            // Reloads from page 1 so the new entry shows up in the order the
                            // server returns.
                            getNetData(true)
                        }
                    },bean)
                }
            }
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

    fun getNetData(refresh: Boolean) {
        if (refresh) {
            createMap!!["page"] = "1"
        } else {
            // Load-more asks for the page after the last one that loaded, so "3" after "2"; a
            // refresh resets it to "1".
            createMap!!["page"] = (loadedPage + 1).toString()
        }
        // Keeps the page this request asked for, so the callback records it even if another call
        // rewrites createMap before the response arrives.
        val page = createMap!!["page"]!!
        getNetDataGet("api/CostCategory/Get", createMap, object : MyRequestCallBack() {
            override fun succeed(info: String) {
                lvLoadSucceed(mBind.xlv)
                loadedPage = page.toInt()
                val response=JsonUtils.parseJson(info, CostCategoryBean::class.java).response
                // A refresh drops the old rows before the new ones are added, so ten fresh items
                // replace the list instead of following it.
                if (refresh) mList.clear()
                // The empty-data layout shows only for an empty refresh. An empty load-more takes
                // the else branch, which keeps the list and turns load-more off, since 0 < 10.
                if(response.data.size==0&&refresh){
                    adapter?.notifyDataSetChanged()
                    mBind.errorDataLayout.errorDataLayout.visibility=View.VISIBLE
                }else{
                    mBind.errorDataLayout.errorDataLayout.visibility=View.GONE
                    // Fewer than 10 items are taken as the last page. For example, a page of 7
                    // turns load-more off, while a page of 10 keeps it on.
                    mBind.xlv.setPullLoadEnable(response.data.size >= 10)
                    mList.addAll(response.data)
                    // The adapter is built once around mList itself; later loads change that same
                    // list and only notify.
                    if (adapter == null) {
                        adapter = CostCategoryAdapter(mActivity, mList)
                        mBind.xlv.adapter = adapter
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Inner so it can reach mActivity, mBind, toast and the request helpers of the activity.
     */
    inner class CostCategoryAdapter(c: Context, list: List<CostCategoryBean>) : LVBaseAdapter<CostCategoryBean>(c, list) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: CostCategoryHolder
            // Inflates a row and caches its holder in the tag only when there is no view to
            // recycle; recycled rows reuse the stored holder.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_cost_category_list, null)
                holder = CostCategoryHolder(convertView)
                convertView!!.tag = holder
            } else {
                holder = convertView.tag as CostCategoryHolder
            }

            // The divider is hidden above the first row only.
            if(position==0){
                holder.vLine?.visibility= View.GONE
            }else{
                holder.vLine?.visibility= View.VISIBLE
            }
            holder.tvName!!.text=adapterList[position].Name
            if(adapterList[position].Type==1){
                holder.tvType!!.text="支出"
                holder.tvType!!.setTextColor(resources.getColor(R.color.red))
            }else{
                holder.tvType!!.setTextColor(resources.getColor(R.color.colorAccent))
                holder.tvType!!.text="收入"
            }

            holder.ivEdit!!.setOnClickListener {
                DialogUtils.inputMsgCostCategory(mActivity,mBind.head,"编辑费用类目",adapterList[position],8){s->
                    val list=s.split("!@#")
                    // Keeps the existing Id so the PUT updates this entry, using the same
                    // label-to-Type rule as adding.
                    var bean=if(list[1]=="支出") CostCategoryBean(list[0],adapterList[position].Id,1) else CostCategoryBean(list[0],adapterList[position].Id,2)
                    getNetData(HttpMethod.PUT,"api/CostCategory/Put",object :MyRequestCallBack(){
                        override fun succeed(info: String) {
                            toast("编辑成功")
                            getNetData(true)
                        }
                    },bean)
                }
            }
            holder.ivDelete!!.setOnClickListener {
                // Only the right button acts; min and left do nothing.
                DialogUtils.confirmTwo(mActivity,mBind.head,"确认删除“"+adapterList[position].Name+"”费用科目吗?",true,object : DialogUtils.ButtomCallBack{
                    override fun min() {

                    }

                    override fun right() {
                        val deleteMap: MutableMap<String, String> = createMap()
                        deleteMap["id"] = adapterList[position].Id
                        getNetData(HttpMethod.DELETE, "api/CostCategory/Delete", deleteMap, object : MyRequestCallBack(){
                            override fun succeed(info: String) {
                                toast("删除成功")
                                setResult(Activity.RESULT_OK)
                                // The row is dropped locally without another fetch, so loadedPage
                                // and the paging stay as they were.
                                adapterList.removeAt(position)
                                notifyDataSetChanged()
                            }
                        },null,true)
                    }

                    override fun left() {

                    }
                })
            }

            return convertView
        }
    }

    /**
     * Caches the row's views so recycled rows skip findViewById; each field is nullable because of
     * the nullable casts.
     */
    class CostCategoryHolder(v: View) {
        var tvName = v.findViewById<View>(R.id.tvName) as TextView?
        var tvType = v.findViewById<View>(R.id.tvType) as TextView?
        var ivEdit = v.findViewById<View>(R.id.ivEdit) as ImageView?
        var ivDelete = v.findViewById<View>(R.id.ivDelete) as ImageView?
        var vLine: View? = v.findViewById<View>(R.id.v_line)
    }

}
