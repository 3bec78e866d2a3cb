/*
 * Runs an expense entry form: a customer field with live search suggestions, an expense category
 * picker, and a list of rows that each pair a settlement account with an amount. addListener wires
 * the customer search, loads categories and accounts through getTypeInfo, and adds one empty row
 * after a short delay. mCostPostBeanList backs the rows, and initItem rebuilds every row view from
 * it, with each row's listeners writing the account and amount back into the bean at that row's
 * index. On submit, onClick checks the header fields and every row, copies the shared fields into
 * each bean and posts the whole list. onActivityResult takes back a customer picked on another
 * screen and reloads categories after one is created.
 */
package com.galritra.ymt.ui.finance.cost.f

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow

import com.galritra.ymt.R
import com.galritra.ymt.base.BaseFragment
import com.galritra.ymt.bean.AccountListBean
import com.galritra.ymt.bean.CostCategoryBean
import com.galritra.ymt.bean.CostPostBean
import com.galritra.ymt.bean.CustomerListBean
import com.galritra.ymt.databinding.FragmentFinanceCostInOrOutBinding
import com.galritra.ymt.ui.user.CostCategoryActivity
import com.galritra.ymt.ui.user.CustomerListAllSelectActivity
import com.galritra.ymt.utils.DialogUtils
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.view.ViewUtils

import java.math.BigDecimal

import org.xutils.http.HttpMethod
import org.xutils.view.annotation.Event

class CostOutFragment : BaseFragment<FragmentFinanceCostInOrOutBinding>() {
    /**
     * Sent as the category query filter and stamped into every posted bean's Type.
     */
    val type = "1" //1支出
    var listPopupWindow: ListPopupWindow? = null //客户下拉

    /**
     * This list holds the rows and their data, while the row views are thrown away and rebuilt
     * from it, so an edit must be written here to survive a rebuild and to be submitted.
     */
    private val mCostPostBeanList: MutableList<CostPostBean> = ArrayList<CostPostBean>()
    /**
     * Set only when a customer is picked, either from the popup or from the selection screen, and
     * cleared on every text change, so typed free text is submitted with a null id.
     */
    var customerId: String? = null

    val data = ArrayList<CostCategoryBean>()
    val accountList = ArrayList<AccountListBean>()
    /**
     * Holds the name just picked, so the setText that follows a pick does not start another
     * search.
     */
    var selectTempCustomerName = ""

