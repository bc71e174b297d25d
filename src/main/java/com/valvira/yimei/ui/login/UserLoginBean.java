/*
 * Serializable bean carrying a CustomerBean, two int fields and two strings, a login name and a
 * token. Both String getters pass their field through StringUtils.emptyIf instead of returning it
 * directly, while toString prints the raw fields, so the two views of the same object can differ.
 */
package com.valvira.yimei.ui.login;

import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.StringUtils;

import java.io.Serializable;

public class UserLoginBean implements Serializable {
    private int isBanding;
    private CustomerBean customer;
    private int supId;
    private String loginName;

    public int getIsBanding() {
        return isBanding;
    }

    public void setIsBanding(int isBanding) {
        this.isBanding = isBanding;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public int getSupId() {
        return supId;
    }

    public void setSupId(int supId) {
        this.supId = supId;
    }

    public String getLoginName() {
        return StringUtils.emptyIf(loginName);
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        return StringUtils.emptyIf(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Declared after its accessors but still an ordinary instance field, so it is serialized along
     * with the others.
     */
    private String token;

    @Override
    public String toString() {
        // Uses the raw loginName and token fields, not the getters; a null customer
        // is printed as "null".
        return "UserLoginBean{" +
                "customer=" + customer +
                ", supId=" + supId +
                ", loginName='" + loginName + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
