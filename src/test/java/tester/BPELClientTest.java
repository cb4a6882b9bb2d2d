/*
 * Posts instances straight to the BPEL process through BPELClient and Class1. From the tester and
 * monitor logs it then checks that each instance ran through the partner services and that the
 * posts were spaced by the delay. settings, which BPELInvokerTest reuses, gives the four partners
 * and the response string types and no waiting time.
 */
package tester;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Instances posted directly to the BPEL server, delay seconds apart, run through the partner
 * services.
 */
public class BPELClientTest {

	static void settings() throws Exception {
		Gui.clearQueue();
		for (String partner : new String[] { "HS", "HB", "FS", "FB" })
			Gui.write("Queue/" + partner + ".txt", "string#string#0#\n");
		Gui.write("Queue/Response.txt", "string#\n");
	}

	@Test
	public void postedInstancesRunThroughTheServices() throws Exception {
		settings();
		BPELClient.invokeBPEL("a<b&c", 2, 0.5f);
		Class1.invokeBPEL("xyz", 2, 0.5f);
		Gui.waitFor(20, () -> Gui.count(Gui.read("Queue/QueueTester/QueueTester.txt"), ":typeOutput=PASS") == 4);
		// Ids 1 and 2 come from the first call and 3 and 4 from the second. Each pair must be at
		// least 450 ms apart, just under the 0.5 s delay.
		assertTrue(Gui.requestTime(2) - Gui.requestTime(1) >= 450);
		assertTrue(Gui.requestTime(4) - Gui.requestTime(3) >= 450);
		String tester = Gui.read("Queue/QueueTester/QueueTester.txt");
		String monitor = Gui.read("Queue/QueueMonitor/QueueMonitor.txt");
		for (int id = 1; id <= 4; id++) {
			String input = id <= 2 ? "a<b&c" : "xyz";
			assertTrue(tester.contains(id + ":Travel_request?,(" + input + "),"));
			assertTrue(tester.contains(id + ":Invoke_HS!,(" + input + ")\n"));
			assertTrue(tester.contains(id + ":Invoke_FS!,(" + input + ")\n"));
			// The five-character value that FS returned must come back as the first argument the
			// process passes to Response, with the instance id as the second.
			assertTrue(monitor.matches("(?s).*" + id + ":\\d+:Return_FS\\?,FSOperation returning: \\[(\\w{5})\\].*\n"
					+ id + ":\\d+:Travel_response!,Response.ResponseOperation called with: \\[\\1," + id + "\\].*"));
		}
	}
}
