/*
 * Drives the analysis as a user would. The start window's second button opens AnalyzerFrame and
 * hides the start window. The two Browse buttons pick the tester log and the specification, and
 * Execute runs the analysis, whose report and result window are then checked.
 */
package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The analyzer, started from the start window's Start Analyze, analyses the files chosen in
 * AnalyzerFrame.
 */
public class AnalyzerMainTest {

	@Test
	public void theChosenFilesAreAnalysed() throws Exception {
		Gui.copyRun();
		InterfacePrincipale1 start = new InterfacePrincipale1("Test Results");
		start.setVisible(true);
		Gui.click(start, "jButton2");
		AnalyzerFrame frame = Gui.window(AnalyzerFrame.class);
		assertFalse(start.isVisible());
		Gui.browse(frame, "boutonParcourir", new File("Queue/QueueTester/QueueTester.txt"));
		Gui.browse(frame, "boutonParcourir1", new File("example/Travel.xml"));
		assertEquals(new File("example/Travel.xml").getAbsolutePath(), ((javax.swing.JTextField) Gui.field(frame, "jtfSpec")).getText());
		Gui.click(frame, "boutonExecution");
		// The report appears only after the analysis has run on another thread, so the test polls
		// for its error rate line; a read of a file not yet written counts as not yet.
		Gui.waitFor(30, () -> Gui.read("Queue/TestReport.txt").contains("Error rate"));

		String report = Gui.read("Queue/TestReport.txt");
		assertTrue(report.contains("\n1:PASS\n\n2:PASS\n\n3:FAIL:Nature:typing"));
		assertTrue(report.contains("Error rate = 50.0%"));
		Gui.window(TestResultFrame.class);
	}
}
