/*
 * Feeds Monitoring a log that holds a malformed id and a line cut short. Each valid id must get
 * its own file holding its lines in order. No file may appear for the bad id, and the 9.txt left
 * over from an earlier run must be removed.
 */
package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

/**
 * The monitor log split per instance.
 */
public class MonitoringTest {

	@Test
	public void eachInstanceGetsItsFileAndBadLinesAreSkipped() throws Exception {
		Gui.clearQueue();
		Gui.write("Queue/QueueMonitor/9.txt", "9:1:left by an earlier run\n");
		Gui.write("Queue/QueueMonitor/QueueMonitor.txt", "1:100:Travel_request?,a\n2:110:Travel_request?,b\n"
				+ "x1:120:Call_HS!,c\n1:\n1:130:Call_HS!,d\n");
		Monitoring.main(new String[0]);
		assertEquals("1:100:Travel_request?,a\n1:130:Call_HS!,d\n", Gui.read("Queue/QueueMonitor/1.txt"));
		assertEquals("2:110:Travel_request?,b\n", Gui.read("Queue/QueueMonitor/2.txt"));
		assertFalse(new File("Queue/QueueMonitor/x1.txt").exists());
		assertFalse(new File("Queue/QueueMonitor/9.txt").exists());
	}
}
