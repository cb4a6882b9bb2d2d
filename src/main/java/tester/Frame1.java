package tester;

/**
 * Starts a test run or an analysis from a window: the run of Tester.main, which opens Frame2
 * itself, or of Analyzer.main, which opens AnalyzerFrame itself.
 */
public class Frame1 {

	/**
	 * The run waits for the user and the instances on its own thread, so the event thread stays
	 * free.
	 */
	public void startTest() {
		new Thread() {
			public void run() {
				try {
					Tester.main(new String[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * The analysis waits for the user in AnalyzerFrame on its own thread, so the event thread stays
	 * free.
	 */
	public void startAnalyze() {
		new Thread() {
			public void run() {
				try {
					Analyzer.main(new String[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
