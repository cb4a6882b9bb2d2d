/*
 * Drives Frame and AnalyzerFrame without starting a run. If a field is left empty, Execute must
 * show the missing-information dialog and leave ex false. Each Browse chooser's filter must accept
 * folders and only its own extension. Once everything is filled, Execute sets ex and keeps the
 * chosen path and count.
 */
package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.junit.Test;

/**
 * The input windows check what they are given, and their Browse shows the right files.
 */
public class InputWindowsTest {

	@Test
	public void frameNeedsItsFilesAndACount() throws Exception {
		Frame frame = new Frame();
		// Both text fields hold numbers but no file has been chosen yet, and that alone must block
		// Execute.
		Gui.type(frame, "jtf2", "0");
		Gui.type(frame, "jtfDelay", "1");
		Gui.click(frame, "boutonExecution");
		assertEquals("Please, insert the missing information(s) before executing!", Gui.dialog());
		assertFalse(frame.ex);

		FileFilter xml = Gui.browse(frame, "boutonParcourir", new File("example/Travel.xml"));
		assertEquals("XML Files (*.xml)", xml.getDescription());
		assertTrue(xml.accept(new File("example")));
		assertTrue(xml.accept(new File("example/Travel.xml")));
		assertFalse(xml.accept(new File("example/HS.wsdl")));
		// The WSDL chooser's filter turns down the XML specification, so each Browse button
		// filters for its own kind of file.
		assertFalse(Gui.browse(frame, "boutonParcourir1", new File("example/HS.wsdl")).accept(new File("example/Travel.xml")));
		Gui.click(frame, "boutonExecution");
		assertEquals("Please, insert the missing information(s) before executing!", Gui.dialog());
		assertFalse(frame.ex);

		// With both files chosen, the count of 0 was still refused; a count of 2 lets Execute
		// through.
		Gui.type(frame, "jtf2", "2");
		Gui.click(frame, "boutonExecution");
		// The click only queues doClick on the event thread, so ex is polled rather than read at
		// once.
		Gui.waitFor(5, () -> frame.ex);
		assertEquals(new File("example/Travel.xml").getAbsolutePath(), frame.xmlFile);
		assertEquals(2, frame.RepetitionNumber);
	}

	@Test
	public void analyzerFrameNeedsItsQueueTesterFile() throws Exception {
		AnalyzerFrame frame = new AnalyzerFrame();
		Gui.click(frame, "boutonExecution");
		assertEquals("Please, insert the missing information(s) before executing!", Gui.dialog());
		assertFalse(frame.ex);

		// The test fixture itself serves as the tester log, so no earlier run is needed.
		File queueTester = new File("src/test/resources/run/QueueTester.txt");
		FileFilter txt = Gui.browse(frame, "boutonParcourir", queueTester);
		assertTrue(txt.accept(new File("src")));
		assertTrue(txt.accept(queueTester));
		assertFalse(txt.accept(new File("pom.xml")));
		Gui.click(frame, "boutonExecution");
		Gui.waitFor(5, () -> frame.ex);
		assertEquals(queueTester.getAbsolutePath(), frame.txtFile);
	}
}
