/*
 * Writes a report header and three actions through TestReport. It then checks that
 * Analyzer.decompositionQT reads back the thread count and the delay, lists the ids in the order
 * first seen, and copies each id's lines into a file of its own.
 */
package tester;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The header of the test report, as the analyzer reads it back.
 */
public class ReportTest {

	@Test
	public void theAnalyzerReadsTheHeaderBack() throws Exception {
		Gui.clearQueue();
		new java.io.File("Queue/QueueTester").mkdirs();
		TestReport report = new TestReport("TravelAgencyProcess");
		report.setNumberofThread(3);
		report.setDelay(1.5f);
		report.setStartActions();
		report.setAction("2:Travel_request?,(abc),Thu Dec 17 10:00:00 UTC 2026");
		report.setAction("1:Travel_request?,(abc),Thu Dec 17 10:00:00 UTC 2026");
		report.setAction("2:Invoke_HS!,(abc)");
		Analyzer.QTPath = "Queue/QueueTester/QueueTester.txt";
		Analyzer.decompositionQT("Queue/QueueTester");
		assertEquals(3, Analyzer.N);
		assertEquals(1.5f, Analyzer.delay, 0);
		// Instance 2 was logged first, so it leads IDList even though its id is larger.
		assertEquals(Arrays.asList("2", "1"), Analyzer.IDList);
		assertEquals("2:Travel_request?,(abc),Thu Dec 17 10:00:00 UTC 2026\n2:Invoke_HS!,(abc)\n",
				Gui.read("Queue/QueueTester/2.txt"));
	}
}
