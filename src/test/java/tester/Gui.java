package tester;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.jfree.chart.ChartPanel;

/**
 * Plays the user in the project's windows, and reads and writes the Queue folder, for the tests.
 */
public class Gui {

	/**
	 * Waits up to seconds for the condition.
	 */
	public static void waitFor(int seconds, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!holds(condition)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("still waiting after " + seconds + " s");
			Thread.sleep(100);
		}
	}

	/**
	 * A condition that throws, on a file not written yet say, does not hold.
	 */
	static boolean holds(Callable<Boolean> condition) {
		try {
			return condition.call();
		} catch (Exception e) {
			return false;
		}
	}

	public static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		// a window built on another thread: its fields may reach this thread a little later
		waitFor(5, () -> f.get(o) != null);
		return f.get(o);
	}

	public static void type(Object frame, String field, String text) throws Exception {
		((JTextField) field(frame, field)).setText(text);
	}

	/**
	 * Clicks without waiting, since a click may open a modal dialog.
	 */
	public static void click(Object frame, String button) throws Exception {
		AbstractButton b = (AbstractButton) field(frame, button);
		SwingUtilities.invokeLater(() -> b.doClick());
	}

	/**
	 * The showing window of class c.
	 */
	public static <T extends Window> T window(Class<T> c) throws Exception {
		List<T> found = new ArrayList<T>();
		waitFor(20, () -> {
			for (Window w : Window.getWindows())
				if (c.isInstance(w) && w.isShowing())
					found.add(c.cast(w));
			return !found.isEmpty();
		});
		return found.get(0);
	}

	/**
	 * Clicks a Browse button and opens file in its chooser; returns the chooser's filter.
	 */
	public static FileFilter browse(Object frame, String button, File file) throws Exception {
		click(frame, button);
		JDialog dialog = window(JDialog.class);
		JFileChooser chooser = (JFileChooser) find(dialog, JFileChooser.class).get(0);
		FileFilter filter = chooser.getFileFilter();
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file.getAbsoluteFile());
			chooser.approveSelection();
		});
		// runs once the Browse listener has taken the choice
		SwingUtilities.invokeAndWait(() -> {
		});
		return filter;
	}

	/**
	 * The message of the next error dialog, which is then closed.
	 */
	public static String dialog() throws Exception {
		JDialog dialog = window(JDialog.class);
		JOptionPane pane = (JOptionPane) find(dialog, JOptionPane.class).get(0);
		SwingUtilities.invokeAndWait(() -> dialog.dispose());
		return pane.getMessage().toString();
	}

	/**
	 * Fills Frame2 with the example and executes.
	 */
	public static void execute(Frame2 frame, String instances, String delay) throws Exception {
		browse(frame, "boutonParcourir", new File("example/Travel.xml"));
		browse(frame, "boutonParcourir1", new File("example/TravelAgencyProcess.wsdl"));
		type(frame, "jtf2", instances);
		type(frame, "jtfDelay", delay);
		click(frame, "boutonExecution");
	}

	public static List<Component> find(Container c, Class<?> type) {
		List<Component> found = new ArrayList<Component>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	/**
	 * The titles of the charts in a window, in alphabetical order.
	 */
	public static List<String> charts(Container c) {
		List<String> titles = new ArrayList<String>();
		for (Component panel : find(c, ChartPanel.class))
			titles.add(((ChartPanel) panel).getChart().getTitle().getText());
		Collections.sort(titles);
		return titles;
	}

	/**
	 * Empties the Queue folder, as on a clean checkout.
	 */
	public static void clearQueue() throws IOException {
		Path queue = Paths.get("Queue");
		if (Files.exists(queue))
			try (Stream<Path> files = Files.walk(queue)) {
				files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)));
	}

	public static void write(String path, String text) throws IOException {
		Files.createDirectories(Paths.get(path).getParent());
		Files.write(Paths.get(path), text.getBytes());
	}

	/**
	 * Queue files as a run leaves them: the fixture of src/test/resources/run.
	 */
	public static void copyRun() throws IOException {
		clearQueue();
		write("Queue/TestParameters.txt", resource("TestParameters.txt"));
		write("Queue/QueueTester/QueueTester.txt", resource("QueueTester.txt"));
		write("Queue/QueueMonitor/QueueMonitor.txt", resource("QueueMonitor.txt"));
	}

	static String resource(String name) throws IOException {
		return new String(Gui.class.getResourceAsStream("/run/" + name).readAllBytes());
	}

	/**
	 * When the monitor log saw instance id's Travel_request.
	 */
	public static long requestTime(int id) throws IOException {
		Matcher m = Pattern.compile("(?m)^" + id + ":(\\d+):Travel_request").matcher(read("Queue/QueueMonitor/QueueMonitor.txt"));
		m.find();
		return Long.parseLong(m.group(1));
	}

	public static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
