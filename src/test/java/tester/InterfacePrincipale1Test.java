/*
 * Clicks Start Test in the start window, then expects Frame2 to open and the start window to hide.
 * It fills Frame2 for one instance with no delay and waits for Frame3's count label and for that
 * instance's output verdict in the tester log.
 */
package tester;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Start Test of the start window leads to a test run.
 */
public class InterfacePrincipale1Test {

	@Test
	public void startTestStartsARunAndHidesTheWindow() throws Exception {
		Gui.clearQueue();
		InterfacePrincipale1 start = new InterfacePrincipale1("Test Results");
		start.setVisible(true);
		Gui.click(start, "jButton1");
		Frame2 frame = Gui.window(Frame2.class);
		assertFalse(start.isVisible());

		Gui.execute(frame, "1", "0");
		Frame3 f3 = Gui.window(Frame3.class);
		Gui.waitFor(20, () -> f3.jLabel8.getText().startsWith("1 instance are invoked"));
		Gui.waitFor(20, () -> Gui.read("Queue/QueueTester/QueueTester.txt").contains("1:typeOutput="));
	}
}
