/*
 * Forwards an input, an instance count and a delay to a controller-port proxy client, printing its
 * endpoint first and any exception's stack trace.
 */
package tester;

import bpelcontrollerinvoker.proxy.TravelAgencyBPELControllerPortClient;

public class BPELInvoker {
		
     public static void instanciateBPEL(String input,int threadNumber, float delay){
        try { 
        	TravelAgencyBPELControllerPortClient myPort = new TravelAgencyBPELControllerPortClient();
        	System.out.println("calling "+myPort.getEndpoint());
	        myPort.invokeBPEL(input,threadNumber,delay); 
        } catch (Exception ex) { 
            ex.printStackTrace(); 
        }
   }

	public static void main(String[] args) {
	}
}
