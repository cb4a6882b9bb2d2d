package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * Job 4: the analyzer on its own analyses the files chosen in AnalyzerFrame.
 */
public class AnalyzerMainTest {

	@Test
	public void theChosenFilesAreAnalysed() throws Exception {
		Gui.copyRun();
		Thread analyzer = new Thread(() -> {
			try {
				Analyzer.main(new String[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		analyzer.start();
		AnalyzerFrame frame = Gui.window(AnalyzerFrame.class);
		Gui.browse(frame, "boutonParcourir", new File("Queue/QueueTester/QueueTester.txt"));
		Gui.browse(frame, "boutonParcourir1", new File("example/Travel.xml"));
		assertEquals(new File("example/Travel.xml").getAbsolutePath(), ((javax.swing.JTextField) Gui.field(frame, "jtfSpec")).getText());
		Gui.click(frame, "boutonExecution");
		analyzer.join(30000);

		String report = Gui.read("Queue/TestReport.txt");
		assertTrue(report.contains("\n1:PASS\n\n2:PASS\n\n3:FAIL:Nature:typing"));
		assertTrue(report.contains("Error rate = 50.0%"));
		Gui.window(TestResultFrame.class);
	}
}
