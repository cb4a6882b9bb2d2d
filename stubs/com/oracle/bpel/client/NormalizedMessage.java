package com.oracle.bpel.client;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the message of the Oracle BPEL client API: named parts, each an XML text.
 */
public class NormalizedMessage {

    Map<String, Object> parts = new LinkedHashMap<String, Object>();

    public void addPart(String name, Object value) {
        parts.put(name, value);
    }
}
