/*
 * Generic HTTP response envelope with time, status, msg and a typed data payload. getMsg falls
 * back to the localized httpDataError string when msg is empty, and isData reports whether the
 * payload was deserialized as non-null.
 */
package com.valvira.yimei.base;

import com.valvira.yimei.R;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.UiUtils;

import java.io.Serializable;

/**
 * - http响应-基础实体类
 */
public class BaseResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public long time;
    public int status;
    public String msg; //错误提示信息
    public T data;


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
