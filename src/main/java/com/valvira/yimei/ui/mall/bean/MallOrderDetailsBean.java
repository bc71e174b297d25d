/*
 * Holds one mall order's details for display: the person who booked it, the chosen doctor, the
 * goods, amounts, points, state codes, times, and the institution's name and address. Setters
 * store raw values, and many getters adapt them for the screen in one of three ways: they pass a
 * placeholder to StringUtils for empty text, reformat dates through TimeUtils, or add a currency
 * sign or label. The date getters catch conversion exceptions, print the stack trace and return
 * fallback text instead of throwing.
 */
package com.valvira.yimei.ui.mall.bean;

import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.TimeUtils;

import java.text.ParseException;

/**
 * Amount fields are doubles whose getters mostly return text; getActualPays is the only getter
 * that returns an amount as a number.
 */
public class MallOrderDetailsBean {

    /**
     * Coordinates are kept as strings exactly as set; nothing here parses them.
     */
    private String longitude;
    private String latitude;
    private int goodsRobId;
    private int showCustomerId;
    private String customerImageUrl;
    private String customerTel;
    private int customerId;
    private String customerName;
    private String orderCustomerName;
    private int orderCustomerSex;
    private String orderCustomerTel;
    private String orderCustomerBirth;
    private String orderCustomerOccupation;
    private String orderCustomerWeixin;
    private String orderCustomerQq;
    private int orderDoctorId;
    private String orderDoctorName;
    private String appointRemark;
    private String orderCode;
    private int orderId;
    private int goodsId;
    private String goodsImageOneUrl;
    private String goodsName;
    private int goodsNum;
    private String classTwoName;
    private String classOneName;
    private String goodProjectNames;
    private String projectName;
    private int orderNo;
    private String goodsServiceNo;
    private int institutionId;
    private int tradeAreaId;
    /**
     * orderState, orderType, payType, refundOrderState, isDiary and profitState are int codes;
     * this class gives them no meaning and does not check their values.
     */
    private int orderState;
    private int orderType;
    private double shouldPay;
    private double actualPay;
    private double completePay;
    private int usePoint;
    private int getPoint;
    private int payType;
    private int refundOrderState;
    private int isDiary;
    /**
     * Times are stored as strings. Only orderTime and outTime are reformatted on read, and
     * payTime, appointTime, completeTime and closeTime are returned unchanged.
     */
    private String orderTime;
    private String payTime;
    private String appointTime;
    private String completeTime;
    private String closeTime;
    private String outTime;
    private String institutionName;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String institutionAddress;
    private String contactsTel;
    private int profitState;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getGoodsRobId() {
        return goodsRobId;
    }

    public void setGoodsRobId(int goodsRobId) {
        this.goodsRobId = goodsRobId;
    }




    public int getShowCustomerId() {
        return showCustomerId;
    }

    public void setShowCustomerId(int showCustomerId) {
        this.showCustomerId = showCustomerId;
    }

    public String getCustomerImageUrl() {
        return customerImageUrl;
    }

