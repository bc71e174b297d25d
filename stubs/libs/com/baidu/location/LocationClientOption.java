// Stand-in for the Baidu location device service: reports the location set in the "yimei.location" system property.
package com.baidu.location;

/**
 * Location request options. The set location does not depend on them, so they are accepted and
 * not used.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setCoorType(String coorType) {
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }
}
