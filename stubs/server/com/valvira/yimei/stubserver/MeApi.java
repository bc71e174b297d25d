// Stands in for the app's backend: endpoints of the me: profile edits, wallet, bank cards, collections, follows lists, settings area.
package com.valvira.yimei.stubserver;

public class MeApi {

    /** Called once by StubServer.start(): add this area's routes here, e.g. s.route("GET", "/path", r -> ...). */
    public static void register(StubServer s) {
    }
}
