package bpelcontrollerinvoker.proxy;

import tester.BPELClient;

/**
 * Stand-in for the generated proxy of the TravelAgency controller process, which starts the
 * instances of TravelAgencyProcess on the BPEL server. It does the controller's work in this JVM,
 * through the stand-in server.
 */
public class TravelAgencyBPELControllerPortClient {

    public String getEndpoint() {
        return "http://localhost:8888/orabpel/default/TravelAgencyBPELController";
    }

    /**
     * Posts n instances of TravelAgencyProcess, delay seconds apart.
     */
    public void invokeBPEL(String input, int n, float delay) {
        BPELClient.invokeBPEL(input, n, delay);
    }
}
