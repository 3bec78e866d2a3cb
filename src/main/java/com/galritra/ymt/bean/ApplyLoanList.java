package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ApplyLoanList implements Serializable {
    /**
     * One type serves as both wrapper and record: response and data hold further ApplyLoanList
     * instances, so a single class covers the envelope and its items.
     */
    private ApplyLoanList response;
    private List<ApplyLoanList> data;
    private String Id; //贷款或还款id
    private String Code; //贷款或还款编号
    private String RepaymentCode; //还款单号
    private String LoansCompanyId; //融资机构id
    /**
     * Amounts and times are kept as strings, so no number or date parsing happens here.
     */
    private String LoanMoney; //申请额度
    private String RealLoanMoney; //放款额度
    private String CompleteTime; //完成时间
    private String RepaymentTime; //还款日期
    private String Remark; //审核说明
    private String CancelRemark; //申请撤销备注
    private String Source;//0PC；1WAP；2安卓；3IOS
    private String ConfirmId; //初审人id
    private String ConfirmBy; //初审人名字
    private String ConfirmTime; //初审时间
    private String DataConfirmId; //复核人id
    private String DataConfirmBy; //复核人名字
    private String DataConfirmTime; //复核时间
    private String DataAuditId; //审核人id
    private String DataAuditBy; //审核人名字
    private String DataAuditTime; //审核时间
    private String ConfirmLoanMoney; //贷款审批额度
    private String DataCount; //贷款到账日期
    private String CreateTime; //申请日期
    private String ProductId; //产品Id
    private String ProductName; //产品名称
    private String PlatformName; //平台名称
    private String Contact; //联系人
    private String TelePhone; //联系电话
    private String LoanCycle; //贷款周期
    private String RepaymentMethod; //还款方式
    private String ProductPic; //产品图标
    /**
     * State is a primitive and reads 0 when never set.
     */
    private int State; //状态
    private String IdentityCard; //身份证
    private String Household; //户口本
    private String License; //营业执照
    private String Marriage; //结婚证
    private String HouseProperty; //房产证
    /**
     * These document flags are primitives and default to false, unlike the string document fields
     * above.
     */
    private boolean CreditProve; //信用证明
    private boolean BusinessRecord; //企业征信记录
    private boolean LeaseContract; //门面租赁合同
    private boolean SalesContract; //买卖合同
    private boolean WarehouseOutContract; //出入库流水
}
