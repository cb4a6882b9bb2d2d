package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * The analysis of a run's Queue files, as Frame3's Start Analyze starts it. Instance 1 answered in
 * time, 2 took HS's onAlarm branch, 3 had a typing fault, and the fourth of the header is lost.
 */
public class AnalyzerTest {

	@Test
	public void eachInstanceGetsItsVerdict() throws Exception {
		Gui.copyRun();
		Tester.TA = "example/Travel.xml";
		JFrame caller = new JFrame();
		caller.setVisible(true);
		int nodes = Analyzer.nodePB;
		Analyzer.analyse(caller);

		assertEquals(Arrays.asList("1", "2", "3"), Analyzer.IDList);
		assertEquals("PASS", Analyzer.verdictList.get(0));
		assertEquals("PASS", Analyzer.verdictList.get(1));
		// no onAlarm branch in instance 3's path, so no node cause
		assertEquals("FAIL:Nature:typing,Cause:application;   ", Analyzer.verdictList.get(2));
		assertEquals(nodes, Analyzer.nodePB);
		assertEquals(Arrays.asList("PASS:50.0", "FAIL:50.0", "INCONCLUSIVE:0.0"), Analyzer.listVerdict);
		String report = Gui.read("Queue/TestReport.txt");
		assertTrue(report.contains("TravelAgencyProcess LoadTesting"));
		assertTrue(report.contains("BPEL instance number = 4 | Delay between two calls = 1.0 second(s)"));
		assertTrue(report.contains("\n1:PASS\n\n2:PASS\n\n3:FAIL:Nature:typing"));
		assertTrue(report.contains("??????: Fail :there are missing invoked BPEL Instance : 1 instances"));
		assertTrue(report.contains("Error rate = 50.0%"));

		TestResultFrame results = Gui.window(TestResultFrame.class);
		assertEquals(Arrays.asList("BPEL Instance vs Response Time", "FAIL Natures & Causes", "Test Verdicts"),
				Gui.charts(results));
		assertFalse(caller.isVisible());
	}
}
