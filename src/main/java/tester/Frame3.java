/*
 * Builds a fixed-size window that shows the settings of a load-test run and starts the analysis
 * step. The constructor stores the timed-automata path, BPEL path, instance count and delay in
 * public fields. initComponents then creates every component, and jbInit lays them out with
 * absolute bounds, copies the stored values into labels and shows the window. jbInit also records
 * a frame in f3, which the Start Analyze handler passes to Analyzer.analyse after a three-second
 * pause. The two browse listeners write a chosen .xml or .wsdl path into the labels that display
 * the specification and BPEL paths.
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Other code can read the run settings through the public fields below, but the labels are filled
 * from them only once, in jbInit.
 */
public class Frame3 extends JFrame {

    //Variables
    public String xmlFile;
    /**
     * These fields are set from the constructor arguments before jbInit runs, because jbInit
     * copies xmlFile, BPELPath, RepetitionNumber and delay into jLabel3 to jLabel6; assigning them
     * later does not change what the labels show.
     */
    public String BPELPath;
    public int RepetitionNumber;
    public int tmax;
    public int numberWSDL;
    public float delay;
    /**
     * jbInit resets this to false each time it builds the window.
     */
    public boolean ex;
    /**
     * This frame is handed to Analyzer.analyse by the Start Analyze handler; it is assigned near
     * the end of jbInit, so it stays null until the constructor has laid out the window.
     */
    public java.awt.Frame f3;

    //Construire la fenêtre
    private BorderLayout layoutMain;
    private javax.swing.JPanel panelCenter;
    private JPanel jPanel1;
    private JPanel jPanel4;
    private JLabel jLabel1;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JButton jButton1;
    private JButton jButton2;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JLabel labelSpec;
    private java.awt.Frame frame1;
    public JLabel labelBPEL;
    public JLabel labelNombreRepetitions;
    public JLabel labelDelay;
    public JLabel jLabel3;
    public JLabel jLabel4;
    public JLabel jLabel5;
    public JLabel jLabel6;
    public JLabel jLabel7;
    public JLabel jLabel8;
    public JLabel titreAnal;
    /**
     * The listener is created in initComponents and attached to jButton2 in jbInit, so
     * initComponents has to run first or addActionListener would receive null.
     */
    private Frame3.boutonExecutionListener el;
    public JLabel jLabel9;

    /**
     * Only allocates the components, with no layout or styling; the constructor calls it before
     * jbInit because jbInit dereferences every field set here.
     */
    private void initComponents() {
        layoutMain = new BorderLayout();
        panelCenter = new javax.swing.JPanel();
        jPanel1 = new JPanel();
        jPanel4 = new JPanel();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        jPanel5 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        labelSpec = new JLabel("Timed Automata ");
        labelBPEL = new JLabel("BPEL Implementation");
        labelNombreRepetitions = new JLabel("BPEL instances number ");
        labelDelay = new JLabel("Delay between two calls (s)");
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        titreAnal = new JLabel();
        el = new boutonExecutionListener();
        jLabel9 = new JLabel();
    }

