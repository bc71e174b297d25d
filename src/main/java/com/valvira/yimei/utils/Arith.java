/*
 * Rounds a double to a chosen number of decimals through BigDecimal, half up.
 */
package com.valvira.yimei.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算
 */
public class Arith {

    /**
     * 四舍五入到小数点后 scale 位，例如 round(1.005, 2) = 1.01
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Building from Double.toString uses the short decimal text rather than the exact binary
        // value, which for many halfway inputs lies just below the midpoint and would round down.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
