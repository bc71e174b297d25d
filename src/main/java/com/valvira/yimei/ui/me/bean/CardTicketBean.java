/*
 * Groups a user's coupons into three lists, one per coupon kind, and each kind is a static nested
 * class with its own fields and state codes. Each nested class pairs plain getters and setters
 * with "...Str" getters that join a field to fixed Chinese label text for display. The nested
 * classes implement Serializable, so one coupon can be passed on its own. Because they are static,
 * serializing one does not pull in an outer instance. The outer holder is not Serializable, and
 * each list stays null until its setter runs, so callers must check before iterating.
 */
package com.valvira.yimei.ui.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的卡券：预约券、尾款券、体验券三类列表
 */
public class CardTicketBean {
    /**
     * The three kinds are kept in separate typed lists rather than one list with a kind field, so
     * each kind keeps its own field set.
     */
    private List<CardAppointment> cardAppointmentList;
    private List<CardTailMoney> cardTailMoneyList;
    private List<CardExperience> cardExperienceList;

    public List<CardAppointment> getCardAppointmentList() {
        return cardAppointmentList;
    }

    public void setCardAppointmentList(List<CardAppointment> cardAppointmentList) {
        this.cardAppointmentList = cardAppointmentList;
    }

    public List<CardTailMoney> getCardTailMoneyList() {
        return cardTailMoneyList;
    }

    public void setCardTailMoneyList(List<CardTailMoney> cardTailMoneyList) {
        this.cardTailMoneyList = cardTailMoneyList;
    }

    public List<CardExperience> getCardExperienceList() {
        return cardExperienceList;
    }

    public void setCardExperienceList(List<CardExperience> cardExperienceList) {
        this.cardExperienceList = cardExperienceList;
    }

    /**
     * 预约红包券
     */
    public static class CardAppointment implements Serializable {
        // 领取记录id
        private int rcId;
        // 红包id
        private int redId;
        /**
         * The display name is stored and returned unchanged; no Str getter wraps it.
         */
        private String redName;
        // 0 未使用 1 已使用 其他 已过期
        private int state;
        // 满多少可用
        private double fullConsume;
        // 减多少
        private double minusConsume;
        /**
         * endDate and useDate are raw strings, and no parsing or date check happens here. The Str
         * getters below only join them to labels.
         */
        private String endDate;
        private String useDate;
        // 只在本地用：下单时是否选中
        private boolean check;

        public int getRcId() {
            return rcId;
        }

        public void setRcId(int rcId) {
            this.rcId = rcId;
        }

        public int getRedId() {
            return redId;
        }

        public void setRedId(int redId) {
            this.redId = redId;
        }

        public String getRedName() {
            return redName;
        }

