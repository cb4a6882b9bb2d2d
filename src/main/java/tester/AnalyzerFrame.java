/*
 * Shows a fixed-layout window where the user picks a queue-tester text file and a timed-automata
 * XML file, then asks to start the analysis. The two Browse buttons open file choosers that write
 * the chosen absolute path into read-only text fields. Start Analysis copies both fields into
 * txtFile and BPELPath and raises the ex flag. The frame runs no analysis itself; it only
 * publishes the chosen paths and the flag for other code to read.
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

public class AnalyzerFrame extends JFrame {

    public String txtFile;
    public String BPELPath;
    public int RepetitionNumber;
    public int tmax;
    public int numberWSDL;
    public int delay;

    /**
     * Set to false in the constructor and to true only by the Start Analysis listener. It is
     * volatile so that a thread other than the Swing event thread sees the change.
     */
    public volatile boolean ex;

    private JLabel labelPath;
    private JLabel labelSpec;


    private JButton boutonParcourir;
    private JButton boutonParcourir1;
    private JButton boutonExecution;
    public JTextField jtf1;
    private JTextField jtfSpec;

    private boutonParcourirListener pl;
    private boutonParcourir1Listener p2;
    private boutonExecutionListener el;

    private void initFields() {
        labelPath = new JLabel("Queue Tester ");
        labelSpec = new JLabel("Timed Automata (XML) ");


        boutonParcourir = new JButton("Browse");
        boutonParcourir1 = new JButton("Browse");
        boutonExecution = new JButton("Start Analysis");

        // The initial ".txt" text marks "no file chosen" for the Start Analysis check. The ".xml"
        // text is never tested.
        jtf1 = new JTextField(".txt");
        jtfSpec = new JTextField(".xml");


        pl = new boutonParcourirListener();
        p2 = new boutonParcourir1Listener();
        el = new boutonExecutionListener();
    }

    public AnalyzerFrame() {

        initFields();
        try {
            // This call runs first inside the try, so if this look and feel is unavailable, the
            // exception skips all the layout below, including setVisible, and the frame never
            // appears.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            Locale.setDefault(Locale.ENGLISH);
            UIManager.getDefaults().setDefaultLocale(Locale.ENGLISH);
            JComponent.setDefaultLocale(Locale.ENGLISH);
            this.setTitle("Analyzer (1.0)");
            this.setSize(700, 200);
            this.setLocationRelativeTo(null);
            this.setResizable(true);
            // With a null layout, every component must be placed with setBounds below, and
            // resizing the window does not move them.
            this.setLayout(null);
            this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            ex = false;

            Font police = new Font("Arial", Font.BOLD, 12);


            labelPath.setBounds(20, 20, 200, 30);
            labelPath.setFont(police);

            labelSpec.setBounds(20, 55, 200, 30);
            labelSpec.setFont(police);


            jtf1.setFont(police);
            jtf1.setForeground(Color.BLUE);
            // Disabled so that a path can be set only through the Browse choosers, never typed.
            jtf1.disable();
            jtf1.setBounds(245, 20, 250, 30);

            jtfSpec.setFont(police);
            jtfSpec.setForeground(Color.BLUE);
            jtfSpec.disable();
            jtfSpec.setBounds(245, 55, 250, 30);


            boutonParcourir.setBounds(500, 20, 90, 30);
            boutonParcourir.setFont(police);
            // The top Browse button gets p2, the txt chooser, so it fills jtf1 in the Queue Tester
            // row. The lower button gets pl, the xml chooser, which fills jtfSpec.
            boutonParcourir.addActionListener(p2);

            boutonParcourir1.setBounds(500, 55, 90, 30);
            boutonParcourir1.setFont(police);
            boutonParcourir1.addActionListener(pl);


            boutonExecution.setBounds(245, 100, 140, 30);
            boutonExecution.addActionListener(el);
            boutonExecution.setFont(police);

            this.add(labelPath);
            this.add(labelSpec);
            this.add(jtf1);
            this.add(jtfSpec);
            this.add(boutonParcourir);
            this.add(boutonParcourir1);
            this.add(boutonExecution);
            this.setVisible(true);

        } catch (Exception e) {
        }
    }


    public static void main(String[] args) {

        new AnalyzerFrame();


    }


    /**
     * Opens a chooser limited to .txt files, starting in the working directory. On Open, it stores
     * the absolute path in jtf1; Cancel or closing the dialog leaves the field as it was.
     */
    class boutonParcourir1Listener implements ActionListener {

        int res;

        public void actionPerformed(ActionEvent e) {
            try {
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                // These UIManager keys are set before the chooser is built, so the new
                // JFileChooser picks up these English button labels.
                UIManager.put("FileChooser.saveButtonText", "Save");
                UIManager.put("FileChooser.openButtonText", "Open");
                UIManager.put("FileChooser.cancelButtonText", "Cancel");
                UIManager.put("FileChooser.updateButtonText", "Refresh");
                UIManager.put("FileChooser.helpButtonText", "Help");
                UIManager.put("FileChooser.saveButtonToolTipText", "Save File");

                JFileChooser fc = new JFileChooser();

                fc.setDialogTitle("Open File");

                MonFiltre mft = new MonFiltre(new String[] { "txt" }, "TXT Files (*.txt)");

                fc.setFileFilter(mft);
                fc.setCurrentDirectory(new File("."));
                res = fc.showOpenDialog(fc);

                if (res == JFileChooser.CANCEL_OPTION) {

                    ;
                }

                if (res == JFileChooser.APPROVE_OPTION) {

                    jtf1.setText(fc.getSelectedFile().getAbsolutePath());

                }

            } catch (Exception ex) {
            }

        }

    }

    /**
     * Works like the txt listener but filters to .xml and writes into jtfSpec. Any exception,
     * including one from the look and feel, is swallowed and no dialog appears.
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

                MonFiltre mft = new MonFiltre(new String[] { "xml" }, "XML Files (*.xml)");

                fc.setFileFilter(mft);
                fc.setCurrentDirectory(new File("."));
                res = fc.showOpenDialog(fc);

                if (res == JFileChooser.CANCEL_OPTION) {

                    ;
                }

                if (res == JFileChooser.APPROVE_OPTION) {

                    jtfSpec.setText(fc.getSelectedFile().getAbsolutePath());

                }

            } catch (Exception ex) {
            }

        }

    }

    /**
     * Only the queue file is required. If jtf1 still reads ".txt" in any letter case, an error
     * dialog shows and ex stays unchanged. BPELPath may still be ".xml".
     */
    class boutonExecutionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            txtFile = jtf1.getText();
            BPELPath = jtfSpec.getText();

            if (txtFile.equalsIgnoreCase(".txt")) {
                JOptionPane.showMessageDialog(null, "Please, insert the missing information(s) before executing!",
                                              "Error", JOptionPane.ERROR_MESSAGE);

            } else
                ex = true;
        }
    }
}
