/*
 * Builds the main window: a blue panel holding a white side panel with Start Test and Start
 * Analyze buttons, and a white form panel. In the form the user picks a timed-automata XML file
 * and a WSDL file and enters an instance count and a delay. The form works like the one in Frame:
 * Browse buttons fill the read-only path fields through file choosers. Execute copies the inputs
 * into public fields and raises ex when they are complete and valid. Closing the window, or
 * calling fileExit_ActionPerformed, disposes it and exits the JVM.
 */
package tester;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Frame2 extends JFrame {

	public String xmlFile;

	public String BPELPath;

	public int RepetitionNumber;

	public int tmax;

	public int numberWSDL;

	public float delay;

	/**
	 * volatile, so once the event thread sets it true, another thread reading it sees the change;
	 * only jbInit and the Execute listener write it.
	 */
	public volatile boolean ex;

	private BorderLayout layoutMain = new BorderLayout();

	private JPanel panelCenter = new JPanel();

	private JPanel jPanel1 = new JPanel();

	private JPanel jPanel4 = new JPanel();

	private JPanel jPanel5 = new JPanel();

	private JButton jButton1 = new JButton();

	private JButton jButton2 = new JButton();

	private JLabel jLabel2 = new JLabel();

	private JLabel labelSpec = new JLabel("Timed Automata ");

	private JTextField jtf1 = new JTextField(".xml");

	/**
	 * Set in jbInit to the first element of the array that Frame.getFrames returns.
	 */
	private java.awt.Frame frame1;

	private JLabel labelBPEL = new JLabel("BPEL Implementation");

	private JTextField jtfBPEL = new JTextField(".wsdl");

	private JLabel labelNombreRepetitions = new JLabel("BPEL instances number ");

	private JTextField jtf2 = new JTextField();

	private JLabel labelDelay = new JLabel("Delay between two calls (s)");

	private JTextField jtfDelay = new JTextField();

	private JButton boutonParcourir = new JButton("Browse");

	private JButton boutonParcourir1 = new JButton("Browse");

	private JButton boutonExecution = new JButton("Execute");

	private boutonParcourirListener pl = new boutonParcourirListener();

	private boutonParcourir1Listener p2 = new boutonParcourir1Listener();

	private boutonExecutionListener el = new boutonExecutionListener();

	/**
	 * The frame's null layout is replaced at once on the content pane by layoutMain, which holds
	 * panelCenter in the centre. panelCenter and jPanel4 use null layouts, so their children are
	 * placed only by setBounds, while jPanel1 keeps its default layout for the two side buttons.
	 */
	private void jbInit() throws Exception {

		UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		Locale.setDefault(Locale.ENGLISH);
		UIManager.getDefaults().setDefaultLocale(Locale.ENGLISH);
		JComponent.setDefaultLocale(Locale.ENGLISH);

		this.setSize(1020, 700);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setLayout(null);
		this.getContentPane().setLayout(layoutMain);
		panelCenter.setLayout(null);
		// Blue fill behind the white sub-panels; the 5-pixel gaps between them show as blue
		// borders.
		panelCenter.setBackground(new Color(0, 0, 165));
		panelCenter.setSize(new Dimension(990, 690));
		this.setTitle("WSCLim");
		jPanel1.setBounds(new Rectangle(5, 40, 155, 270));
		jPanel1.setBackground(Color.white);
		jPanel4.setBounds(new Rectangle(165, 5, 670, 305));
		jPanel4.setBackground(Color.white);
		jPanel4.setAlignmentX(170);
		jPanel4.setLayout(null);
		jPanel5.setBounds(new Rectangle(5, 5, 155, 40));
		jPanel5.setBackground(Color.white);
		jButton1.setText("     Start Test       ");
		jButton1.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));
		jButton2.setText("   Start Analyze   ");
		jButton2.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));
		jLabel2.setText("    Run online load testing    ");
		jLabel2.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 18));
		jLabel2.setAutoscrolls(true);
		jLabel2.setBounds(new Rectangle(160, 5, 285, 20));

		Font police = new java.awt.Font("Times New Roman", Font.BOLD, 14);

		ex = false;

		labelSpec.setBounds(new Rectangle(20, 50, 200, 30));
		labelSpec.setFont(police);

		labelBPEL.setBounds(new Rectangle(20, 90, 200, 30));
		labelBPEL.setFont(police);

		labelNombreRepetitions.setBounds(new Rectangle(20, 130, 200, 30));
		labelNombreRepetitions.setFont(police);

		labelDelay.setBounds(new Rectangle(20, 170, 200, 30));
		labelDelay.setFont(police);

		jtf1.setBounds(new Rectangle(250, 50, 250, 30));
		jtf1.setFont(police);
		jtf1.disable();

		jtfBPEL.setBounds(new Rectangle(250, 90, 250, 30));
		jtfBPEL.setFont(police);
		jtfBPEL.disable();

		jtf2.setBounds(new Rectangle(250, 130, 50, 30));
		jtf2.setFont(police);

		jtfDelay.setBounds(new Rectangle(250, 170, 50, 30));
		jtfDelay.setFont(police);

		boutonParcourir.setBounds(new Rectangle(505, 50, 90, 30));
		boutonParcourir.setFont(police);

		boutonParcourir1.setBounds(new Rectangle(505, 90, 90, 30));
		boutonParcourir1.setFont(police);

		boutonExecution.setBounds(new Rectangle(250, 220, 130, 30));
		boutonExecution.setFont(police);

		boutonParcourir.addActionListener(pl);

		boutonParcourir1.addActionListener(p2);

		boutonExecution.addActionListener(el);

		panelCenter.add(jPanel5, null);
		panelCenter.add(jPanel4, null);
		jPanel4.add(boutonExecution, null);
		jPanel4.add(boutonParcourir1, null);
		jPanel4.add(boutonParcourir, null);
		jPanel4.add(jtfDelay, null);
		jPanel4.add(labelDelay, null);
		jPanel4.add(jtf2, null);
		jPanel4.add(labelNombreRepetitions, null);
		jPanel4.add(jtfBPEL, null);
		jPanel4.add(labelBPEL, null);
		jPanel4.add(jLabel2, null);
		jPanel4.add(labelSpec, null);
		jPanel4.add(jtf1, null);
		jPanel1.add(jButton1, null);
		jPanel1.add(jButton2, null);
		panelCenter.add(jPanel1, null);
		this.getContentPane().add(panelCenter, BorderLayout.CENTER);
		frame1 = this.getFrames()[0];

		// The window is shown at 1020x700, centred for that size, then shrunk to 850x350; the
		// shrink keeps the top-left corner, so the smaller window is no longer centred.
		this.setVisible(true);
		this.setSize(new Dimension(850, 350));
	}

	/**
	 * The close handler is added before jbInit, so closing still exits the JVM even if jbInit
	 * throws. Such an exception is printed, and the remaining setup, including setVisible, is
	 * skipped.
	 */
	public Frame2() {

		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				Frame2.this.dispose();

				System.exit(0);
			}
		});

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		new Frame2();

	}

	/**
	 * Called by FileExitListener; disposes this window, then ends the process with status 0.
	 */
	void fileExit_ActionPerformed(ActionEvent e) {
		this.dispose();
		System.exit(0);
	}

	/**
	 * Opens a file chooser given a MonFiltre for the xml extension, starting in the working
	 * directory, and puts the chosen file's absolute path into jtf1. The look and feel and the
	 * chooser button texts are set again on every click. Cancel or any exception leaves the field
	 * as it was, and res holds the last dialog result.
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
					Frame2.this.jtf1.setText(fc.getSelectedFile().getAbsolutePath());

				}

			} catch (Exception ex) {
			}

		}
	}

	/**
	 * Same as the XML chooser, but for the wsdl extension, filling jtfBPEL.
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

					Frame2.this.jtfBPEL.setText(fc.getSelectedFile().getAbsolutePath());

				}
			} catch (Exception ex) {
			}
		}
	}

	class boutonExecutionListener implements ActionListener {

		/**
		 * Worked case: with both files chosen, count "10" and delay "0.5" store 10 and 0.5f and
		 * set ex. An empty count field first raises the integer dialog. Because RepetitionNumber
		 * starts at 0, it then raises the missing-information dialog.
		 */
		public void actionPerformed(ActionEvent e) {

			// A bad number shows a dialog, keeps the previous value and blocks the run; the
			// missing-input check below still runs.
			xmlFile = jtf1.getText();
			BPELPath = jtfBPEL.getText();
			boolean nombresLus = true;

			try {
				// parseInt doesn't trim, so " 10" fails; a negative value like -3 parses and also
				// passes the zero test below.
				RepetitionNumber = Integer.parseInt(jtf2.getText());
			} catch (Exception ex) {

				JOptionPane.showMessageDialog(null, "Thread number should be an integer!", "Error", JOptionPane.ERROR_MESSAGE);
				nombresLus = false;

			}

			try {
				// parseFloat trims spaces and accepts "1e1" or "NaN", which count as valid delays.
				delay = Float.parseFloat(jtfDelay.getText());
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(null, "Delay should be a float!", "Error", JOptionPane.ERROR_MESSAGE);
				nombresLus = false;

			}

			// Placeholder text or a 0 count blocks the run. Only passing this check, with both
			// numbers read, sets ex.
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
