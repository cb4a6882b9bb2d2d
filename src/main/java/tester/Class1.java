package tester;

import com.oracle.bpel.client.Locator;
import com.oracle.bpel.client.NormalizedMessage;
import com.oracle.bpel.client.dispatch.IDeliveryService;

import java.util.Hashtable;

/**
 * Starts process instances by posting messages through the BPEL client delivery service.
 */
public class Class1 {
    public Class1(){}

	 /**
	  * Posts five instances with input "abc".
	  */
	 public static void main(String[] args) {
       invokeBPEL("abc",5,2);
   }

	 
	 /**
	  * Posts N separate "initiate" messages to TravelAgencyProcess, delay seconds apart on the
	  * calling thread. N <= 0 posts nothing. A failure on one message is printed and the loop
	  * continues.
	  */
	 public static void invokeBPEL(String BPELinput, int N, float delay) {
	 int nbThread = 0;
	 while (nbThread < N) {
    nbThread++;
		 try {
		     // A fresh JNDI environment, locator and lookup are built on every iteration, so each
		     // post stands alone.
		     Hashtable jndi = new Hashtable();
		     jndi.put("java.naming.provider.url", "ormi://localhost:12401/orabpel");
		     jndi.put("java.naming.factory.initial", "com.evermind.server.rmi.RMIInitialContextFactory");
		     jndi.put("java.naming.security.principal", "oc4jadmin");
		     jndi.put("java.naming.security.credentials", "<password>");
		     jndi.put("dedicated.connection", "true");

		     //Get a locator for the domain "default" and 
		     //creating a delivery service stub
		     Locator locator = new Locator("default", "oc4jadmin", jndi);
		     IDeliveryService deliveryService = (IDeliveryService) locator.lookupService("DeliveryService");

		      //Forming the message to be posted to the BPEL process
		     String xml =
		          "<input xmlns=\"http://services.otn.com\">" + escapeXml(BPELinput) + "</input>";

		     //Creates an object of normalized message to be sent
		     NormalizedMessage nm = new NormalizedMessage();
		     nm.addPart("inputVariable:payload", xml);

		     //processName=TravelAgencyProcess
		     deliveryService.post("TravelAgencyProcess", "initiate", nm);
		     System.out.println("instance "+nbThread+" invoked");
		     if (nbThread < N) Thread.sleep((long) (delay * 1000));

		 } catch (Exception ex) {
		     ex.printStackTrace();
		 }
	 }
 }

	 // Escapes XML special characters so the input stays plain text inside the payload
	 private static String escapeXml(String text) {
		 // A null input passes through and becomes the text "null" in the payload. The ampersand
		 // goes first so later entities are not escaped twice.
		 if (text == null) return null;
		 return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	 }
}
