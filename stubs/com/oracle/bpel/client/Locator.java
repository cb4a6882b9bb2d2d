package com.oracle.bpel.client;

import java.util.Hashtable;

/**
 * Stand-in for the Locator of the Oracle BPEL server's client API. The server is stood in by
 * DeliveryService, which runs in this JVM, so there is nothing to connect to.
 */
public class Locator {

    public Locator(String domain, String password, Hashtable jndi) {
    }

    /**
     * The only service asked for is the "DeliveryService".
     */
    public Object lookupService(String serviceName) {
        return new DeliveryService();
    }
}
