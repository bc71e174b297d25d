/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.valvira.yimei.view.bean;

public class RegisterBean {
}
