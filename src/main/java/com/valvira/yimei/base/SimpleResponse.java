/*
 * Response envelope with no data field; toLzyResponse copies time, status and msg into a raw
 * BaseResponse whose data stays null, so isData on it returns false.
 */
package com.valvira.yimei.base;

import java.io.Serializable;

/**
 * - http响应-基础实体类
 */
public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public long time;
    public int status;
    public String msg; //错误提示信息

    public BaseResponse toLzyResponse(){
        BaseResponse res = new BaseResponse();
        res.msg=msg;
        res.status=status;
        res.time=time;

        return res;
    }
}
