/*
 * Plain data holders for the flash-sale screen, with no logic beyond getters and setters. The
 * outer class groups one instance of each nested type in package-private fields that have no
 * accessors. FlashSaleAboutBinder reads a FlashSaleAboutBean to draw one upcoming-sale row, taking
 * its text, prices, start hour, countdown and reminder state from these fields. FlashSaleBeingBean
 * carries the same goods fields minus the display flag, countdown and schedule ones, and
 * FlashSaleBeingTopBean is filled through its four-argument constructor. Fields hold Java defaults
 * (0, 0.0, false, null) until set.
 */
package com.valvira.yimei.ui.flashsale.bean;

public class FlashSaleBean {

    /**
     * Package-private and without getters or setters, so only code in this package can read or
     * assign these three fields; none is created here, so each starts null.
     */
    FlashSaleAboutBean flashSaleAboutBean;
    FlashSaleBeingTopBean flashSaleBeingTopBean;
    FlashSaleBeingBean flashSaleBeingBean;


    /**
     * Matches FlashSaleAboutBean field for field except for the display flag, countdown and
     * schedule fields; it has only the implicit no-argument constructor, so every value comes
     * through the setters.
     */
    public static class FlashSaleBeingBean {

        private int goodsType;
        private int goodsId;
        private int goodsRobId;
        private String name;
        private String owner;
        private double onLine;
        private double originalPrice;
        private String coverPic;
        private int total;
        private int robSellNum;
        private int robRemindState;

        public int getRobRemindState() {
            return robRemindState;
        }

        public void setRobRemindState(int robRemindState) {
            this.robRemindState = robRemindState;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsRobId() {
            return goodsRobId;
        }

        public void setGoodsRobId(int goodsRobId) {
            this.goodsRobId = goodsRobId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public double getOnLine() {
            return onLine;
        }

        public void setOnLine(double onLine) {
            this.onLine = onLine;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRobSellNum() {
            return robSellNum;
        }

        public void setRobSellNum(int robSellNum) {
            this.robSellNum = robSellNum;
        }
    }

    /**
     * Backs one row of FlashSaleAboutBinder, which reads every field here except robSellNum,
     * robBeginTime, robEndTime, robDate and endHour, and writes only robRemindState, after a
     * reminder request succeeds.
     */
    public static class FlashSaleAboutBean {

        /**
         * The binder treats 2 as a sale starting today and any other value as tomorrow, and passes
         * the raw value on to the detail screen.
         */
        private int goodsType;
        private int goodsId;
        private int goodsRobId;
        private String name;
        private String owner;
        /**
         * Shown by string concatenation, so 99 renders as "99.0" with no currency sign.
         */
        private double onLine;
        /**
         * Rendered after a "¥" with the digits struck through; 128.5 becomes "¥128.5" with the
         * span covering indices 1 to 6.
         */
        private double originalPrice;
        private String coverPic;
        private int total;
        /**
         * When true the binder shows the countdown block and starts its timer; when false it hides
         * the block. The accessors are isShow and setShow, not getIsShow.
         */
        private boolean isShow;
        /**
         * The binder subtracts the fragment's getPastTimes() before starting the countdown, so
         * this value must use the same unit as that method.
         */
        private long surplusTime;//剩余时间
        /**
         * The binder reads this both when drawing and at click time; a successful request flips 0
         * to 1 or 1 to 0, and any value other than 0, 1 or 2 leaves the button looking as the
         * reused row last did.
         */
        private int robRemindState;//0没通知，1已通知，2即将开抢
        private int robSellNum;

        private String robBeginTime;//抢购开始时间
        private String robEndTime;//抢购结束时间
        private String robDate;//日期
        /**
         * Written into the row as "<hour>:00", so 9 reads "9:00" with no leading zero.
         */
        private int beginHour;//开始小时
        private int endHour;//结束小时


        public int getRobRemindState() {
            return robRemindState;
        }

        public void setRobRemindState(int robRemindState) {
            this.robRemindState = robRemindState;
        }

        public long getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(long surplusTime) {
            this.surplusTime = surplusTime;
        }

        public String getRobBeginTime() {
            return robBeginTime;
        }

        public void setRobBeginTime(String robBeginTime) {
            this.robBeginTime = robBeginTime;
        }

        public String getRobEndTime() {
            return robEndTime;
        }

        public void setRobEndTime(String robEndTime) {
            this.robEndTime = robEndTime;
        }

        public String getRobDate() {
            return robDate;
        }

        public void setRobDate(String robDate) {
            this.robDate = robDate;
        }

        public int getBeginHour() {
            return beginHour;
        }

        public void setBeginHour(int beginHour) {
            this.beginHour = beginHour;
        }

        public int getEndHour() {
            return endHour;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public double getOnLine() {
            return onLine;
        }

        public void setOnLine(double onLine) {
            this.onLine = onLine;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public int getRobSellNum() {
            return robSellNum;
        }

        public void setRobSellNum(int robSellNum) {
            this.robSellNum = robSellNum;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsRobId() {
            return goodsRobId;
        }

        public void setGoodsRobId(int goodsRobId) {
            this.goodsRobId = goodsRobId;
        }
    }

    /**
     * Declares only the four-argument constructor, so the implicit no-argument one does not exist
     * and callers must supply every value up front; the fields are package-private as well as
     * exposed through setters.
     */
    public static class FlashSaleBeingTopBean {
        String imageUrl;
        String timeState;
        long time;
        int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTimeState() {
            return timeState;
        }

        public void setTimeState(String timeState) {
            this.timeState = timeState;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public FlashSaleBeingTopBean(String imageUrl, String timeState, long time, int type) {
            this.imageUrl = imageUrl;
            this.timeState = timeState;
            this.time = time;
            this.type = type;
        }
    }
}
