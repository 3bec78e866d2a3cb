/*
 * Serializable report data with public String fields and no accessors. The type nests itself:
 * response wraps the payload, Income and Expenditure hold sections with their amounts, and Details
 * lists the rows.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报表页面对象
 */

public class ReportBean implements Serializable {

    public ReportBean response;
    public String Date;
    public String Money;
    public String SalesAmount;
    public String CostAmount;
    public String ProfitAmount;
    public String ProfitRate;
    public String Name;
    public String TotalAmount;
    public ReportBean Income;
    public String IncomeAmount;
    public ReportBean Expenditure;
    public String ExpenditureAmount;
    public List<ReportBean> Details;

}
