/*
 * Shows a paged, pull-to-refresh list of funding accounts loaded from api/CostAccount/Get, plus a
 * full-screen popup form for adding or editing one. addListener reads the isResult extra, wires
 * the header and list listeners, then loads page 1. getNetData(Boolean) fills the shared mList
 * that the inner adapter renders. A row tap either returns that account to the caller or opens
 * AccountDetailsActivity, whose OK result triggers a reload. A long press opens the edit form, and
 * a successful POST or PUT also reloads from page 1.
 */
package com.galritra.ymt.ui.finance.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.base.LVBaseAdapter
import com.galritra.ymt.bean.AccountListBean
import com.galritra.ymt.databinding.ActivityPublicListDivider10Binding
import com.galritra.ymt.utils.DialogUtils
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.view.ViewUtils
import com.galritra.ymt.view.xList.XListView

import org.xutils.http.HttpMethod

class AccountListActivity : BaseActivity<ActivityPublicListDivider10Binding>() {


    /**
     * Built on the first load that returns rows, over mList; later loads only call
     * notifyDataSetChanged on it.
     */
    var adapter: AccountListAdapter? = null

    /**
     * When true, a row tap ends this screen with the tapped account as its result instead of
     * opening its details.
     */
    var isResult = false
    /**
     * Request parameters reused for every list load; getNetData rewrites only the page entry.
     */
    var createMap = createMap()
    var mList = ArrayList<AccountListBean>()
    /**
     * Page number of the last successful load, 0 until one succeeds; load-more builds the next
     * page number from it.
     */
    var loadedPage = 0

