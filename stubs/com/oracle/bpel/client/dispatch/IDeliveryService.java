package com.oracle.bpel.client.dispatch;

import com.oracle.bpel.client.NormalizedMessage;

/**
 * Stand-in for the delivery service interface of the Oracle BPEL client API.
 */
public interface IDeliveryService {

    /**
     * Posts a one-way message to an operation of a process: it starts an instance and returns.
     */
    public void post(String processName, String operationName, NormalizedMessage message) throws Exception;
}
