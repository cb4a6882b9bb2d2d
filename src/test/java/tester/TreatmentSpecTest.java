package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The example spec read as the test run and the analyzer read it.
 */
public class TreatmentSpecTest {

	@Test
	public void pathsOrdersAndSynchronousCommunications() {
		TreatmentSpec spec = new TreatmentSpec("example/Travel.xml");
		assertEquals("HS:3;FS:3;", spec.getSynchronCommunications());
		assertEquals(Arrays.asList("Invoke_HB!", "Invoke_FB!"), spec.getSCOnAlarm());
		assertEquals(Arrays.asList("HS,FS,", "HS,HB,FS,FB,", "HS,FS,FB,", "HS,HB,FS,"), spec.possibleOrderInvocations());
		assertEquals(Arrays.asList(
				"c<3,c<3,:Travel_request?;Invoke_HS!;resp_HS?;c<3;Invoke_FS!;resp_FS?;c<3;Travel_response!;",
				"c>=3,c>=3,:Travel_request?;Invoke_HS!;Invoke_HB!;resp_HB?;Invoke_FS!;Invoke_FB!;resp_FB?;Travel_response!;",
				"c<3,c>=3,:Travel_request?;Invoke_HS!;resp_HS?;c<3;Invoke_FS!;Invoke_FB!;resp_FB?;Travel_response!;",
				"c>=3,c<3,:Travel_request?;Invoke_HS!;Invoke_HB!;resp_HB?;Invoke_FS!;resp_FS?;c<3;Travel_response!;"),
				Arrays.asList(spec.possiblePaths().split("#")));
		assertEquals("Travel_request?", spec.getFirstAction());
		assertEquals("Travel_response!", spec.getLastAction());
		assertEquals("c", spec.getClockName());
		assertEquals("example/TravelAgencyProcess.wsdl", spec.getBPELwsdlPath());
		assertTrue(spec.getPartnersDescription().contains("HB;example/HB.wsdl;http://localhost:8888/WSCLim-HB/HBSoapHttpPort"));
	}

	/**
	 * The example spec as changed by the test, written to target/.
	 */
	static TreatmentSpec spec(String name, String text) throws Exception {
		Gui.write("target/" + name + ".xml", text);
		return new TreatmentSpec("target/" + name + ".xml");
	}

	@Test
	public void otherFormsOfTheSpec() throws Exception {
		String travel = Gui.read("example/Travel.xml");
		// a partner process, and a line break after the system line
		TreatmentSpec system = spec("system", travel.replace("system Customer, Agency;", "Hotel = HS();\nsystem Customer, Agency, Hotel;\n"));
		assertEquals(Arrays.asList("HS()"), system.getPartnersList());

		// HS's alarm listed before its answer (TimedGuardInput), FS's answer without a clock guard
		// (InputTimed)
		TreatmentSpec order = spec("order", travel
				.replaceAll("(?s)(<transition>\\s*<source ref=\"s2\"/>\\s*<target ref=\"s3\"/>.*?</transition>)(\\s*)(<transition>.*?</transition>)", "$3$2$1")
				.replace("<label kind=\"guard\">c&lt;3</label>\n\t\t\t<label kind=\"synchronisation\">resp_FS?", "<label kind=\"synchronisation\">resp_FS?"));
		assertEquals("HS:3;FS:3;", order.getSynchronCommunications());
		assertEquals(Arrays.asList("Invoke_HB!", "Invoke_FB!"), order.getSCOnAlarm());

		// the FB invocation names no partner, so its alarm falls back to the last action
		TreatmentSpec alarm = spec("alarm", travel.replace("<label kind=\"assignment\">invokedWebService=FB</label>", ""));
		assertEquals(Arrays.asList("Invoke_HB!", "Travel_response!"), alarm.getSCOnAlarm());
		assertEquals("s2", alarm.search("c:=0", new State("s1")).target.id);
		// no assignment label out of s0
		assertNull(alarm.search("c:=0", new State("s0")));
	}
}
