/*
 * Contract for objects that accept an integer state through setState.
 */
package com.valvira.yimei.http;

public interface Stateful {
    void setState(int state);
}
