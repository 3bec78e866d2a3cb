/*
 * Builds the app's dialogs. Plain AlertDialogs cover simple prompts and single-choice lists, and
 * custom-styled Dialogs built from view bindings cover confirmation and text input. All the
 * text-input variants share showInput. It applies an optional length limit, refuses empty trimmed
 * text with a toast of the field's hint, and otherwise closes the dialog and hands the trimmed
 * text to the caller. Results reach callers through small callback interfaces.
 */
package com.galritra.ymt.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galritra.ymt.R
import com.galritra.ymt.bean.CostCategoryBean
import com.galritra.ymt.databinding.PppConfirmDeleteBinding
import com.galritra.ymt.databinding.PppCostCategoryInputMsgBinding
import com.galritra.ymt.databinding.PppInputMsgBinding
import com.galritra.ymt.databinding.PppInputSpecificationValueBinding

/**
 * 提示框、确认框、单选列表和输入弹窗
 */
object DialogUtils {

    /**
     * 按钮回调: 左按钮 left, 右按钮 (确定) right
     */
    interface ButtomCallBack {
        fun left()
        fun right()
        fun min()
    }

    fun interface SingleDialogCallBack {
        fun selectCallBack(position: Int)
    }

    /**
     * Lets a subclass implement onItemSelected instead of selectCallBack. The index is passed
     * through unchanged.
     */
    abstract class OnSingleSelectListener : SingleDialogCallBack {
        abstract fun onItemSelected(index: Int)

        override fun selectCallBack(position: Int) = onItemSelected(position)
    }

    fun interface EditMsgCallBack {
        fun editMsgCallBack(msg: String)
    }

    /**
     * 一个按钮的提示框, 按钮回调 right
     */
    @JvmStatic
    fun singleDialog(mActivity: Context, title: String?, msg: String?, button: String?, callBack: ButtomCallBack?): Dialog {
        // The dialog is returned already showing, so the caller can dismiss it later. Closing it
        // with back or an outside tap does not call the callback.
        val dialog = AlertDialog.Builder(mActivity)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(button) { _, _ -> callBack?.right() }
            .create()
        dialog.show()
        return dialog
    }

    /**
     * 两个按钮的提示框: left 文字的按钮回调 left, right 文字的按钮回调 right
     */
    @JvmStatic
    fun twoDialog(mActivity: Context, title: String?, msg: String?, left: String?, right: String?, bottomCallBack: ButtomCallBack?): AlertDialog {
        // Each button closes the dialog when tapped. A null callback just closes it.
        val dialog = AlertDialog.Builder(mActivity)
            .setTitle(title)
            .setMessage(msg)
            .setNegativeButton(left) { _, _ -> bottomCallBack?.left() }
            .setPositiveButton(right) { _, _ -> bottomCallBack?.right() }
            .create()
        dialog.show()
        return dialog
    }

    /**
     * 确认框, 确定回调 right
     *
     * @param delete 删除、停用之类的操作: 确定按钮显示为红色
     */
    @JvmStatic
    fun confirmTwo(mActivity: Context, view: View?, msg: String?, delete: Boolean, callBack: ButtomCallBack) {
        // A plain Dialog has no automatic button handling, so each text button below dismisses the
        // dialog itself before it calls back.
        val bind = PppConfirmDeleteBinding.inflate(LayoutInflater.from(mActivity))
        val dialog = dialog(mActivity, bind.root)
        bind.tvContent.text = msg
        // Only the confirm button is recoloured. Otherwise both keep the layout's colours.
        if (delete) bind.tvTwo.setTextColor(Color.RED)
        bind.tvOne.setOnClickListener {
            dialog.dismiss()
            callBack.left()
        }
        bind.tvTwo.setOnClickListener {
            dialog.dismiss()
            callBack.right()
        }
        dialog.show()
    }

    /**
     * Tapping an item closes the list and reports its zero-based index, so the second item gives
     * 1.
     */
    @JvmStatic
    fun SingleSelectDialog(mActivity: Context, title: String?, items: Array<String>, callBack: SingleDialogCallBack) {
        AlertDialog.Builder(mActivity)
            .setTitle(title)
            .setItems(items) { _, which -> callBack.selectCallBack(which) }
            .show()
    }

    @JvmStatic
    fun SingleSelectDialog(mActivity: Context, title: String?, items: List<String>, callBack: SingleDialogCallBack) {
        // Converts the list to an array and shows the same dialog.
        SingleSelectDialog(mActivity, title, items.toTypedArray(), callBack)
    }

