/*
 * Builds a fixed-size settings window where the user picks a timed-automata XML file and a WSDL
 * file through file choosers, and types a thread count and a delay in seconds. The two path fields
 * can't be typed into, so their placeholder text stays until a Browse dialog is approved. Pressing
 * Start Test copies the fields into the public fields xmlFile, BPELPath, RepetitionNumber and
 * delay. It sets ex to true only when every value is present and parses, and leaves the results in
 * those public fields rather than passing them on.
 */
package tester;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Frame extends JFrame {

	public String xmlFile;

	public String BPELPath;

	public int RepetitionNumber;

	public int tmax;

	public int numberWSDL;

	public float delay;

	/**
	 * Starts false and is set true by a valid Start Test press; nothing in this class sets it back
	 * to false, so later invalid presses leave it true.
	 */
	public boolean ex;

	private JLabel labelSpec = new JLabel("Timed Automata (XML)");

	private JLabel labelBPEL = new JLabel("BPEL implementation ");

	private JLabel labelNombreRepetitions = new JLabel("Threads number");

	private JLabel labelDelay = new JLabel("Delay between two calls (seconds)");

	private JButton boutonParcourir = new JButton("Browse");

	private JButton boutonParcourir1 = new JButton("Browse");

	private JButton boutonExecution = new JButton("Start Test");

	public JTextField jtf1 = new JTextField(".xml");

	private JTextField jtfBPEL = new JTextField(".wsdl");

	private JTextField jtf2 = new JTextField();

	private JTextField jtfDelay = new JTextField();

	private boutonParcourirListener pl = new boutonParcourirListener();

	private boutonParcourir1Listener p2 = new boutonParcourir1Listener();

	private boutonExecutionListener el = new boutonExecutionListener();

	/**
	 * Components are placed with absolute bounds because the layout is null: labels at x 20,
	 * fields at 245, Browse buttons at 500. Any exception here, such as the Windows look and feel
	 * being unavailable, skips the remaining steps, including setVisible, and is swallowed.
	 */
	public Frame() {

		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			Locale.setDefault(Locale.ENGLISH);
			UIManager.getDefaults().setDefaultLocale(Locale.ENGLISH);
			JComponent.setDefaultLocale(Locale.ENGLISH);

			this.setTitle("WSCLT (1.0)");
			this.setSize(700, 300);
			this.setLocationRelativeTo(null);
			this.setResizable(false);
			this.setLayout(null);
			this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

			ex = false;

			labelSpec.setBounds(20, 20, 200, 30);
			Font police = new Font("Arial", Font.BOLD, 12);
			labelSpec.setFont(police);

			jtf1.setFont(police);
			jtf1.setForeground(Color.BLUE);
			// disable stops typing in the field, so its text changes only through the Browse
			// listener.
			jtf1.disable();
			jtf1.setBounds(245, 20, 250, 30);
			boutonParcourir.setBounds(500, 20, 90, 30);

			labelBPEL.setBounds(20, 55, 200, 30);
			labelBPEL.setFont(police);

			jtfBPEL.setFont(police);
			jtfBPEL.setForeground(Color.BLUE);
			jtfBPEL.disable();
			jtfBPEL.setBounds(245, 55, 250, 30);
			boutonParcourir1.setBounds(500, 55, 90, 30);

			labelNombreRepetitions.setBounds(20, 90, 210, 30);
			labelNombreRepetitions.setFont(police);

			jtf2.setFont(police);
			jtf2.setForeground(Color.BLUE);
			jtf2.setBounds(245, 90, 50, 30);

			labelDelay.setBounds(20, 125, 200, 30);
			labelDelay.setFont(police);

			jtfDelay.setFont(police);
			jtfDelay.setForeground(Color.BLUE);
			jtfDelay.setBounds(245, 125, 50, 30);
			boutonExecution.setBounds(245, 215, 120, 30);

			boutonParcourir.setFont(police);
			boutonParcourir.addActionListener(pl);

			boutonParcourir1.setFont(police);
			boutonParcourir1.addActionListener(p2);

			boutonExecution.addActionListener(el);
			boutonExecution.setFont(police);

			this.add(labelSpec);
			this.add(labelBPEL);
			this.add(labelNombreRepetitions);
			this.add(labelDelay);
			this.add(jtf1);
			this.add(jtfBPEL);
			this.add(jtf2);
			this.add(jtfDelay);
			this.add(boutonParcourir);
			this.add(boutonParcourir1);
			this.add(boutonExecution);

			this.setForeground(Color.WHITE);

			this.setVisible(true);

		}

		catch (Exception e) {

		}
	}

	public static void main(String[] args) {
		new Frame();

	}

	/**
	 * Opens a file chooser given a MonFiltre built with the xml extension and its description,
	 * starting in the working directory, and copies the chosen file's absolute path into jtf1. The
	 * look and feel and the chooser button texts are set again on each click, before the chooser
	 * is built. Cancel or any exception leaves jtf1 unchanged, and res keeps the last dialog
	 * result.
	 */
	class boutonParcourirListener implements ActionListener {
		int res;

		public void actionPerformed(ActionEvent e) {
			try {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				UIManager.put("FileChooser.saveButtonText", "Save");
				UIManager.put("FileChooser.openButtonText", "Open");
				UIManager.put("FileChooser.cancelButtonText", "Cancel");
				UIManager.put("FileChooser.updateButtonText", "Refresh");
				UIManager.put("FileChooser.helpButtonText", "Help");
				UIManager.put("FileChooser.saveButtonToolTipText", "Save File");

				JFileChooser fc = new JFileChooser();
				fc.setDialogTitle("Open File");
				MonFiltre mft = new MonFiltre(new String[] { ("xml") }, "XML Files (*.xml)");
				fc.setFileFilter(mft);
				fc.setCurrentDirectory(new File("."));
				res = fc.showOpenDialog(fc);

				if (res == JFileChooser.CANCEL_OPTION) {

				}
				if (res == JFileChooser.APPROVE_OPTION) {
					Frame.this.jtf1.setText(fc.getSelectedFile().getAbsolutePath());

				}

			} catch (Exception ex) {
			}

		}
	}

	/**
	 * Same as the XML chooser, but for the wsdl extension, and it writes into jtfBPEL.
	 */
	class boutonParcourir1Listener implements ActionListener {
		int res;

		public void actionPerformed(ActionEvent e) {
			try {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				UIManager.put("FileChooser.saveButtonText", "Save");
				UIManager.put("FileChooser.openButtonText", "Open");
				UIManager.put("FileChooser.cancelButtonText", "Cancel");
				UIManager.put("FileChooser.updateButtonText", "Refresh");
				UIManager.put("FileChooser.helpButtonText", "Help");
				UIManager.put("FileChooser.saveButtonToolTipText", "Save File");

				JFileChooser fc = new JFileChooser();
				fc.setDialogTitle("Open File");
				MonFiltre mft = new MonFiltre(new String[] { ("wsdl") }, "WSDL Files (*.wsdl)");
				fc.setFileFilter(mft);
				fc.setCurrentDirectory(new File("."));
				res = fc.showOpenDialog(fc);

				if (res == JFileChooser.CANCEL_OPTION) {

				}
				if (res == JFileChooser.APPROVE_OPTION) {

					Frame.this.jtfBPEL.setText(fc.getSelectedFile().getAbsolutePath());

				}
			} catch (Exception ex) {
			}
		}
	}

	class boutonExecutionListener implements ActionListener {

		/**
		 * A parse failure shows a dialog, keeps the field's previous value and blocks the run. The
		 * check below still runs, so one click can raise two dialogs.
		 */
		public void actionPerformed(ActionEvent e) {

			xmlFile = jtf1.getText();
			BPELPath = jtfBPEL.getText();
			boolean nombresLus = true;

			try {
				// parseInt doesn't trim, so "10" gives 10 but " 10" or an empty field fails.
				RepetitionNumber = Integer.parseInt(jtf2.getText());
			} catch (Exception ex) {

				JOptionPane.showMessageDialog(null, "Thread number should be an integer!", "Error", JOptionPane.ERROR_MESSAGE);
				nombresLus = false;

			}

			try {
				// parseFloat trims spaces and accepts forms like "0.5", "1e1" or "NaN", so all of
				// these count as valid delays.
				delay = Float.parseFloat(jtfDelay.getText());
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(null, "Delay should be a float!", "Error", JOptionPane.ERROR_MESSAGE);
				nombresLus = false;

			}

			// Comparison with the placeholders ignores case. RepetitionNumber is only tested for
			// 0, so a negative count such as -3 passes. After a failed parse it keeps its earlier
			// value, which starts at 0.
			if ((xmlFile.equalsIgnoreCase(".xml")) || (BPELPath.equalsIgnoreCase(".wsdl"))
					|| (RepetitionNumber == 0)) {
				JOptionPane.showMessageDialog(null, "Please, insert the missing information(s) before executing!", "Error",
						JOptionPane.ERROR_MESSAGE);

			}

			else if (nombresLus) {
				ex = true;
			}

		}

	}

}
