/*
 * Immutable value built in one constructor call; the amount is kept as the caller's String, with
 * no parsing or rounding here.
 */
package com.alsania.models;

/** One product line (serial number, Atom product id, amount) of an Atom payment request. */
public class AtomProduct {

    private final String mNo;
    private final String mProductId;
    private final String mAmount;

    public AtomProduct(String no, String productId, String amount) {
        mNo = no;
        mProductId = productId;
        mAmount = amount;
    }

    public String getNo() {
        return mNo;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getAmount() {
        return mAmount;
    }
}
