/*
 * Serializable holder of loan counts per status, a total count and a total money string.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoanTipNum implements Serializable {

    /**
     * Same-typed field, so one instance can carry another as its response.
     */
    private LoanTipNum response;

    private int Untreated;
    private int NotUploadData;
    private int Auditing;
    private int NotLoan;
    private int Complete;
    private int LoanTotalCount;
    private String LoanTotalMoney;


}