        public void setRedName(String redName) {
            this.redName = redName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getFullConsume() {
            return fullConsume;
        }

        public void setFullConsume(double fullConsume) {
            this.fullConsume = fullConsume;
        }

        public double getMinusConsume() {
            return minusConsume;
        }

        public void setMinusConsume(double minusConsume) {
            this.minusConsume = minusConsume;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * The double is joined directly, so Java's double-to-string rule applies: 20 gives "¥20.0"
         * and 12.5 gives "¥12.5", with no rounding or currency formatting.
         */
        public String getMinusConsumeStr() {
            return "¥" + minusConsume;
        }

        /**
         * A fullConsume of 100 yields "满100.0元可用"; the threshold is only shown here and is never
         * compared with an order amount in this class.
         */
        public String getFullConsumeStr() {
            return "满" + fullConsume + "元可用";
        }

        /**
         * A null endDate is joined as the text "null", so the label reads "有效期至：null"; callers
         * that want a blank label must check first.
         */
        public String getEndDateStr() {
            return "有效期至：" + endDate;
        }

        /**
         * The label is built the same way for any state, so if useDate was never set it prints
         * "使用时间：null".
         */
        public String getUseDateStr() {
            return "使用时间：" + useDate;
        }
    }

    /**
     * 尾款红包券，限机构和项目分类
     */
    public static class CardTailMoney implements Serializable {
        /**
         * Has the same id and amount fields as CardAppointment, plus institutionName and
         * className.
         */
        private int rcId;
        private int redId;
        private String redName;
        // 0 未使用 1 已使用 其他 已过期
        private int state;
        private double fullConsume;
        private double minusConsume;
        /**
         * institutionName is stored, but no Str getter formats it; only className gets a "限...使用"
         * label.
         */
        private String institutionName;
        private String className;
        private String endDate;
        private String useDate;
        // 只在本地用：下单时是否选中
        private boolean check;

        public int getRcId() {
            return rcId;
        }

        public void setRcId(int rcId) {
            this.rcId = rcId;
        }

        public int getRedId() {
            return redId;
        }

        public void setRedId(int redId) {
            this.redId = redId;
        }

        public String getRedName() {
            return redName;
        }

        public void setRedName(String redName) {
            this.redName = redName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getFullConsume() {
            return fullConsume;
        }

        public void setFullConsume(double fullConsume) {
            this.fullConsume = fullConsume;
        }

        public double getMinusConsume() {
            return minusConsume;
        }

        public void setMinusConsume(double minusConsume) {
            this.minusConsume = minusConsume;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * A className X gives "限X使用", and a null className gives "限null使用".
         */
        public String getClassNameStr() {
            return "限" + className + "使用";
        }

        /**
         * Uses the same formatting as CardAppointment.getMinusConsumeStr: a double 30 becomes
         * "¥30.0".
         */
        public String getMinusConsumeStr() {
            return "¥" + minusConsume;
        }

        public String getFullConsumeStr() {
            return "满" + fullConsume + "元可用";
        }

        public String getEndDateStr() {
            return "有效期至：" + endDate;
        }

        public String getUseDateStr() {
            return "使用时间：" + useDate;
        }
    }

    /**
     * 体验券，经 Intent 传给详情页
     */
    public static class CardExperience implements Serializable {
        /**
         * rgcId is the id of this kind of coupon and is a different field from the rcId of the two
         * red-packet classes, so code handling both kinds must read the right one.
         */
        private int rgcId;
        private String goodsName;
        private String institutionName;
        /**
         * goodsPrice is shown through getGoodsPriceStr and is not reduced by any discount in this
         * class.
         */
        private double goodsPrice;
        // 0 未使用 1 已预约 2 已使用 其他 已过期
        private int state;
        // 总次数
        private int countNum;
        // 剩余次数
        private int surplusNum;
        /**
         * validityEndTime and appointDate are raw strings that their Str getters print as they
         * are.
         */
        private String validityEndTime;
        private String appointDate;

        public int getRgcId() {
            return rgcId;
        }

        public void setRgcId(int rgcId) {
            this.rgcId = rgcId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Here state 1 means booked, while in the two red-packet classes 1 means used, so a state
         * check cannot be shared across coupon kinds.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public String getValidityEndTime() {
            return validityEndTime;
        }

        public void setValidityEndTime(String validityEndTime) {
            this.validityEndTime = validityEndTime;
        }

        public String getAppointDate() {
            return appointDate;
        }

        public void setAppointDate(String appointDate) {
            this.appointDate = appointDate;
        }

        /**
         * A price of 1980 shows as "¥1980.0" because the double is joined without formatting.
         */
        public String getGoodsPriceStr() {
            return "¥" + goodsPrice;
        }

        /**
         * countNum and surplusNum are formatted separately, and nothing keeps surplusNum within
         * 0..countNum; for example, 5 and 3 give "共5次" and "剩余3次".
         */
        public String getCountNumStr() {
            return "共" + countNum + "次";
        }

        public String getSurplusNumStr() {
            return "剩余" + surplusNum + "次";
        }

        /**
         * Prints "有效期至：null" if validityEndTime was never set.
         */
        public String getValidityEndTimeStr() {
            return "有效期至：" + validityEndTime;
        }

        /**
         * Built for any state, so for a coupon that was never booked an unset appointDate prints
         * as "预约时间：null".
         */
        public String getAppointDateStr() {
            return "预约时间：" + appointDate;
        }
    }
}
