package com.galritra.ymt.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Used both as the response wrapper and as the nested paid/receivable totals.
 */
@Data
public class FinanceHomeBean  implements Serializable {

    private FinanceHomeBean response;

    /**
     * Paid and Receivable reuse this class for their totals, which are held as strings.
     */
    private FinanceHomeBean Paid;
    private String CustomerNum;
    private String ReturnTotalAmount;
    private String TotalAmount;

    private FinanceHomeBean Receivable;
}
