/*
 * Calls the partner services, Request and Response directly, each reading its own Queue settings
 * file, and checks what they write to the tester and monitor logs. A partner settings line holds
 * the input type, the output type and the waiting time, separated by '#'. Before each test, Queue
 * is emptied and both logs are created empty.
 */
package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import fb.FB;
import fs.FS;
import hb.HB;
import hs.HS;
import request.Request;
import response.Response;

/**
 * The partner services, the request and the response, with their Queue settings.
 */
public class ServicesTest {

	@Before
	public void cleanQueue() throws Exception {
		Gui.clearQueue();
		// Starting from empty logs lets the whole-text matches below take the first line as the
		// service's own.
		Gui.write("Queue/QueueTester/QueueTester.txt", "");
		Gui.write("Queue/QueueMonitor/QueueMonitor.txt", "");
	}

	static String tester() throws Exception {
		return Gui.read("Queue/QueueTester/QueueTester.txt");
	}

	@Test
	public void aPartnerWithoutWaitingTimeAnswersAtOnce() throws Exception {
		Gui.write("Queue/HS.txt", "string#string#0#\n");
		String output = new HS().HSOperation("abc", "7");
		assertEquals(5, output.length());
		// The lines must come in this order: the invoke with its input, a random value, the input
		// type verdict, then the response with its elapsed time in ms.
		assertTrue(tester().matches("(?s)7:Invoke_HS!,\\(abc\\)\n7:random\\d+\n7:typeInput=PASS\n7:resp_HS\\?,\\(" + output + "\\),\\d+ms\n"));
		String monitor = Gui.read("Queue/QueueMonitor/QueueMonitor.txt");
		assertTrue(monitor.matches("(?s)7:\\d+:Call_HS!,HSOperation called with: \\[abc,7\\].*\n7:\\d+:Return_HS\\?,HSOperation returning: \\[" + output + "\\].*"));

		// a settings file written by hand, with no '#' after the waiting time
		Gui.write("Queue/HB.txt", "string#string#0\n");
		String output8 = new HB().HBOperation("abc", "8");
		assertTrue(tester().matches("(?s).*\n8:typeInput=PASS\n8:resp_HB\\?,\\(" + output8 + "\\),\\d+ms\n"));
	}

	@Test
	public void aDelayedPartnerAnswersOrTimesOutWithinItsWaitingTime() throws Exception {
		Gui.write("Queue/FS.txt", "string#string#1#\n");
		Gui.write("Queue/HB.txt", "string#string#1#\n");
		long start = System.currentTimeMillis();
		// Each partner has a waiting time of 1 and may answer or time out, yet both calls together
		// must finish within 2.5 s.
		new FS().FSOperation("abc", "8");
		new HB().HBOperation("abc", "9");
		assertTrue(System.currentTimeMillis() - start < 2500);
		String tester = tester();
		assertTrue(tester.matches("(?s).*8:resp_FS\\?,(\\(\\w{5}\\),)?c=[01]\n.*"));
		// HB either answered with a 0s stamp or timed out and logged c= 1.0s.
		assertTrue(tester.matches("(?s).*9:(resp_HB\\?,\\(\\w{5}\\),0s|c= 1.0s)\n.*"));
	}

	@Test
	public void aWrongInputTypeOrAMissingSettingsFileFails() throws Exception {
		// the same services answered an earlier call
		Gui.write("Queue/HB.txt", "string#string#0#\n");
		Gui.write("Queue/HS.txt", "string#string#0#\n");
		HB hb = new HB();
		HS hs = new HS();
		assertEquals(5, hb.HBOperation("abc", "0").length());
		assertEquals(5, hs.HSOperation("abc", "0").length());
		Gui.write("Queue/HB.txt", "int#string#0#\n");
		Gui.write("Queue/HS.txt", "int#string#0#\n");
		// With the input type now int, the string input fails the check: the call returns an empty
		// string and no resp_ line is logged for ids 1 to 3.
		assertEquals("", hb.HBOperation("abc", "1"));
		assertEquals("", hs.HSOperation("abc", "3"));
		// No FB.txt was written in this test, and FB fails in the same way.
		assertEquals("", new FB().FBOperation("abc", "2"));
		String tester = tester();
		assertTrue(tester.contains("1:typeInput=FAIL\n"));
		assertTrue(tester.contains("2:typeInput=FAIL\n"));
		assertTrue(tester.contains("3:typeInput=FAIL\n"));
		assertFalse(tester.matches("(?s).*[123]:resp_.*"));

		// checkType judges the text against the named type: 40000 is out of range for short, a
		// decimal fails int, and an empty text fails string.
		assertTrue(hs.checkType("-12", "int"));
		assertFalse(hs.checkType("3.5", "int"));
		assertTrue(hs.checkType("3.5", "double"));
		assertTrue(hs.checkType("3.5", "float"));
		assertFalse(hs.checkType("40000", "short"));
		assertFalse(hs.checkType("", "string"));
		assertFalse(hs.checkType("abc", "boolean"));
	}

	@Test
	public void theRequestIsLoggedAndTheResponseTypeChecked() throws Exception {
		assertEquals("12", new Request().RequestOperation("12", "3"));
		Gui.write("Queue/Response.txt", "int#\n");
		new Response().ResponseOperation("12", "3");
		new Response().ResponseOperation("abc", "4");
		assertTrue(tester().matches("3:Travel_request\\?,\\(12\\),.*\n3:Travel_response!,\\(12\\),.*\n3:typeOutput=PASS\n"
				+ "4:Travel_response!,\\(abc\\),.*\n4:typeOutput=FAIL\n"));
		assertTrue(Gui.read("Queue/QueueMonitor/QueueMonitor.txt").matches("3:\\d+:Travel_request\\?,.*\n(\\d:\\d+:Travel_response!,.*\n){2}"));

		// Once Response.txt is gone, the output check fails for id 5.
		new java.io.File("Queue/Response.txt").delete();
		new Response().ResponseOperation("12", "5");
		assertTrue(tester().endsWith("5:typeOutput=FAIL\n"));

		Response response = new Response();
		assertTrue(response.checkType("3.5", "float"));
		assertFalse(response.checkType("40000", "short"));
		assertFalse(response.checkType(null, "string"));
	}
}
