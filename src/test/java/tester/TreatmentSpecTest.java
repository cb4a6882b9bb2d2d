package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Job 14: the example spec read as the test run and the analyzer read it.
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
}
