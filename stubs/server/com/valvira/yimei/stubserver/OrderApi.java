// Stands in for the app's backend: endpoints of the orders: confirm, submit, pay, order lists and details area.
package com.valvira.yimei.stubserver;

public class OrderApi {

    /** Called once by StubServer.start(): add this area's routes here, e.g. s.route("GET", "/path", r -> ...). */
    public static void register(StubServer s) {
    }
}