    public void setCustomerImageUrl(String customerImageUrl) {
        this.customerImageUrl = customerImageUrl;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Passes the stored name and the placeholder 暂无 (none yet) to StringUtils.firstNotEmpty. The
     * other contact getters below pass 暂无~ with a tilde instead.
     */
    public String getOrderCustomerName() {
        return StringUtils.firstNotEmpty(orderCustomerName,"暂无");
    }

    public void setOrderCustomerName(String orderCustomerName) {
        this.orderCustomerName = orderCustomerName;
    }

    public int getOrderCustomerSex() {
        return orderCustomerSex;
    }

    public void setOrderCustomerSex(int orderCustomerSex) {
        this.orderCustomerSex = orderCustomerSex;
    }

    public String getOrderCustomerTel() {
        return StringUtils.firstNotEmpty(orderCustomerTel,"暂无~");
    }

    public void setOrderCustomerTel(String orderCustomerTel) {
        this.orderCustomerTel = orderCustomerTel;
    }

    /**
     * Normalizes the birth date by parsing it with pattern yyyy-MM-dd and formatting it back with
     * the same pattern. Any Exception from that is caught, and the raw value is returned through
     * StringUtils.emptyIf instead.
     */
    public String getOrderCustomerBirth() {
        try {
            return TimeUtils.dateToString(TimeUtils.stringToDate(orderCustomerBirth,"yyyy-MM-dd"),"yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
            return StringUtils.emptyIf(orderCustomerBirth);
        }
    }

    /**
     * Builds an age label. The birth string goes through StringUtils.emptyIf, is parsed as
     * yyyy-MM-dd, its age is computed by TimeUtils.getAge, and 岁 (years old) is appended, giving
     * 30岁 when getAge returns 30. Only ParseException is caught here, while getOrderCustomerBirth
     * catches any Exception.
     */
    public String getOrderCustomerBirthAge() {
        try {
            return TimeUtils.getAge(TimeUtils.stringToDate(StringUtils.emptyIf(orderCustomerBirth),"yyyy-MM-dd"))+"岁";
        } catch (ParseException e) {
            e.printStackTrace();
            return StringUtils.emptyIf(orderCustomerBirth);
        }
    }

    public void setOrderCustomerBirth(String orderCustomerBirth) {
        this.orderCustomerBirth = orderCustomerBirth;
    }

    public String getOrderCustomerOccupation() {
        return StringUtils.firstNotEmpty(orderCustomerOccupation,"暂无~");
    }

    public void setOrderCustomerOccupation(String orderCustomerOccupation) {
        this.orderCustomerOccupation = orderCustomerOccupation;
    }

    public String getOrderCustomerWeixin() {
        return StringUtils.firstNotEmpty(orderCustomerWeixin,"暂无~");
    }

    public void setOrderCustomerWeixin(String orderCustomerWeixin) {
        this.orderCustomerWeixin = orderCustomerWeixin;
    }

    public String getOrderCustomerQq() {
        return StringUtils.firstNotEmpty(orderCustomerQq,"暂无~");
    }

    public void setOrderCustomerQq(String orderCustomerQq) {
        this.orderCustomerQq = orderCustomerQq;
    }

    public int getOrderDoctorId() {
        return orderDoctorId;
    }

    public void setOrderDoctorId(int orderDoctorId) {
        this.orderDoctorId = orderDoctorId;
    }

    public String getOrderDoctorName() {
        return StringUtils.firstNotEmpty(orderDoctorName,"暂无~");
    }

    public void setOrderDoctorName(String orderDoctorName) {
        this.orderDoctorName = orderDoctorName;
    }

    /**
     * Uses its own placeholder 暂无备注~ (no remark yet) instead of the one shared by the contact
     * fields.
     */
    public String getAppointRemark() {
        return StringUtils.firstNotEmpty(appointRemark,"暂无备注~");
    }

    public void setAppointRemark(String appointRemark) {
        this.appointRemark = appointRemark;
    }

    /**
     * Returns the code through StringUtils.emptyIf rather than the raw field.
     */
    public String getOrderCode() {
        return StringUtils.emptyIf(orderCode);
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsServiceNo() {
        return goodsServiceNo;
    }

    public void setGoodsServiceNo(String goodsServiceNo) {
        this.goodsServiceNo = goodsServiceNo;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public int getTradeAreaId() {
        return tradeAreaId;
    }

    public void setTradeAreaId(int tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Display text: the yen sign plus the unrounded double by string concatenation, so 120.0 gives
     * ¥120.0. Unlike MallConfirmOrderBean, no rounding is applied.
     */
    public String getShouldPay() {
        return "¥"+shouldPay;
    }

    public void setShouldPay(double shouldPay) {
        this.shouldPay = shouldPay;
    }

    /**
     * Text form of actualPay, built the same way as getShouldPay; getActualPays returns the
     * number.
     */
    public String getActualPay() {
        return "¥"+actualPay;
    }

    /**
     * Returns actualPay unformatted. Use this one, not getActualPay, whenever the amount is
     * compared or added up, because getActualPay returns text.
     */
    public double getActualPays() {
        return actualPay;
    }

    public void setActualPay(double actualPay) {
        this.actualPay = actualPay;
    }

    /**
     * Yen sign plus the unrounded completePay.
     */
    public String getCompletePay() {
        return "¥"+completePay;
    }

    public void setCompletePay(double completePay) {
        this.completePay = completePay;
    }

    public int getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(int usePoint) {
        this.usePoint = usePoint;
    }

    /**
     * Getter for the field named getPoint, which is separate from usePoint.
     */
    public int getGetPoint() {
        return getPoint;
    }

    public void setGetPoint(int getPoint) {
        this.getPoint = getPoint;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getRefundOrderState() {
        return refundOrderState;
    }

    public void setRefundOrderState(int refundOrderState) {
        this.refundOrderState = refundOrderState;
    }

    /**
     * Round-trips orderTime through the pattern yyyy-MM-dd HH:mm. A ParseException gives 暂无 (none
     * yet) instead of the time.
     */
    public String getOrderTime() {
        try {
            return TimeUtils.dateToString(TimeUtils.stringToDate(orderTime,"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
            return "暂无";
        }
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * Builds a validity notice: outTime is parsed and reformatted as yyyy-MM-dd, then wrapped as
     * 有效期至…，请尽快到院使用 (valid until …, please use it at the institution soon). On a ParseException or
     * NullPointerException, only the second half of the sentence is returned, so the date part is
     * left out.
     */
    public String getOutTime() {
        try {
            return "有效期至"+TimeUtils.dateToString(TimeUtils.stringToDate(outTime,"yyyy-MM-dd"),"yyyy-MM-dd")+"，请尽快到院使用";
        } catch (ParseException e) {
            e.printStackTrace();
            return "请尽快到院使用";
        }catch (NullPointerException e) {
            e.printStackTrace();
            return "请尽快到院使用";
        }
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }


    public int getProfitState() {
        return profitState;
    }

    public void setProfitState(int profitState) {
        this.profitState = profitState;
    }

    public int getIsDiary() {
        return isDiary;
    }

    public void setIsDiary(int isDiary) {
        this.isDiary = isDiary;
    }

    /**
     * Wraps the name in 【 】 brackets; no getter returns the bare name.
     */
    public String getGoodsName() {
        return "【"+goodsName+"】";
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the URL through StringUtils.emptyIf rather than the raw field.
     */
    public String getGoodsImageOneUrl() {
        return StringUtils.emptyIf(goodsImageOneUrl);
    }

    public void setGoodsImageOneUrl(String goodsImageOneUrl) {
        this.goodsImageOneUrl = goodsImageOneUrl;
    }

    public String getClassOneName() {
        return classOneName;
    }

    public void setClassOneName(String classOneName) {
        this.classOneName = classOneName;
    }

    public String getClassTwoName() {
        return classTwoName;
    }

    public void setClassTwoName(String classTwoName) {
        this.classTwoName = classTwoName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getGoodProjectNames() {
        return goodProjectNames;
    }

    public void setGoodProjectNames(String goodProjectNames) {
        this.goodProjectNames = goodProjectNames;
    }

    /**
     * Puts the label 名称： (name:) in front of the stored institution name.
     */
    public String getInstitutionName() {
        return "名称："+institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Passes 暂无地址~ (no address yet) to StringUtils.firstNotEmpty as the fallback for the address.
     */
    public String getInstitutionAddress() {
        return StringUtils.firstNotEmpty(institutionAddress,"暂无地址~");
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.institutionAddress = institutionAddress;
    }

    /**
     * Returned as stored, with no placeholder, unlike orderCustomerTel.
     */
    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }
}
