// Stands in for the app's backend: endpoints of the agent (proxy) orders, tickets, rewards, shop area.
package com.valvira.yimei.stubserver;

public class AgentApi {

    /** Called once by StubServer.start(): add this area's routes here, e.g. s.route("GET", "/path", r -> ...). */
    public static void register(StubServer s) {
    }
}