    /**
     * 输入一个名称
     *
     * @param type 名称前的标签
     * @param maxLength 最多几个字, 0 为不限
     */
    @JvmStatic
    fun inputMsg(mActivity: Context, view: View?, title: String?, type: String?, msg: String?, maxLength: Int, callBack: EditMsgCallBack) {
        val bind = PppInputMsgBinding.inflate(LayoutInflater.from(mActivity))
        bind.tvTitle.text = title
        bind.tvType.text = type
        // The lambda adapts the callback interface to showInput's plain function parameter.
        showInput(mActivity, bind.root, bind.etMsg, msg, maxLength, bind.tvOne, bind.tvTwo) { callBack.editMsgCallBack(it) }
    }

    /**
     * 给一个类目新增子类
     *
     * @param parentName 上级类目
     */
    @JvmStatic
    fun inputMsgCategory(mActivity: Context, view: View?, title: String?, parentName: String?, msg: String?, maxLength: Int, callBack: EditMsgCallBack) {
        // Same layout and behaviour as inputMsg, with the parent name shown as the label.
        inputMsg(mActivity, view, title, parentName, msg, maxLength, callBack)
    }

    /**
     * 输入规格的一个属性值
     *
     * @param specification 所属规格
     */
    @JvmStatic
    fun inputMsgProperty(mActivity: Context, view: View?, title: String?, specification: String?, msg: String?, maxLength: Int, callBack: EditMsgCallBack) {
        val bind = PppInputSpecificationValueBinding.inflate(LayoutInflater.from(mActivity))
        bind.tvTitle.text = title
        bind.tvSpecificationMsg.text = specification
        showInput(mActivity, bind.root, bind.etMsg, msg, maxLength, bind.tvOne, bind.tvTwo) { callBack.editMsgCallBack(it) }
    }

    /**
     * 新增或编辑费用科目, 回调 "名称!@#支出" 或 "名称!@#收入"
     *
     * @param bean 编辑时的科目, 新增时为 null
     */
    @JvmStatic
    fun inputMsgCostCategory(mActivity: Context, view: View?, title: String?, bean: CostCategoryBean?, maxLength: Int, callBack: EditMsgCallBack) {
        val bind = PppCostCategoryInputMsgBinding.inflate(LayoutInflater.from(mActivity))
        bind.tvTitle.text = title
        // A new entry starts as expense. An existing one shows expense only when its Type is 1,
        // and any other Type shows income.
        bind.tvType.text = if (bean == null || bean.Type == 1) "支出" else "收入"
        // Tapping the label switches between the two words. Any text other than the expense word
        // becomes the expense word.
        bind.tvType.setOnClickListener { bind.tvType.text = if (bind.tvType.text == "支出") "收入" else "支出" }
        showInput(mActivity, bind.root, bind.etName, bean?.Name, maxLength, bind.tvOne, bind.tvTwo) {
            // The label is read at confirm time, so the result reflects the last toggle. A name
            // Rent with the income label gives Rent, then !@#, then that label, and the caller
            // splits on !@#.
            callBack.editMsgCallBack(it + "!@#" + bind.tvType.text)
        }
    }

    private fun showInput(context: Context, root: View, editText: EditText, msg: String?, maxLength: Int, cancel: View, ok: View, done: (String) -> Unit) {
        val dialog = dialog(context, root)
        // Set before setText so that a prefilled msg longer than the limit is cut to it. A limit
        // of 0 or less leaves the field's own filters untouched.
        if (maxLength > 0) editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText.setText(msg)
        cancel.setOnClickListener { dialog.dismiss() }
        ok.setOnClickListener {
            // Trimming means input made only of whitespace counts as empty.
            val text = editText.text.toString().trim()
            if (TextUtils.isEmpty(text)) {
                // The toast text is the field's hint, so each layout's hint serves as its error
                // message.
                Toast.makeText(context, editText.hint, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The dialog closes only on valid input, so the user can correct the text and confirm
            // again.
            dialog.dismiss()
            done(text)
        }
        dialog.show()
    }

    private fun dialog(context: Context, view: View): Dialog {
        // Every custom dialog here uses the customDialog style.
        val dialog = Dialog(context, R.style.customDialog)
        dialog.setContentView(view)
        return dialog
    }
}
