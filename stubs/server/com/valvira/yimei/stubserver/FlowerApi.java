// Stands in for the app's backend: endpoints of the flower card (VIP) and its tickets area.
package com.valvira.yimei.stubserver;

public class FlowerApi {

    /** Called once by StubServer.start(): add this area's routes here, e.g. s.route("GET", "/path", r -> ...). */
    public static void register(StubServer s) {
    }
}