    override fun addListener() {
        listPopupWindow = ListPopupWindow(mActivity)

        mBind.etCustomer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // This also runs for the programmatic setText after a pick, which is why both pick
                // paths assign customerId after calling setText.
                customerId = null
                // Searches only for non-blank text that differs from the last picked name; after
                // "Li" is picked both values are "Li", so no request is sent.
                if (!TextUtils.isEmpty(mBind.etCustomer.text.toString().trim())
                    && selectTempCustomerName != mBind.etCustomer.text.toString()
                ) {
                    val map: MutableMap<String, String> = getMap()
                    map.put("page", "1")
                    map.put("intPageSize", "5")
                    map.put("key", mBind.etCustomer.text.toString().trim())
                    getNetData(HttpMethod.GET, "api/Customer/Get", map, object : MyRequestCallBack() {
                        override fun succeed(info_data: String) {
                            val data = JsonUtils.parseJson(info_data, CustomerListBean::class.java).response.data
                            // Entries without a Name or an Id are dropped before display, so a
                            // popup click always yields both.
                            showPPP(data.filter {!TextUtils.isEmpty(it.Name)&&!TextUtils.isEmpty(it.Id) })
                        }
                    }, null, false)
                } else {
                    // Non-blank text equal to the picked name leaves the popup as it is, and only
                    // blank text closes it.
                    if (TextUtils.isEmpty(mBind.etCustomer.text.toString().trim())) {
                        listPopupWindow?.dismiss()
                    }
                }
            }
        })

        getTypeInfo()

        // Posted on llBottom with a 100 ms delay, so the form shows one row to fill.
        mBind.llBottom.postDelayed({
            run {
                mCostPostBeanList.add(CostPostBean())
                initItem()
            }
        }, 100)
    }

    /**
     * Each listener captures index i, which stays valid because every add or remove calls this
     * again and captures the indices afresh.
     */
    private fun initItem() {
        mBind.llAddCost.removeAllViews()
        for (i in 0 until mCostPostBeanList.size) {
            val view = View.inflate(mActivity, R.layout.fragment_finance_cost_in_or_out_item, null)
            val tvCostAccountName = view.findViewById<TextView>(R.id.tvCostAccountName)
            val etMoney = view.findViewById<EditText>(R.id.etMoney)
            ViewUtils.setEditMoney(etMoney)
            tvCostAccountName.text = mCostPostBeanList[i].CostAccountName
            // The amount is restored before its watcher is attached, so the restore does not write
            // back into the bean.
            etMoney.setText(mCostPostBeanList[i].Money)
            tvCostAccountName.setOnClickListener {
                // The dialog shows "Name(TypeName)" but the row shows only Name, and the chosen
                // index maps straight back into accountList.
                val list = accountList.map { it.Name + "(" + it.TypeName + ")" }
                DialogUtils.SingleSelectDialog(mActivity, "请选择账户", list.toTypedArray()) { index ->
                    tvCostAccountName.text = accountList[index].Name
                    mCostPostBeanList[i].CostAccountName = accountList[index].Name
                    mCostPostBeanList[i].CostAccountId = accountList[index].Id
                }
            }
            etMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    mCostPostBeanList[i].Money = etMoney.text.toString().trim()
                }
            })
            // A long press deletes the row and then rebuilds all rows, because later rows shift
            // down: removing index 0 of three turns the old index 2 into index 1.
            view.setOnLongClickListener {
                mCostPostBeanList.removeAt(i)
                initItem()
                true
            }
            mBind.llAddCost.addView(view)
        }
    }

    /**
     * Sends two independent GETs that fill data and accountList. The pickers read these lists at
     * click time, so a picker opened before its response arrives shows an empty or old list.
     */
    private fun getTypeInfo() {
        var map = getMap()
        map.put("page", "1")
        map.put("type", type)
        // Asks for one page of size Int.MAX_VALUE so that all categories arrive at once.
        map.put("intPageSize", Integer.MAX_VALUE.toString() + "")
        getNetDataGet("api/CostCategory/Get", map, object : MyRequestCallBack() {
            override fun succeed(info_data: String?) {
                // Clears the list first, so a reload after a category is created replaces the
                // entries instead of adding them twice.
                data.clear()
                val r = JsonUtils.parseJson(info_data, CostCategoryBean::class.java).response.data
                data.addAll(r)
            }
        })

        map = getMap()
        map.put("Enable", "true")
        getNetDataGet("api/CostAccount/Get", map, object : MyRequestCallBack() {
            override fun succeed(info_data: String?) {
                accountList.clear()
                val list = JsonUtils.parseJson(info_data, AccountListBean::class.java).response.data

                // The filter always returns true and is only used to set TypeName in place from
                // Type 1 to 4; any other Type keeps its parsed TypeName.
                accountList.addAll(list.filter {
                    when (it.Type) {
                        1 -> {
                            it.TypeName = "微信"
                        }
                        2 -> {
                            it.TypeName = "支付宝"
                        }
                        3 -> {
                            it.TypeName = "银行账户"
                        }
                        4 -> {
                            it.TypeName = "现金"
                        }
                    }
                    return@filter true
                })
            }
        })
    }

    /**
     * 显示下拉框
     *
     * @param data
     */
    fun showPPP(data: List<CustomerListBean>) {
        try {
            // Label order: "Name(Telephone)" when both are present, otherwise Name, otherwise
            // Telephone.
            val list = data.map {
                if (!TextUtils.isEmpty(it.Telephone)&&!TextUtils.isEmpty(it.Name)) {
                    it.Name + "(" + it.Telephone + ")"
                } else if (!TextUtils.isEmpty(it.Name)) {
                    it.Name
                } else {
                    it.Telephone
                }
            }

            if (list.size > 0) {
                val arr = ArrayAdapter(mActivity, R.layout.item_search_history_ppp, list)
                listPopupWindow?.setAdapter(arr)
                // position indexes data directly because map keeps the same order and size.
                listPopupWindow?.setOnItemClickListener { parent, view, position, id ->
                    selectTempCustomerName = data[position].Name
                    mBind.etCustomer.setText(data[position].Name)
                    customerId = data[position].Id
                    listPopupWindow?.dismiss()
                }

                // Up to four results wrap their content, and five (a full search page) get a fixed
                // 500 px height.
                if (list.size < 5) {
                    listPopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    listPopupWindow?.height = 500
                }
                listPopupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
                listPopupWindow?.anchorView = mBind.etCustomer
                listPopupWindow?.show()
                mBind.etCustomer.requestFocus()
            } else {
                if (listPopupWindow != null) {
                    if (listPopupWindow!!.isShowing) {
                        listPopupWindow!!.dismiss()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            listPopupWindow?.dismiss()
        }
    }

    /**
     * Index into data of the chosen category, -1 until the user picks one.
     */
    private var positionType = -1 //支出类
    var positionTAccount = -1 //结算账户

    @Event(
        value = [R.id.tvNextAdd, R.id.tvAddItem, R.id.tvType, R.id.ivUser]
    )
    private fun onClick(v: View) {
        if (v.id == R.id.ivUser) {
            // Request code 2222 is matched in onActivityResult to read the chosen
            // CustomerListBean.
            startActivityForResult(
                Intent(mActivity, CustomerListAllSelectActivity::class.java)
                    .putExtra("isSelect", true),
                2222
            )
        } else if (v.id == R.id.tvType) {
            val list = data.map { it.Name }
            // With no categories loaded, the user is offered to create one, and a successful
            // return on 1111 reloads the lists.
            if (list.size == 0) {
                DialogUtils.twoDialog(mActivity, "系统提示", "您没有支出类型,现在去创建？", "去创建", "取消", object : DialogUtils.ButtomCallBack {
                    override fun left() {
                        startActivityForResult(
                            Intent(mActivity, CostCategoryActivity::class.java),
                            1111
                        )
                    }

                    override fun min() {}
                    override fun right() {}
                })
                return
            }

            DialogUtils.SingleSelectDialog(mActivity, "请选择支出类型", list.toTypedArray()) { index ->
                mBind.tvType.text = data[index].Name
                positionType = index
            }
        } else if (v.id == R.id.tvAddItem) {
            mCostPostBeanList.add(CostPostBean())
            initItem()
        } else if (v.id == R.id.tvNextAdd) {
            // A non-empty message from checkTextViewNull is shown and stops the submit.
            val s = checkTextViewNull(mBind.tvType, mBind.etCustomer)
            if (!TextUtils.isEmpty(s)) {
                toast(s)
                return
            }
            if (mCostPostBeanList.isEmpty()) {
                toast("请添加至少一条支出")
                return
            }
            // Rows are checked in order and the first failure stops the submit, reported with a
            // 1-based row number.
            for (i in 0 until mCostPostBeanList.size) {
                if (TextUtils.isEmpty(mCostPostBeanList[i].CostAccountName)) {
                    toast("请为 " + "第" + (i + 1) + "条 " + "选择结算账户")
                    return
                } else if (TextUtils.isEmpty(mCostPostBeanList[i].Money)) {
                    toast("请为 " + "第" + (i + 1) + "条 " + "输入金额")
                    return
                } else {
                    val s2: String = mCostPostBeanList[i].Money
                    // The part before the dot limits the size: "123456789.5" has 9 digits and is
                    // rejected, while "99999999.99" passes.
                    val split = s2.split('.')
                    // The amount must be above zero, so "0" and "0.00" are both rejected.
                    if (BigDecimal("0").compareTo(BigDecimal(mCostPostBeanList[i].Money)) >= 0) {
                        toast(mCostPostBeanList[i].CostAccountName + ":请输入有效的金额")
                        return
                    } else if (split[0].length > 8) {
                        toast(mCostPostBeanList[i].CostAccountName + ":最多支持千万")
                        return
                    }
                    // The list is posted as is, so each bean gets its own copy of the type,
                    // description, category and customer.
                    mCostPostBeanList[i].Type = type
                    mCostPostBeanList[i].Description = mBind.etDescription.text.toString().trim()
                    mCostPostBeanList[i].CategoryId = data[positionType].Id
                    mCostPostBeanList[i].CategoryName = data[positionType].Name
                    mCostPostBeanList[i].CustomerId = customerId
                    mCostPostBeanList[i].CustomerName = mBind.etCustomer.text.toString().trim()
                }
            }

            // On success the host activity gets RESULT_OK and is finished.
            getNetDataPost("api/Cost/Post", object : MyRequestCallBack() {
                override fun succeed(info_data: String?) {
                    mActivity.setResult(Activity.RESULT_OK)
                    toast("新增成功")
                    mActivity.finish()
                }
            }, mCostPostBeanList)
        }
    }

    /**
     * activity 响应
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            // Follows the same order as the popup path: the name is set before setText and the id
            // after it.
            val bean = data?.getSerializableExtra("CustomerListBean") as CustomerListBean
            selectTempCustomerName = bean.Name
            mBind.etCustomer.setText(bean.Name)
            customerId = bean.Id
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // Reloads both categories and accounts, and positionType keeps its earlier index.
            getTypeInfo()
        }
    }
}
