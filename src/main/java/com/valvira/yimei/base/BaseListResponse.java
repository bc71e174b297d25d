/*
 * Response envelope for list results, holding time, status and msg with data as BaseListData<T>.
 * getMsg falls back to the localized httpDataError string when msg is empty, and isData tells
 * whether data was present.
 */
package com.valvira.yimei.base;

import com.valvira.yimei.R;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.UiUtils;

import java.io.Serializable;

/**
 * {@link BaseResponse}的List类型
 */
public class BaseListResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public long time;
    public int status;
    public String msg;
    public BaseListData<T> data;

    public String getMsg() {
        return StringUtils.firstNotEmpty(msg, UiUtils.getString(R.string.httpDataError));
    }

    public int getStatus() {
        return status;
    }

    public boolean isData() {
        return data != null;
    }

    @Override
    public String toString() {
        return "BaseResponse{\n"
                + "\tstatus=" + status + "\n"
                + "\tmsg='" + msg + "'\n"
                + "\tdata=" + data + "\n}";
    }
}
