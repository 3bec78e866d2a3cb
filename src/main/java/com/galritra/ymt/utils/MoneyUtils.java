/*
 * Formats amounts as text with two decimals, rounded half up, with or without a leading yuan sign.
 */
package com.galritra.ymt.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示: 两位小数, 带人民币符号
 */
public class MoneyUtils {

    public static String joinMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            // Null or empty text shows as ￥0.00.
            return joinMoney(0d, true);
        }
        // Parsed from the trimmed text as BigDecimal, so 12.345 gives ￥12.35. Text that is not a
        // number throws NumberFormatException.
        return "￥" + new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String joinMoney(Double money) {
        return joinMoney(money == null ? 0d : money, true);
    }

    /**
     * @param sign false 时只有数字, 可再用 Double.parseDouble 读回
     */
    public static String joinMoney(double money, boolean sign) {
        // valueOf uses the double's shortest decimal form, so 2.675 rounds to 2.68.
        String s = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return sign ? "￥" + s : s;
    }
}
