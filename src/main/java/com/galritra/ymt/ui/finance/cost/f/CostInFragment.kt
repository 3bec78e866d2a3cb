/*
 * Builds an income entry form. The user picks an income category and a customer, then adds one or
 * more rows, each pairing a settlement account with an amount, and submits them together. On setup
 * it loads categories and accounts into lists that the pickers later read. It also wires
 * customer-name typing to a remote search shown in a dropdown, and adds one empty row. Rows live
 * in a list of post beans that the row views write into directly, and the views are rebuilt from
 * that list whenever rows are added or removed. Submission checks every row, copies the shared
 * category, customer and description into each, and posts the whole list.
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

class CostInFragment : BaseFragment<FragmentFinanceCostInOrOutBinding>() {
    //2收入
    val type = "2"
    /**
     * Id of the chosen customer. It is cleared on every edit of the customer field and set only
     * when a customer is picked from the dropdown or the selection screen, so typed free text
     * submits with a null id.
     */
    var customerId :String? =null
    /**
     * Created in addListener, so it is null before that runs; the same popup is reused for every
     * search result.
     */
    var listPopupWindow: ListPopupWindow? = null
    /**
     * Rows of the form, one bean per row. Row views write account and amount into these beans, and
     * the submit step fills in the shared fields before posting this list.
     */
    private val mCostPostBeanList = ArrayList<CostPostBean>()
    /**
     * Income categories from the server; positionType indexes into this list.
     */
    val data = ArrayList<CostCategoryBean>()
    /**
     * Settlement accounts for the row picker, with TypeName filled in as they are loaded.
     */
    val accountList = ArrayList<AccountListBean>()

    override fun addListener() {
        listPopupWindow = ListPopupWindow(mActivity)
        mBind.etCustomer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any change drops the id, including the setText done after a selection, so
                // callers must set customerId after setText.
                customerId =null
                // Skips the search when the field is blank or when the text equals the name just
                // chosen, which stops a selection from reopening the dropdown.
                if (!TextUtils.isEmpty(mBind.etCustomer.text.toString().trim()) &&
                    selectTempCustomerName != mBind.etCustomer.text.toString()
                ) {
                    val map = getMap()
                    map["page"] = "1"
                    // Only five matches are requested, the same count used as the threshold for
                    // the dropdown height in showPPP.
                    map["intPageSize"] = "5"
                    map["key"] = mBind.etCustomer.text.toString().trim()
                    getNetData(
                        HttpMethod.GET,
                        "api/Customer/Get",
                        map,
                        object : MyRequestCallBack() {
                            override fun succeed(info_data: String) {
                                val parseJson = JsonUtils.parseJson(
                                    info_data,
                                    CustomerListBean::class.java
                                )
                                // Entries without a name or id are dropped, since a picked entry
                                // supplies both the field text and customerId.
                                val filter = parseJson.response.data.filter {
                                    !TextUtils.isEmpty(it.Name) && !TextUtils.isEmpty(it.Id)
                                }
                                showPPP(filter)
                            }
                        },
                        interceptor = null,
                        onloading = false
                    )
                } else {
                    // Non-blank text equal to the selected name leaves the dropdown as it is; only
                    // clearing the field closes it.
                    if (TextUtils.isEmpty(
                            mBind.etCustomer.text.toString().trim()
                        )
                    )
                        listPopupWindow?.dismiss()
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        getTypeInfo()
        // The first blank row is added in a runnable posted with a 100 ms delay on the bottom
        // layout, so the form starts with one row.
        mBind.llBottom.postDelayed(Runnable {
            mCostPostBeanList.add(CostPostBean())
            initItem()
        }, 100)
    }

    /**
     * Rebuilds every row view from mCostPostBeanList. Each row's listeners capture its index i,
     * which stays valid because every change in the list size is followed by a full rebuild.
     */
    private  fun initItem() {
        mBind.llAddCost.removeAllViews()
        for (i in 0 until mCostPostBeanList.size) {
            val inflate = View.inflate(mActivity, R.layout.fragment_finance_cost_in_or_out_item, null)
            val tvCostAccountName = inflate.findViewById<TextView>(R.id.tvCostAccountName)
            val etMoney=inflate.findViewById<EditText>(R.id.etMoney)
            ViewUtils.setEditMoney(etMoney)
            // Restores saved values. The money watcher is attached afterwards, so restoring the
            // text does not fire it.
            if (!TextUtils.isEmpty(mCostPostBeanList[i].CostAccountName))
                tvCostAccountName.setText(mCostPostBeanList[i].CostAccountName)
            if (!TextUtils.isEmpty(mCostPostBeanList[i].Money))
                etMoney.setText(mCostPostBeanList[i].Money)
            tvCostAccountName.setOnClickListener {
                // Labels read name(type name). The chosen index maps straight back into
                // accountList because map keeps order.
                val list = accountList.map {
                    return@map it.Name +"("+it.TypeName+")"
                }
                val types = list.toTypedArray()
                DialogUtils.SingleSelectDialog(
                    mActivity,
                    "请选择账户",
                    types
                ) { which ->
                    tvCostAccountName.setText(accountList[which].Name)
                    mCostPostBeanList[i].CostAccountName=accountList[which].Name
                    mCostPostBeanList[i].CostAccountId=accountList[which].Id
                }

            }
            etMoney.addTextChangedListener(object :TextWatcher{
                override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable?) {
                  // Every edit writes the trimmed amount back into the row's bean, so the list
                  // holds what is on screen.
                  mCostPostBeanList[i].Money=etMoney.text.toString().trim()
                }

            })
            // Long-pressing a row removes its bean and redraws, which renumbers the remaining
            // rows.
            inflate.setOnLongClickListener {
                mCostPostBeanList.removeAt(i)
                initItem()
                return@setOnLongClickListener true
            }
            mBind.llAddCost.addView(inflate)

        }
    }

    /**
     * 获取收入类型和结算账户
     */
    private fun getTypeInfo() {
        // Both requests run independently, and whichever returns replaces its list wholesale.
        // Int.MAX_VALUE as page size asks for every category of this type in one page.
        var map = getMap()
        map["page"] = "1"
        map["type"] = type
        map["intPageSize"] = Int.MAX_VALUE.toString()
        getNetDataGet("api/CostCategory/Get", map, object : MyRequestCallBack() {
            override fun succeed(info_data: String?) {
                data.clear()
                val parseJson = JsonUtils.parseJson(info_data, CostCategoryBean::class.java)
                data.addAll(parseJson.response.data)
            }
        })

        val map1 = getMap()
        map1["Enable"] = "true"

        getNetDataGet("api/CostAccount/Get", map1, object : MyRequestCallBack() {
            override fun succeed(info_data: String?) {
                accountList.clear()
                val parseJson = JsonUtils.parseJson(info_data, AccountListBean::class.java)
                // The lambda is used only to set TypeName on each account from its numeric Type.
                // It returns true, and the original response list is what gets added. Types
                // outside 1 to 4 keep whatever TypeName they arrived with.
                parseJson.response.data.filter {
                    when (it.Type) {
                        1 -> it.TypeName = "微信"
                        2 -> it.TypeName = "支付宝"
                        3 -> it.TypeName = "银行账户"
                        4 -> it.TypeName = "现金"
                    }
                    return@filter true
                }
                accountList.addAll(parseJson.response.data)
            }
        })
    }

    /**
     * Name of the last customer chosen from a list; the text watcher compares against it to avoid
     * searching again after a selection.
     */
    var selectTempCustomerName: String = ""

    // 显示匹配的客户下拉列表
    internal fun showPPP(data: List<CustomerListBean>) {
        try {
            // Label per customer: name with the phone in brackets when both exist, otherwise
            // whichever is present. Positions in list match positions in data, which the click
            // handler relies on.
            val list = data.map {
                if (!TextUtils.isEmpty(it.Telephone) && !TextUtils.isEmpty(it.Name)) {
                    return@map it.Name + "(" + it.Telephone + ")"
                } else if (!TextUtils.isEmpty(it.Name)) {
                    return@map it.Name
                } else {
                    return@map it.Telephone
                }
            }
            if (list.size > 0) {
                listPopupWindow?.setAdapter(
                    ArrayAdapter<String>(
                        mActivity,
                        R.layout.item_search_history_ppp,
                        list
                    )
                )
                // Order matters here. selectTempCustomerName is set before setText so the watcher
                // skips the search, and customerId is set after it because the watcher clears the
                // id.
                listPopupWindow?.setOnItemClickListener { _, _, position, _ ->
                    selectTempCustomerName = data[position].Name
                    mBind.etCustomer.setText(data[position].Name)
                    customerId = data[position].Id
                    listPopupWindow?.dismiss()
                }
                // Fewer than five entries wrap their content; five or more get a fixed height of
                // 500 pixels.
                if (list.size < 5)
                    listPopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    listPopupWindow?.height = 500
                listPopupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
                listPopupWindow?.anchorView = mBind.etCustomer
                listPopupWindow?.show()
                // Focus goes back to the field so typing can continue while the dropdown is shown.
                mBind.etCustomer.requestFocus()
            } else if (listPopupWindow != null) {
                if (listPopupWindow?.isShowing == true) {
                    listPopupWindow?.dismiss()
                }
            }
        } catch (e: Exception) {
            // Any failure while building or showing the dropdown is logged and the dropdown is
            // closed.
            e.printStackTrace()
            listPopupWindow?.dismiss()
        }
    }

    /**
     * Index into data of the chosen category; it stays -1 until the category dialog is used.
     */
    private var positionType = -1

    /**
     * Click handling for these four views is bound through the xUtils Event annotation.
     */
    @Event(value = [R.id.ivUser, R.id.tvType, R.id.tvNextAdd,R.id.tvAddItem])
    private fun onClick(v: View) {
        if (v.id == R.id.ivUser) {
            // The picked customer comes back in onActivityResult under request code 2222.
            startActivityForResult(
                Intent(mActivity, CustomerListAllSelectActivity::class.java).putExtra(
                    "isSelect",
                    true
                ), 2222
            )
        } else if (v.id == R.id.tvType) {
            var list = data.map {
                return@map it.Name
            }
            // With no categories loaded, this offers to open the category screen instead. Its
            // return under request code 1111 reloads the lists.
            if (list.size == 0) {
                DialogUtils.twoDialog(
                    mActivity,
                    "系统提示",
                    "您没有收入类型,现在去创建？",
                    "去创建",
                    "取消",bottomCallBack = object : DialogUtils.ButtomCallBack {
                        override fun left() {
                            startActivityForResult(
                                Intent(mActivity, CostCategoryActivity::class.java),
                                1111
                            )
                        }

                        override fun min() {

                        }

                        override fun right() {

                        }
                    }
                )
                return
            }
            val types = list.toTypedArray()
            DialogUtils.SingleSelectDialog(
                mActivity,
                "请选择收入类型",
                types
            ) { which ->
                mBind.tvType.setText(data[which].Name)
                positionType = which
            }
        } else if (v.id == R.id.tvAddItem) {
            // Adds a blank row and redraws all rows.
            mCostPostBeanList.add(CostPostBean())
            initItem()
        } else if (v.id == R.id.tvNextAdd) {
            // A non-empty result names a missing required field; it is shown as a toast and stops
            // the submit.
            var s = checkTextViewNull(mBind.tvType, mBind.etCustomer)
            if (!TextUtils.isEmpty(s)) {
                toast(s)
                return
            }
            if (mCostPostBeanList.isEmpty()) {
                toast("请至少添加一条收入")
                return
            }
            // Checks rows in order and stops at the first bad one, numbering rows from 1 in the
            // message.
            for (i in 0 until mCostPostBeanList.size) {
                if (TextUtils.isEmpty(mCostPostBeanList[i].CostAccountName)) {
                    toast("请为 第" + (i + 1) + "条 选择结算账户")
                    return
                }
                if (TextUtils.isEmpty(mCostPostBeanList[i].Money)) {
                    toast("请为 第" + (i + 1) + "条 输入金额")
                    return
                }
                // Money is non-empty here, so the !! holds. The amount must be above zero, so 0 or
                // 0.00 fails. The integer part may have at most eight digits: 12345678.99 passes,
                // while 123456789.5 splits to 123456789, which has nine digits and fails.
                val split = mCostPostBeanList[i].Money!!.split('.')
                if(BigDecimal("0").compareTo(BigDecimal( mCostPostBeanList[i].Money))>=0){
                    toast(mCostPostBeanList[i].CostAccountName +":请输入有效的金额")
                    return
                }
                if(split[0].length>8){
                    toast(mCostPostBeanList[i].CostAccountName +":最多支持千万")
                    return
                }
                // Shared fields are copied onto each row, so every posted record carries the same
                // type, category, customer and description.
                mCostPostBeanList[i].Type=type
                mCostPostBeanList[i].Description=      mBind.etDescription.text.toString().trim()
                mCostPostBeanList[i].CategoryId=  data[positionType].Id
                mCostPostBeanList[i].CategoryName=  data[positionType].Name
                mCostPostBeanList[i].CustomerId=    customerId
                mCostPostBeanList[i].CustomerName=  mBind.etCustomer.text.toString().trim()
            }
            // Posts the full row list. On success the host activity gets RESULT_OK and closes.
            getNetDataPost(
                "api/Cost/Post",
                object : MyRequestCallBack() {
                    override fun succeed(info_data: String?) {
                        mActivity.setResult(Activity.RESULT_OK)
                        toast("新增成功")
                        mActivity.finish()
                    }
                },
                mCostPostBeanList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same ordering as the dropdown selection: the name guard first, then setText, then the
        // id, which the watcher would otherwise clear.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            val bean =
                data?.getSerializableExtra("CustomerListBean") as CustomerListBean
            selectTempCustomerName = bean.Name
            mBind.etCustomer.setText(bean.Name)
            customerId = bean.Id
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // Categories may have been created on that screen, so both lists are fetched again.
            getTypeInfo()
        }
    }
}
