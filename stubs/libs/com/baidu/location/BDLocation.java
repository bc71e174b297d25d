// Stand-in for the Baidu location device service: reports the location set in the "yimei.location" system property.
package com.baidu.location;

/**
 * One location fix.
 */
public class BDLocation {

    private final String city;
    private final double latitude;
    private final double longitude;

    BDLocation(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy in metres: the set location is exact.
     */
    public float getRadius() {
        return 0f;
    }
}
