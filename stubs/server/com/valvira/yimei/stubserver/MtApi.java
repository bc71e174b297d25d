// Stands in for the app's backend: endpoints of the mt: institutions, shops, doctors, stylists, evaluations area.
package com.valvira.yimei.stubserver;

public class MtApi {

    /** Called once by StubServer.start(): add this area's routes here, e.g. s.route("GET", "/path", r -> ...). */
    public static void register(StubServer s) {
    }
}
