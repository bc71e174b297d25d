// Stand-in for the Baidu location device service: reports the location set in the "yimei.location" system property.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
