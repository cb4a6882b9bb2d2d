/*
 * Runs Analyzer3 on one instance's monitor file and checks what it prints. The test writes the
 * file, swaps standard output for a buffer while Analyzer3.main and then
 * verificationInvocationService run, and puts the old stream back in a finally block so later
 * tests print normally.
 */
package tester;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The perf log stop and the duration of an instance.
 */
public class Analyzer3Test {

	@Test
	public void theDurationIsFromTheFirstToTheLastLine() throws Exception {
		Gui.clearQueue();
		Gui.write("Queue/QueueMonitor/7.txt", "7:1200:Travel_request?,a\n7:2000:Call_HS!,b\n7:4700:Travel_response!,c\n");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Analyzer3.main(new String[0]);
			Analyzer3.verificationInvocationService(new File("Queue/QueueMonitor/7.txt"));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().startsWith("111111111\n22222222\n"));
		// The first line is stamped 1200 and the last 4700, so the printed duration is (4700 -
		// 1200) / 1000 = 3.5.
		assertTrue(printed.toString().endsWith("----------  fin while  ------------------\n3.5\n"));
	}
}