    override fun addListener() {
        isResult = intent.getBooleanExtra("isResult", false)
        // The callback argument tells which header button was tapped: 0 closes the screen, and any
        // other value opens an empty add form.
        mBind.head.setBack(1, "资金账户", 0, "新增账户") {
            if (it == 0) {
                finish()
            } else {
                //新增资金账户
                addOrUpdateAccount(null)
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

    //新增修改账户
    private fun addOrUpdateAccount(accountListBean: AccountListBean?) {

        // A null bean builds the add form; a non-null one pre-fills the form and lends its Id to
        // the PUT request.
        var conentView = View.inflate(mActivity, R.layout.ppp_add_account, null)
        var tvTitle = conentView.findViewById<TextView>(R.id.tvTitle)
        var etName = conentView.findViewById<EditText>(R.id.etName)
        var tvType = conentView.findViewById<TextView>(R.id.tvType)
        var etMoney = conentView.findViewById<EditText>(R.id.etMoney)
        var st = conentView.findViewById<Switch>(R.id.st)
        var tvOne = conentView.findViewById<TextView>(R.id.tvOne)
        var tvTwo = conentView.findViewById<TextView>(R.id.tvTwo)
        var popupWindow = PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if(accountListBean != null)
        {
            tvTitle.text="编辑账户"
            etName.setText(accountListBean.Name)
            // Type codes 1 to 4 map to the same labels that the save handler maps back; any other
            // code leaves tvType empty, and saving is then refused.
            when(accountListBean.Type){
                1->tvType.text="微信"
                2->tvType.text="支付宝"
                3->tvType.text="银行账户"
                4->tvType.text="现金"
            }
            st.isChecked=accountListBean.Enable
            etMoney.setText(accountListBean.Money)
            // Type 4 accounts keep their name and type fixed; the type click handler below refuses
            // them too.
            if(accountListBean.Type==4)
            {
                ViewUtils.editTextNoInput(etName)
                ViewUtils.setImageTextRight(mActivity,tvType,0)
            }
            // The opening amount can't be typed into when editing, but its value is still sent
            // back in the PUT body.
            ViewUtils.editTextNoInput(etMoney)
        } else{
            tvTitle.text="新增账户"
        }
        tvOne.setOnClickListener {
            ViewUtils.closeSoftInputFromWindow(etName, mActivity)
            popupWindow.dismiss()
        }
        tvType.setOnClickListener {
            if(accountListBean!=null&&accountListBean.Type==4){
                toast("现金不允许编辑")
                return@setOnClickListener
            }
            ViewUtils.closeSoftInputFromWindow(etName, mActivity)
            // The picker offers only types 1 to 3, so a type 4 label can only come from editing an
            // account that already has it.
            var ss = arrayOf("微信", "支付宝", "银行账户")
            DialogUtils.SingleSelectDialog(mActivity, "请选择账户类型", ss) {
                tvType.text = ss[it]
            }
        }
        tvTwo.setOnClickListener {
            if(TextUtils.isEmpty(etName.text.toString().trim())){
                Toast.makeText(mActivity,"请输入科目名称",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(tvType.text.toString().trim())){
                Toast.makeText(mActivity,"请选择账户类型",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(etMoney.text.toString().trim())){
                Toast.makeText(mActivity,"请输入期初金额",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Limits the integer part to 8 digits, so "12345678.5" passes and "123456789" is
            // rejected; this split uses the untrimmed text.
            if(etMoney.text.toString().split(".")[0].length>8)
            {
                toast("最多支持千万")
                return@setOnClickListener
            }
            val accountBean = AccountListBean()
            accountBean.Name = etName.text.toString().trim()
            // Maps the label back to its code; any label other than the first three becomes 4.
            accountBean.Type = when(tvType.text.toString().trim()){
                "微信"->1
                "支付宝"->2
                "银行账户"->3
                else->4
            }

            accountBean.Enable = st.isChecked
            accountBean.Money = etMoney.text.toString().trim()
            // In both branches the popup closes and the list reloads only inside succeed, so the
            // form keeps its input until the server accepts it.
            if(accountListBean==null)
            {
                getNetData(HttpMethod.POST,"api/CostAccount/Post",object : MyRequestCallBack(){
                    override fun succeed(info_data: String) {
                        toast("新增成功")
                        ViewUtils.closeSoftInputFromWindow(etName, mActivity)
                        popupWindow.dismiss()
                        getNetData(true)
                    }
                },accountBean)
            }else{
                accountBean.Id = accountListBean.Id
                getNetData(HttpMethod.PUT,"api/CostAccount/Put",object : MyRequestCallBack(){
                    override fun succeed(info_data: String) {
                        toast("编辑成功")
                        ViewUtils.closeSoftInputFromWindow(etName, mActivity)
                        popupWindow.dismiss()
                        getNetData(true)
                    }
                },accountBean)

            }
        }
        conentView.setOnClickListener { }
        popupWindow.isFocusable = true;
        popupWindow.setBackgroundDrawable(ColorDrawable(0));
        popupWindow.isOutsideTouchable = true;
        popupWindow.showAtLocation(
                mBind.head,
                Gravity.CENTER, 0, 0);
    }

    inner class AccountListAdapter(c: Context, list: List<AccountListBean>) : LVBaseAdapter<AccountListBean>(c, list) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var holder: CostCategoryHolder
            val view: View
            if (convertView == null) {
                view = View.inflate(mActivity, R.layout.item_account_list, null)
                holder = CostCategoryHolder(view)
                view.tag = holder

            } else {
                holder = convertView.tag as CostCategoryHolder
                view = convertView
            }

            // Names over 11 characters are masked: a 15-character name gives l = 11, so it shows
            // characters 0 to 3, then "****", then 11 to 14, then the type name in parentheses.
            if(adapterList[position].Name.length>11)
            {
                var l = adapterList[position].Name.length - 4
                holder.tvName?.text = adapterList[position].Name.substring(0, 4)+"****"+adapterList[position].Name.substring(l)+"("+adapterList[position].TypeName+")"
            } else {
                holder.tvName?.text = adapterList[position].Name+"("+adapterList[position].TypeName+")"
            }
            holder.tvMoney?.text = "￥" + adapterList[position].TotalBalance
            // Listeners are set again on every bind, so a recycled row acts on its current
            // position, not on the one it was first built for.
            view.setOnClickListener {
                if (isResult) {
                    val intent = android.content.Intent()
                    intent.putExtra("accountList", adapterList[position])
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // Request code 1111 is matched in onActivityResult, which reloads page 1 when
                    // the details screen returns OK.
                    startActivityForResult(Intent(mActivity, AccountDetailsActivity::class.java).putExtra("id", adapterList[position].Id),1111)
                }

            }

            holder.tvEnable?.visibility = View.VISIBLE
            if(adapterList[position].Enable)
            {
                holder.tvEnable?.text = " 正常 "
                holder.tvEnable?.setBackgroundResource(R.drawable.rectangle_border_theme_min)
                holder.tvEnable?.setTextColor(resources.getColor(R.color.colorAccent))


            } else{
                holder.tvEnable?.text = "已禁用"
                holder.tvEnable?.setBackgroundResource(R.drawable.rectangle_border_read_min)
                holder.tvEnable?.setTextColor(resources.getColor(R.color.red))
            }

            // Returning true consumes the long press, so the plain click listener doesn't also
            // fire.
            view.setOnLongClickListener {
                //修改账户

               addOrUpdateAccount(adapterList[position])
                return@setOnLongClickListener true
            }


            return view
        }
    }

    /**
     * Holds the three row views, looked up once per inflated row and kept in the view's tag for
     * reuse.
     */
    class CostCategoryHolder(v: View) {
        var tvName: TextView? = null
        var tvMoney:TextView?=null
        var tvEnable:TextView?=null
        init {
            tvName = v.findViewById(R.id.tvName)
            tvMoney = v.findViewById(R.id.tvMoney)
            tvEnable = v.findViewById(R.id.tvEnable)
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            getNetData(true)
        }
    }

    /**
     * Refresh asks for page 1 and load-more asks for loadedPage + 1; the page is read into a local
     * before the request so the callback records the page it actually asked for.
     */
    fun getNetData(isRefresh: Boolean) {
        if (isRefresh) {
            createMap["page"] = "1"
        } else {
            // Load-more asks for the page after the last one that loaded, so a failed page is
            // asked for again.
            createMap["page"] = (loadedPage + 1).toString()
        }
        val page = createMap["page"]!!
        getNetDataGet("api/CostAccount/Get", createMap, object : MyRequestCallBack() {
            override fun succeed(info_data: String) {
                lvLoadSucceed(mBind.xlv)
                loadedPage = page.toInt()
                if (isRefresh) {
                    // Rows are cleared only after a refresh succeeds, so a failed refresh leaves
                    // the old list on screen.
                    mList.clear()
                }
                val bean = JsonUtils.parseJson(info_data, AccountListBean::class.java).response
                // The predicate always returns true, so newBeans keeps every row; the pass fills
                // each row's TypeName from its Type code for the row label.
                var newBeans = bean.data.filter {
                    when(it.Type){
                        1->it.TypeName="微信"
                        2->it.TypeName="支付宝"
                        3->it.TypeName="银行账户"
                        4->it.TypeName="现金"
                    }
                    true
                }
                // An empty refresh shows the empty-data layout over the now-cleared list; an empty
                // load-more page goes to the else branch, hides that layout and adds nothing.
                if (bean.data.size == 0 && isRefresh) {
                    mBind.errorDataLayout.errorDataLayout.visibility = View.VISIBLE
                    adapter?.notifyDataSetChanged()
                } else {
                    mBind.errorDataLayout.errorDataLayout.visibility = View.GONE
                    //加载更多显示
                    mBind.xlv.setPullLoadEnable(bean.data.size > 10)
                    mList.addAll(newBeans)
                    if (adapter == null) {

                        adapter = AccountListAdapter(mActivity, mList)
                        mBind.xlv.adapter = adapter
                    } else {
                        adapter?.notifyDataSetChanged()
                    }

                }
            }
        })
    }

}
