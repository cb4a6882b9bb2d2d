/*
 * Posts three instances one second apart through BPELInvoker, using BPELClientTest's partner
 * settings, and checks that each Travel_request in the monitor log comes at least 950 ms after the
 * one before.
 */
package tester;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The controller posts the instances, delay seconds apart.
 */
public class BPELInvokerTest {

	@Test
	public void theControllerPostsTheInstancesDelayApart() throws Exception {
		BPELClientTest.settings();
		BPELInvoker.instanciateBPEL("abc", 3, 1);
		Gui.waitFor(20, () -> Gui.count(Gui.read("Queue/QueueTester/QueueTester.txt"), ":typeOutput=PASS") == 3);
		for (int id = 2; id <= 3; id++)
			assertTrue(Gui.requestTime(id) - Gui.requestTime(id - 1) >= 950);
	}
}
