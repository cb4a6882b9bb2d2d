package tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;

/**
 * The results database, on the server that the property dao.url names.
 */
public class DAOTest {

	@Test
	public void aStoredRunIsCharted() throws Exception {
		// thread counts of their own, so that the rows of the test stay out of the user's charts
		int threads = 1000 + (int) (System.currentTimeMillis() % 100000000);
		String delay = "t" + threads;
		assertTrue(new DAO().inserer(threads, delay, 7, 3));
		new DAO().afficherNbThreadsVSfail(delay);
		LineChart chart = Gui.window(LineChart.class);
		XYDataset points = ((ChartPanel) chart.getContentPane()).getChart().getXYPlot().getDataset();
		assertEquals(1, points.getItemCount(0));
		assertEquals(threads, points.getXValue(0, 0), 0);
		assertEquals(300.0 / threads, points.getYValue(0, 0), 1e-12);
		chart.dispose();

		// the delay chart of the rows of one thread count
		assertTrue(new DAO().inserer(threads + 1, "2", 7, 3));
		new DAO().afficherDelayVSfail(threads + 1);
		points = ((ChartPanel) Gui.window(LineChart.class).getContentPane()).getChart().getXYPlot().getDataset();
		assertEquals(1, points.getItemCount(0));
		assertEquals(2.0, points.getXValue(0, 0), 0);
	}

	@Test
	public void nothingIsStoredWithoutAServer() {
		String url = System.getProperty("dao.url");
		System.setProperty("dao.url", "jdbc:mariadb://localhost:1/xe");
		try {
			assertFalse(new DAO().inserer(10, "2", 7, 3));
		} finally {
			System.setProperty("dao.url", url);
		}
	}
}