    /**
     * spec and bpel are shown exactly as given, rep as an integer and delay as a float, so the
     * sample call in main displays 1 and 1.0.
     */
    public Frame3(String spec, String bpel, int rep, float delay) {
        initComponents();
        this.addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    dispose();
                    // Closing this window ends the whole JVM, not only this frame.
                    System.exit(0);
                }
            });
        try {
            xmlFile = spec;
            BPELPath = bpel;
            RepetitionNumber = rep;
            this.delay = delay;

            // If jbInit throws, for example because the Windows look-and-feel class cannot be
            // loaded, the rest of the layout and the setVisible call are skipped and the exception
            // is only printed.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void jbInit() throws Exception {
        // The look-and-feel is set for the whole application, so frames created afterwards use it
        // too.
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        Locale.setDefault(Locale.ENGLISH);
        UIManager.getDefaults().setDefaultLocale(Locale.ENGLISH);
        JComponent.setDefaultLocale(Locale.ENGLISH);
        this.setSize(1020, 700);
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        // JFrame forwards setLayout to its content pane, so the next line replaces this null
        // layout with layoutMain.
        this.setLayout(null);
        this.getContentPane().setLayout(layoutMain);
        // With a null layout, each child of panelCenter (and of jPanel4 below) appears only where
        // its setBounds rectangle puts it.
        panelCenter.setLayout(null);
        panelCenter.setBackground(new Color(0, 0, 165));
        panelCenter.setSize(new Dimension(990, 690));
        this.setTitle("Mon plate-forme");
        jPanel1.setBounds(new Rectangle(5, 95, 155, 565));
        jPanel1.setBackground(Color.white);
        jPanel4.setBounds(new Rectangle(165, 155, 870, 505));
        jPanel4.setBackground(Color.white);
        jPanel4.setAlignmentX(170);
        jPanel4.setLayout(null);
        jLabel1.setText("    Load Testing Limitations Tool for Web Service Compositions    ");
        jLabel1.setFont(new Font("Times New Roman", Font.BOLD | Font.ITALIC, 23));
        jLabel1.setForeground(Color.blue);
        jPanel2.setBounds(new Rectangle(165, 5, 875, 45));
        jPanel2.setBackground(Color.white);
        jPanel5.setBounds(new Rectangle(5, 5, 155, 90));
        jPanel5.setBackground(Color.white);
        jButton1.setText("     Start Test     ");
        jButton1.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jButton2.setText("   Start Analyze   ");
        jButton2.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jPanel3.setBounds(new Rectangle(165, 65, 870, 95));
        jPanel3.setBackground(Color.white);
        jLabel2.setText("    Run on line load testing    ");
        jLabel2.setFont(new Font("Times New Roman", Font.BOLD, 18));
        jLabel2.setAutoscrolls(true);
        // Coordinates from here on are relative to jPanel4: captions sit in a column at x 20 and
        // their values at x 250, one row every 40 pixels from y 50 to y 170.
        jLabel2.setBounds(new Rectangle(280, 5, 285, 20));
        Font police = new Font("Times New Roman", Font.BOLD, 14);
        ex = false;
        labelSpec.setBounds(new Rectangle(20, 50, 200, 30));
        labelSpec.setFont(police);
        labelBPEL.setBounds(new Rectangle(20, 90, 200, 30));
        labelBPEL.setFont(police);
        labelNombreRepetitions.setBounds(new Rectangle(20, 130, 200, 30));
        labelNombreRepetitions.setFont(police);
        labelDelay.setBounds(new Rectangle(20, 170, 200, 30));
        labelDelay.setFont(police);
        jLabel3.setText(xmlFile);
        jLabel3.setBounds(new Rectangle(250, 50, 510, 30));
        jLabel4.setText(BPELPath);
        jLabel4.setBounds(new Rectangle(250, 90, 535, 30));
        // String concatenation turns the numbers into text; a delay of 1 shows as 1.0 because the
        // field is a float.
        jLabel5.setText(RepetitionNumber + "");
        jLabel5.setBounds(new Rectangle(250, 130, 50, 30));
        jLabel6.setText(delay + "");
        jLabel6.setBounds(new Rectangle(250, 170, 50, 30));
        jLabel7.setText("For more details show http://192.168.1.5:8888/BPELConsole/index.jsp");
        jLabel7.setBounds(new Rectangle(250, 225, 505, 40));
        jLabel7.setFont(new Font("Times New Roman", Font.BOLD | Font.ITALIC, 15));
        jLabel7.setForeground(new Color(54, 75, 255));
        // jLabel8 starts as a single space, while jLabel9 and titreAnal start empty; the analyze
        // handler later sets titreAnal.
        jLabel8.setText(" ");
        jLabel8.setBounds(new Rectangle(15, 310, 515, 35));
        jLabel8.setFont(new Font("Times New Roman", Font.BOLD, 16));
        titreAnal.setBounds(new Rectangle(315, 435, 215, 30));
        titreAnal.setFont(new Font("Times New Roman", Font.BOLD, 18));
        jLabel9.setBounds(new Rectangle(15, 260, 450, 35));
        jLabel9.setFont(new Font("Times New Roman", Font.BOLD, 15));


        panelCenter.add(jPanel3, null);
        panelCenter.add(jPanel5, null);
        jPanel2.add(jLabel1, null);
        panelCenter.add(jPanel2, null);
        panelCenter.add(jPanel4, null);
        jPanel4.add(jLabel9, null);
        jPanel4.add(titreAnal, null);
        jPanel4.add(jLabel8, null);
        jPanel4.add(jLabel7, null);
        jPanel4.add(jLabel6, null);
        jPanel4.add(jLabel5, null);
        jPanel4.add(jLabel4, null);
        jPanel4.add(jLabel3, null);
        jPanel4.add(labelDelay, null);
        jPanel4.add(labelNombreRepetitions, null);
        jPanel4.add(labelBPEL, null);
        jPanel4.add(jLabel2, null);
        jPanel4.add(labelSpec, null);
        jPanel1.add(jButton1, null);
        jPanel1.add(jButton2, null);
        panelCenter.add(jPanel1, null);
        // The Start Analyze button runs the analysis handler el.
        jButton2.addActionListener(el);
        getContentPane().add(panelCenter, BorderLayout.CENTER);
        // Frame.getFrames is static and lists the frames the application has created, oldest
        // first, so index 0 is this window only when it is the first frame, as when started from
        // main.
        f3 = this.getFrames()[0];
        // The constructor shows the window itself, so callers need not call setVisible.
        this.setVisible(true);
    }


    /**
     * Opens a chooser limited to .xml files and puts the chosen absolute path into jLabel3. Cancel,
     * or any exception, leaves the text as it was.
     */
    class boutonParcourirListener implements ActionListener {

        /**
         * Holds the dialog's return code; any value other than approve, such as an error code,
         * leaves jLabel3 unchanged.
         */
        int res;

        public void actionPerformed(ActionEvent e) {
            try {
                // UIManager.put changes global defaults, so these button texts apply to every file
                // chooser created afterwards in the application, not just this one.
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                UIManager.put("FileChooser.saveButtonText", "Save");
                UIManager.put("FileChooser.openButtonText", "Open");
                UIManager.put("FileChooser.cancelButtonText", "Cancel");
                UIManager.put("FileChooser.updateButtonText", "Refresh");
                UIManager.put("FileChooser.helpButtonText", "Help");
                UIManager.put("FileChooser.saveButtonToolTipText", "Save File");
                JFileChooser fc = new JFileChooser();
                fc.setDialogTitle("Open File");
                MonFiltre mft= new MonFiltre(new String[] {"xml"},"XML Files (*.xml)");
                fc.setFileFilter(mft);
                // The chooser starts in the process's working directory.
                fc.setCurrentDirectory(new File("."));
                // The chooser is passed as its own parent component; showOpenDialog blocks until
                // the user closes the dialog.
                res = fc.showOpenDialog(fc);
                if (res == JFileChooser.CANCEL_OPTION) {
                } else if (res == JFileChooser.APPROVE_OPTION)
                    jLabel3.setText(fc.getSelectedFile().getAbsolutePath());
            } catch (Exception ex) { }
        }
    }

    public static void main(String[] args) {
        // The frame shows itself, and its value labels read a, b, 1 and 1.0.
        new Frame3("a","b",1,1);
    }

    /**
     * Same as the XML browse action, but for .wsdl files, and the result goes into jLabel4.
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
                MonFiltre mft= new MonFiltre(new String[] {"wsdl"},"WSDL Files (*.wsdl)");
                fc.setFileFilter(mft);
                fc.setCurrentDirectory(new File("."));
                res = fc.showOpenDialog(fc);
                if (res == JFileChooser.CANCEL_OPTION) {
                } else if (res == JFileChooser.APPROVE_OPTION)
                    jLabel4.setText(fc.getSelectedFile().getAbsolutePath());
            } catch (Exception ex) { }
        }
    }


    /**
     * Handles Start Analyze: it titles the analysis area, waits three seconds, then runs
     * Analyzer.analyse on f3.
     */
    class boutonExecutionListener implements ActionListener {


        @SuppressWarnings("deprecation")
        public void actionPerformed(ActionEvent e) {
            // This runs on the event dispatch thread, so the new text is painted only after the
            // handler returns, that is after the pause and the analysis.
            titreAnal.setText("Start Analyze");
            System.out.println("bouton analyse");
            //Execution Analyzer
            //avec attente
            try {
                 // The window does not respond during this 3000 ms pause; an interrupt ends it
                 // early, and the analysis still runs.
                 Thread.sleep(3000);
             } catch (InterruptedException ie) { }
            // File and I/O errors from analyse are shown in an error dialog.
            try
            {
                // Exceptions other than the two caught below are not handled here and propagate to
                // the event dispatch thread.
                Analyzer.analyse(f3);
            }
            catch(FileNotFoundException fnfe)
            {
                // A null parent centres the dialog on the screen; FileNotFoundException extends
                // IOException, so it must be caught first or this branch could never be reached.
                JOptionPane.showMessageDialog(null, fnfe.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
            catch(IOException ioe)
            {
                JOptionPane.showMessageDialog(null, ioe.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
