/*
 * Starts Tester.main on its own thread, plays the user in Frame2, and checks the settings files
 * and logs that the run writes. NAME_ASCENDING order puts the five-instance run before the second
 * test. Before each start, startTester disposes every window and empties Queue.
 */
package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A load test from Tester's start, the test playing the user in Frame2.
 */
// the first run of the JVM gets the instance ids 1 to 5
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TesterTest {

	static Frame2 startTester() throws Exception {
		// the windows of another run
		for (Window w : Window.getWindows())
			w.dispose();
		Gui.clearQueue();
		new Thread(() -> {
			try {
				Tester.main(new String[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
		return Gui.window(Frame2.class);
	}

	@Test
	public void aLoadTestWritesTheSettingsAndRunsTheInstances() throws Exception {
		Frame2 frame = startTester();
		Gui.click(frame, "boutonExecution");
		// Execute with every field empty shows three dialogs in turn: one for the count, one for
		// the delay, then the missing information.
		assertEquals("Thread number should be an integer!", Gui.dialog());
		assertEquals("Delay should be a float!", Gui.dialog());
		assertEquals("Please, insert the missing information(s) before executing!", Gui.dialog());
		assertFalse(frame.ex);

		// A delay of x is refused even though the files and the count are filled.
		Gui.execute(frame, "5", "x");
		assertEquals("Delay should be a float!", Gui.dialog());
		// once the Execute click is over
		SwingUtilities.invokeAndWait(() -> {
		});
		assertFalse(frame.ex);
		Gui.type(frame, "jtfDelay", "1");
		Gui.click(frame, "boutonExecution");
		Frame3 f3 = Gui.window(Frame3.class);
		Gui.waitFor(20, () -> f3.jLabel8.getText().startsWith("5 instance are invoked"));
		// TestParameters holds the spec path, the process name, the count and the delay as a
		// float, each followed by '#'.
		assertEquals(new File("example/Travel.xml").getAbsolutePath() + "#TravelAgencyProcess#5#1.0#\n",
				Gui.read("Queue/TestParameters.txt"));
		assertEquals("string#\n", Gui.read("Queue/Response.txt"));
		// With the example spec, HS and FS get a waiting time of 3 and HB and FB get 0. The second
		// test removes the transitions labelled c>=3 and then expects 0 for HS and FS.
		assertEquals("string#string#3#\n", Gui.read("Queue/HS.txt"));
		assertEquals("string#string#3#\n", Gui.read("Queue/FS.txt"));
		assertEquals("string#string#0#\n", Gui.read("Queue/HB.txt"));
		assertEquals("string#string#0#\n", Gui.read("Queue/FB.txt"));

		Gui.waitFor(30, () -> Gui.count(Gui.read("Queue/QueueTester/QueueTester.txt"), ":typeOutput=PASS") == 5);
		String tester = Gui.read("Queue/QueueTester/QueueTester.txt");
		assertTrue(tester.contains("TravelAgencyProcess LoadTesting"));
		assertTrue(tester.contains("Threads number             = 5\nDelay between two calls(s) = 1.0\n\nActions:\n"));
		String monitor = Gui.read("Queue/QueueMonitor/QueueMonitor.txt");
		for (int id = 1; id <= 5; id++) {
			assertTrue(tester.contains(id + ":Invoke_HS!,("));
			assertTrue(tester.contains(id + ":Invoke_FS!,("));
			assertTrue(monitor.matches("(?s)(.*\n)?" + id + ":\\d+:Travel_request\\?.*"));
			assertTrue(monitor.matches("(?s)(.*\n)?" + id + ":\\d+:Travel_response!.*"));
		}
	}

	@Test
	public void aSpecWithoutSynchronousPartnerRunsToo() throws Exception {
		// Copies the example spec without any transition whose label ends in c>=3, and writes the
		// copy under target so that example stays unchanged.
		Gui.write("target/NoAlarm.xml", Gui.read("example/Travel.xml")
				.replaceAll("(?s)<transition>((?!</transition>).)*c&gt;=3</label>\\s*</transition>", ""));
		Frame2 frame = startTester();
		Gui.browse(frame, "boutonParcourir", new File("target/NoAlarm.xml"));
		Gui.browse(frame, "boutonParcourir1", new File("example/TravelAgencyProcess.wsdl"));
		Gui.type(frame, "jtf2", "1");
		Gui.type(frame, "jtfDelay", "0");
		Gui.click(frame, "boutonExecution");
		Frame3 f3 = Gui.window(Frame3.class);
		Gui.waitFor(20, () -> f3.jLabel8.getText().startsWith("1 instance are invoked"));
		// Without those transitions, HS and FS also get a waiting time of 0.
		assertEquals("string#string#0#\n", Gui.read("Queue/HS.txt"));
		assertEquals("string#string#0#\n", Gui.read("Queue/FS.txt"));
		Gui.waitFor(20, () -> Gui.read("Queue/QueueTester/QueueTester.txt").contains(":typeOutput=PASS"));
	}
}
