/*
 * Builds TestResultFrame and PieChart from hand-made verdict, cause and nature lists and compares
 * the sorted chart titles in each window. With FAIL at 0.0, both windows show only the response
 * time and verdict charts. With FAIL at 50.0, TestResultFrame adds one combined natures and causes
 * chart, while PieChart adds separate charts for causes, application faults and node faults.
 */
package tester;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The result windows build the charts their lists call for.
 */
public class ChartsTest {

	/**
	 * Arrays.asList alone gives a fixed-size list, so its entries are copied into an ArrayList
	 * that can grow and shrink.
	 */
	static List<String> list(String... entries) {
		return new ArrayList<String>(Arrays.asList(entries));
	}

	@Test
	public void theFailChartsOnlyWhenFailIsNotZero() {
		List<Double> x = Arrays.asList(0.0, 1.0);
		List<Double> y = Arrays.asList(2.5, 3.0);
		List<String> pass = list("PASS:100.0", "FAIL:0.0", "INCONCLUSIVE:0.0");
		List<String> fail = list("PASS:50.0", "FAIL:50.0", "INCONCLUSIVE:0.0");
		List<String> causes = list("Application:50.0", "Node:50.0", "Test Environment:0.0", "Network:0.0");
		List<String> application = list("Typing:100.0", "Erroneous delay:0.0", "Non specified behavior:0.0");
		List<String> node = list("Delay in treatment of a partner service response:0.0", "Tester node:100.0");
		List<String> none = list();

		assertEquals(Arrays.asList("BPEL Instance vs Response Time", "Test Verdicts"),
				Gui.charts(new TestResultFrame("Test Results", pass, none, none, none, none, none, x, y)));
		assertEquals(Arrays.asList("BPEL Instance vs Response Time", "FAIL Natures & Causes", "Test Verdicts"),
				Gui.charts(new TestResultFrame("Test Results", fail, causes, application, none, none, node, x, y)));

		assertEquals(Arrays.asList("BPEL Instance vs Response Time", "Test Verdicts"),
				Gui.charts(new PieChart("Test Results", pass, none, none, none, none, none, x, y)));
		assertEquals(Arrays.asList("Application Faults \n Faults Nature", "BPEL Instance vs Response Time",
				"FAIL causes", "Node Faults \n Faults Nature", "Test Verdicts"),
				Gui.charts(new PieChart("Test Results", fail, causes, application, none, none, node, x, y)));
	}
}
