/*
 * Builds the fixed-size start window: a blue absolute-layout panel holding a heading strip and a
 * column with two buttons. The constructor runs initComponents, which allocates the components and
 * both button listeners, then jbInit, which styles and places them and records a frame in frame1.
 * Unlike Frame3, this window is not shown by its constructor, so main calls setVisible. Each
 * button creates a new Frame1, calls one of its start methods and then hides frame1.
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
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Start window. "Start Test" starts a test run, which opens Frame2, and hides this window; "Start
 * Analyze" starts the analysis of an earlier run, which opens AnalyzerFrame, and hides this
 * window.
 */
public class InterfacePrincipale1 extends JFrame {

    //Construire la fenêtre
    private BorderLayout layoutMain;
    private javax.swing.JPanel panelCenter;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JLabel jLabel1;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JButton jButton1;
    private JButton jButton2;



    /**
     * This is set in jbInit; the two handlers only hide it and never dispose it.
     */
    private java.awt.Frame frame1;
    private boutonExecutionListener el;
    private boutonAnalyseListener al;


    private void initComponents() {
        layoutMain = new BorderLayout();
        panelCenter = new javax.swing.JPanel();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        jPanel5 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        // The listeners are created here so that jbInit can register them; if jbInit ran first,
        // addActionListener would receive null.
        el=new boutonExecutionListener();
        al=new boutonAnalyseListener();
    }


    /**
     * title is not used; jbInit sets the window title to a fixed string.
     */
    public InterfacePrincipale1 (String title) {
        initComponents();
        this.addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    dispose();
                    System.exit(0);
                }
            });
        try {

            // A failure, such as the look-and-feel class not loading, stops the layout and is only
            // printed; main still makes the frame visible.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void jbInit() throws Exception {
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        Locale.setDefault(Locale.ENGLISH);
        UIManager.getDefaults().setDefaultLocale(Locale.ENGLISH);
        JComponent.setDefaultLocale(Locale.ENGLISH);
        this.setSize(1050, 700);
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        // JFrame forwards this call to the content pane, and the next line replaces the null
        // layout with layoutMain.
        this.setLayout(null);
        this.getContentPane().setLayout(layoutMain);
        panelCenter.setLayout(null);
        panelCenter.setBackground(new Color(0, 0, 165));
        panelCenter.setSize(new Dimension(990, 690));
        this.setTitle("Mon plate-forme");
        jPanel1.setBounds(new Rectangle(5, 95, 155, 565));
        jPanel1.setBackground(Color.white);
        // Here jPanel3 carries the heading label and jPanel2 is an empty white block above it, the
        // reverse of how Frame3 uses those two panels.
        jPanel3.setBounds(new Rectangle(165, 265, 875, 85));
        jPanel3.setBackground(Color.white);
        jPanel4.setBounds(new Rectangle(165, 380, 875, 280));
        jPanel4.setBackground(Color.white);
        jLabel1.setText("    Load Testing Limitations Tool for Web Service Compositions    ");
        jLabel1.setFont(new Font("Times New Roman", Font.BOLD | Font.ITALIC, 23));
        jLabel1.setForeground(Color.blue);
        jPanel2.setBounds(new Rectangle(165, 5, 875, 230));
        jPanel2.setBackground(Color.white);
        jPanel5.setBounds(new Rectangle(5, 5, 155, 90));
        jPanel5.setBackground(Color.white);
        jButton1.setText("     Start Test     ");
        jButton1.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jButton2.setText("   Start Analyze   ");
        jButton2.setFont(new Font("Times New Roman", Font.BOLD, 14));
        // jButton1 (Start Test) goes to el and jButton2 (Start Analyze) goes to al.
        jButton1.addActionListener(el);
        jButton2.addActionListener(al);
        panelCenter.add(jPanel5, null);
        panelCenter.add(jPanel2, null);
        panelCenter.add(jPanel4, null);
        jPanel3.add(jLabel1, null);
        panelCenter.add(jPanel3, null);
        jPanel1.add(jButton1, null);
        jPanel1.add(jButton2, null);
        panelCenter.add(jPanel1, null);
        getContentPane().add(panelCenter, BorderLayout.CENTER);
        // frame1 is the first entry of Frame.getFrames(). The Start Test and Start Analyze actions
        // hide that frame.
        frame1 = this.getFrames()[0];
    }

    public static void main(String[] args) {
        InterfacePrincipale1 f1=new InterfacePrincipale1("Test Results");
        // This call is needed because the constructor builds the window but never shows it.
        f1.setVisible(true);
    }

    /**
     * The test run opens Frame2 on its own thread. frame1 is hidden, not disposed, so it can be
     * shown again.
     */
    class boutonExecutionListener implements ActionListener {  
        public void actionPerformed(ActionEvent e) { 
              // A fresh Frame1 is made on each click, and this window is hidden only after
              // startTest returns.
              new Frame1().startTest();
              frame1.setVisible(false); 
        }
    }

    /**
     * The analysis opens AnalyzerFrame on its own thread. frame1 is hidden, as by Start Test.
     */
    class boutonAnalyseListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
              // The order is the same as for Start Test: startAnalyze runs first, then this window
              // is hidden.
              new Frame1().startAnalyze();
              frame1.setVisible(false);
        }
    }
}
