package tester;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job 10: the controller posts the instances, delay seconds apart.
 */
public class BPELInvokerTest {

	@Test
	public void theControllerPostsTheInstancesDelayApart() throws Exception {
		BPELClientTest.settings();
		BPELInvoker.instanciateBPEL("abc", 3, 1);
		Gui.waitFor(20, () -> Gui.count(Gui.read("Queue/QueueTester/QueueTester.txt"), ":typeOutput=PASS") == 3);
		Matcher m = Pattern.compile("\\d:(\\d+):Travel_request").matcher(Gui.read("Queue/QueueMonitor/QueueMonitor.txt"));
		long previous = 0;
		for (int i = 0; i < 3; i++) {
			assertTrue(m.find());
			long time = Long.parseLong(m.group(1));
			assertTrue(i == 0 || time - previous >= 950);
			previous = time;
		}
	}
}
