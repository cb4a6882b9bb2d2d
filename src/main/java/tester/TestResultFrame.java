/*
 * Builds a fixed-size window of test results from "name:value" string lists: a verdict pie chart,
 * a fault-cause pie chart and a response-time line chart. The constructor first calls initFields,
 * then queueReading fills the process name, instance count and delay from
 * Queue/TestParameters.txt, and then jbInit copies them into the parameter label while placing the
 * panels at absolute positions. Each chart is then built and added to its panel. createDataSet1
 * builds a dataset and also stores the FAIL count and the per-layer fault shares in fields. It
 * must run on the verdicts and the causes before the cause chart reads those fields.
 */
package tester;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * <p>
 * This frame contains the charts that recall the test parameters,
 * the test verdicts and performance results
 * </p>
 * <p>
 * One legend is available for analysts
 * </p>
 *
 *
 */


public class TestResultFrame extends JFrame {

    /**
     * Called first in the constructor. Totals start at zero, so a layer missing from the cause
     * list contributes nothing. Strings start empty, so any value not read from the parameters
     * file shows as blank in the label.
     */
    private void initFields() {
        nbFAIL = 0;        
        applicationPB=0;
        networkPB=0;
        nodePB=0;
        testEnvPB=0;
        ta = "";        //used to read the test assignement path
        BPELName ="";   // used to recall the process name
        delay ="";      // used to recall the delay betwenn two calls
        nbThread ="" ;   //used to recall the number of BPEL instance        
        layoutMain = new BorderLayout();
        panelCenter = new JPanel();    
        // The image is loaded from a fixed absolute path and shown by jLabel8 in the lower right
        // panel.
        image = new ImageIcon("C:\\cap.png").getImage();    
        statusBar = new JLabel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jPanel6 = new JPanel();
        jPanel5 = new JPanel();
        jPanel7 = new JPanel();
        jLabel5 = new JLabel();
        jLabel8 = new JLabel(new ImageIcon(image));
    }
    /**
     * FAIL count taken from the verdict list; the cause chart is built only when this is nonzero.
     */
    double nbFAIL;        
    /**
     * Share of a fault layer taken from the cause list, used as the multiplier for that layer's
     * detail entries.
     */
    double applicationPB;
    double networkPB;
    double nodePB;
    double testEnvPB;
    /**
     * Reused scratch array holding the two halves of the current "name:value" detail entry.
     */
    String [] tabSplit;
    String ta;        //used to read the test assignement path
    String BPELName ;   // used to recall the process name
    String delay;      // used to recall the delay betwenn two calls
    String nbThread ;   //used to recall the number of BPEL instance 
    private BorderLayout layoutMain;
    private JPanel panelCenter;         
    Image image;
    private JLabel statusBar;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel jLabel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JLabel jLabel2;    
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel6;
    private JPanel jPanel5;
    private JPanel jPanel7;
    private JLabel jLabel5;
    private JLabel jLabel8;
 

/**
 * 
 * @param title title of the frame
 * @param chartVerdicts represending the test verdict
 * @param chartCauses representing the fault natures
 * @param chartApplication listing the fault caused by the application lower layer
 * @param chartNetwork listing the fault caused by the network lower layer
 * @param chartTestEnv listing the fault caused by the test environment layer
 * @param chartNode listing the fault caused by the test node layer
 * @param x instance numbers
 * @param y execution time of each one
 */

    public TestResultFrame(String title,List<String> chartVerdicts,List<String> chartCauses,List<String>chartApplication,List<String> chartNetwork,List<String>chartTestEnv,List<String> chartNode,List<Double> x,List<Double> y) {
        // Order matters: queueReading must follow initFields, which would otherwise blank the
        // values it reads. It must also precede jbInit, which copies those values into the
        // parameter label.
        initFields();
        queueReading();     
        addWindowListener(new WindowAdapter() {

            // Disposes the frame and then ends the whole JVM, so closing this window also stops
            // any other work in the same process.
            public void windowClosing(WindowEvent e) {
                dispose();
                System.exit(0);
            }
        });
    //******start creating frame components******
        try
{            
              // Any exception from jbInit, such as an unavailable look and feel, is only printed;
              // the charts below are still built and added.
              jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
        // jbInit sets "WSCLim"; the frame shows the title it is given.
        setTitle(title);
//***************Chart Verdicts****************
        DefaultPieDataset dataset1 = createDataSet1(chartVerdicts);    
        JFreeChart chart1 = ChartFactory.createPieChart("Test Verdicts", //chart title    
                        dataset1,//data     
                        true,// include legend     
                        true,
                        false);
        PiePlot ColorConfigurator1 = (PiePlot) chart1.getPlot();
        // Section colours are looked up by key, so they apply only to verdict entries named
        // exactly PASS, FAIL or INCONCLUSIVE.
        ColorConfigurator1.setSectionPaint("PASS", Color.GREEN);
        ColorConfigurator1.setSectionPaint("FAIL", Color.RED);
        ColorConfigurator1.setSectionPaint("INCONCLUSIVE", Color.BLUE);
        // {1} is the raw section value, so the label shows the input number followed by a percent
        // sign rather than a share computed by the chart; "PASS:70" reads "PASS : 70%".
        ColorConfigurator1.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%")); 
        // Pulls the FAIL slice away from the centre by 20 percent of the radius.
        ColorConfigurator1.setExplodePercent("FAIL", 0.20);
        ChartPanel cp1= new ChartPanel(chart1);     
        cp1.setPreferredSize(new Dimension(495,290));
        jPanel1.add(cp1);
 //*****************Chart faults nature & causes**********************
 if (nbFAIL!=0){
        // Without a nonzero FAIL entry, jPanel4 receives no chart and stays empty.
        System.out.println("if nbFAIL!=0 ");        
        DefaultPieDataset dataset2 = new DefaultPieDataset();   
        createDataSet1(chartCauses); // records the share of each fault layer
        // Each detail value is scaled by its layer's share. With "Node:60" and "Delay in treatment
        // of a partner service response:40", the slice is 40*60/100 = 24. Zero details are
        // skipped, but a nonzero detail in a layer whose share is 0 still adds a slice of 0.
        for (int i=0;i<chartApplication.size();i++){
            tabSplit=chartApplication.get(i).split(":");                
            if (Double.parseDouble(tabSplit[1])!=0){
                    // setValue on an existing key replaces its value, so a detail name repeated in
                    // a later layer overwrites the earlier slice. The layers are applied in the
                    // order application, test environment, node, network.
                    dataset2.setValue(tabSplit[0]+"",((Double.parseDouble(tabSplit[1])*applicationPB)/100));
                }
            }
        for (int i=0;i<chartTestEnv.size();i++){
            tabSplit=chartTestEnv.get(i).split(":");                
            if (Double.parseDouble(tabSplit[1])!=0){
                    dataset2.setValue(tabSplit[0]+"",((Double.parseDouble(tabSplit[1])*testEnvPB)/100));
                }
            }
        for (int i=0;i<chartNode.size();i++){
            tabSplit=chartNode.get(i).split(":");                
            if (Double.parseDouble(tabSplit[1])!=0){
                    dataset2.setValue(tabSplit[0]+"",((Double.parseDouble(tabSplit[1])*nodePB)/100));
                }
            }  
        for (int i=0;i<chartNetwork.size();i++){
            tabSplit=chartNetwork.get(i).split(":");                
            if (Double.parseDouble(tabSplit[1])!=0){
                    dataset2.setValue(tabSplit[0]+"",((Double.parseDouble(tabSplit[1])*networkPB)/100));
                }
            }           
         // No chart legend here; the coloured labels in jPanel6, placed just below this chart,
         // serve as its legend.
         JFreeChart chart2 = ChartFactory.createPieChart("FAIL Natures & Causes", //chart title
                        dataset2,//data     
                        false,// include legend     
                        true,
                        false);
         PiePlot ColorConfigurator2 = (PiePlot) chart2.getPlot();
         ColorConfigurator2.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%")); 
         // Keys must match the detail names exactly, and any unmatched name gets the chart's
         // default colour. The node-layer names use the same (160,160,255) as the "Node SUT"
         // legend label.
         ColorConfigurator2.setSectionPaint("Erroneous delay", Color.PINK);
         ColorConfigurator2.setSectionPaint("Typing", Color.PINK);
         ColorConfigurator2.setSectionPaint("Non specified behavior", Color.PINK);
         ColorConfigurator2.setSectionPaint("Problem of connection to a partner service", Color.CYAN);
         ColorConfigurator2.setSectionPaint("Response from partner service", Color.CYAN);        
         ColorConfigurator2.setSectionPaint("Delay in treatment of a partner service response",new Color(160, 160, 255));        
         ColorConfigurator2.setSectionPaint("Tester node",new Color(160, 160, 255));                
         ColorConfigurator2.setSectionPaint("Lost BPEL instance", Color.RED);
         ChartPanel cp2= new ChartPanel(chart2);     
         cp2.setPreferredSize(new Dimension(495,315));
         jPanel4.add(cp2); 

            }//if nbFAIL!=0
 //*****************Chart Monitoring**********************  
    
    XYSeries series1 = new XYSeries("First");
    // x and y are paired by index, so y needs at least as many entries as x, and extra y values
    // are ignored. XYSeries keeps its points sorted by x by default.
    for(int i=0;i<x.size();i++)
        series1.add(x.get(i), y.get(i));
    XYSeriesCollection dataset = new XYSeriesCollection();
    dataset.addSeries(series1);
    JFreeChart chart = ChartFactory.createXYLineChart("BPEL Instance vs Response Time",// Title
			"BPEL Instance",  // x-axis Label
			"Response Time (seconds)",// y-axis Label
			dataset,// Dataset
			PlotOrientation.VERTICAL, false, // Show Legend
			true, false);// Tooltips, Urls
    
    XYPlot plot = chart.getXYPlot();
    // Replacing the chart's default renderer with one that draws both lines and shapes marks each
    // instance's point on the line.
    XYLineAndShapeRenderer renderer=new XYLineAndShapeRenderer();            
    renderer.setSeriesLinesVisible(0, true);
    plot.setRenderer(renderer);    
    ChartPanel cp=new ChartPanel(chart);
    // The panels keep their default FlowLayout, so this preferred size is the size the chart takes
    // inside jPanel3.
    cp.setPreferredSize(new Dimension(510,290));
    jPanel3.add(cp);
    }

/**
 * Builds a pie dataset from "key:value" entries and records the
 * FAIL count and the share of each fault layer.
 *
 * @return The dataset.
 */
public DefaultPieDataset createDataSet1(List<String> chart) {

DefaultPieDataset pieDataset = new DefaultPieDataset();
for (int i=0;i<chart.size();i++){
    // Each "name:value" entry becomes a slice; "FAIL:20" adds slice FAIL=20 and sets nbFAIL to 20.
    // A name repeated later overwrites both the slice and the field. An entry without ':' throws
    // ArrayIndexOutOfBoundsException and a non-numeric value throws NumberFormatException; neither
    // is caught.
    String [] tab=chart.get(i).split(":");
    pieDataset.setValue(tab[0], Double.parseDouble(tab[1]));
    // Names not matched leave the fields unchanged. On the verdict list only nbFAIL changes, and
    // on the cause list only the four layer shares change.
    if (tab[0].equals("FAIL"))
        nbFAIL=Double.parseDouble(tab[1]);
    if(tab[0].equals("Application"))
        applicationPB=Double.parseDouble(tab[1]);
    if(tab[0].equals("Network"))
        networkPB=Double.parseDouble(tab[1]);
    if(tab[0].equals("Node"))
        nodePB=Double.parseDouble(tab[1]);
    if(tab[0].equals("Test Environment"))
        testEnvPB=Double.parseDouble(tab[1]);
    }
return pieDataset;

}

//Component initialization

private void jbInit() throws Exception  {
// Where this look and feel is not available, this throws and ends jbInit before any layout is
// applied. The constructor prints the exception and continues.
UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
// Set before the constructor creates the chart label generators, so their number formats follow
// English conventions.
Locale.setDefault(Locale.ENGLISH);
UIManager.getDefaults().setDefaultLocale(Locale.ENGLISH);
JComponent.setDefaultLocale(Locale.ENGLISH);
setSize(1020,730);
setLocationRelativeTo(null);
setResizable(false);
// JFrame forwards this call to the content pane, so the BorderLayout set next is the one that
// stays.
setLayout(null);
getContentPane().setLayout(layoutMain);
// With no layout manager, each child of panelCenter is placed only by its own bounds.
panelCenter.setLayout(null);    
panelCenter.setBackground(new Color(0, 0, 165));
panelCenter.setSize(new Dimension(990, 690));

setTitle("WSCLim");

statusBar.setText("");
// The later setSize replaces the size from the bounds, so jPanel1 ends up 495 by 315; jPanel3 and
// jPanel4 are resized the same way.
jPanel1.setBounds(new Rectangle(5, 60, 495, 295));
jPanel1.setBackground(Color.white);
jPanel1.setSize(new Dimension(495, 315));

jPanel2.setBounds(new Rectangle(5, 10, 1040, 45));
jPanel2.setBackground(Color.white);
jPanel3.setBounds(new Rectangle(505, 60, 555, 315));
jPanel3.setSize(new Dimension(520, 325));
jPanel3.setBackground(Color.white);
jPanel4.setBounds(new Rectangle(5,365 , 495, 300));
jPanel4.setBackground(Color.white);
jPanel4.setFont(new Font("Times New Roman", Font.BOLD, 14));
jPanel4.setSize(new Dimension(495, 305));
jLabel2.setText("Test parameters :          ");
jLabel2.setVerticalTextPosition(SwingConstants.TOP);
jLabel2.setFont(new Font("Times New Roman", Font.BOLD, 12));
// Uses the fields queueReading filled in. When the parameters file is missing, this shows EMPTY
// for the process name and blanks for the instance count and delay. The 120-second timeout is
// fixed text.
jLabel3.setText("Process name = "+this.BPELName+"  |    BPEL instance number = "+this.nbThread+"  |  Delay between two calls = "+this.delay+" second(s)  |  Network timeout = 120 seconds");
jLabel3.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
jLabel4.setText("Application");
jLabel4.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 15));
jLabel4.setVerticalAlignment(SwingConstants.TOP);
jLabel4.setForeground(new Color(239, 92, 193));
jLabel6.setText("Test environment");
jLabel6.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 15));
jLabel6.setForeground(new Color(3, 239, 239));
jLabel7.setText("Node SUT");
jLabel7.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 15));
jLabel7.setForeground(new Color(160, 160, 255));
// jPanel6 sits directly below jPanel4 (365 + 305 = 670) and carries the colour legend for the
// cause chart.
jPanel6.setBounds(new Rectangle(5, 670, 495, 25));
jPanel6.setBackground(Color.white);
jPanel5.setBounds(new Rectangle(505, 355, 505, 35));
jPanel5.setBackground(Color.white);
jPanel7.setBounds(new Rectangle(505, 390, 510, 305));
jPanel7.setBackground(Color.white);
jLabel5.setText("Performance Monitoring");
jLabel5.setFont(new java.awt.Font("Arial", Font.BOLD, 19));
this.getContentPane().add(statusBar, BorderLayout.SOUTH);
jPanel6.add(jLabel4, null);
jPanel6.add(jLabel6, null);
jPanel6.add(jLabel7, null);
jPanel7.add( jLabel8, null);
panelCenter.add(jPanel7, null);
jPanel5.add(jLabel5, null);
panelCenter.add(jPanel5, null);
panelCenter.add(jPanel6, null);
panelCenter.add(jPanel4, null);
panelCenter.add(jPanel3, null);
panelCenter.add(jLabel1, null);
jPanel2.add(jLabel2, null);
jPanel2.add(jLabel3, null);
panelCenter.add(jPanel2, null);
panelCenter.add(jPanel1, null);
this.getContentPane().add(panelCenter, BorderLayout.CENTER);
}

/**
 * Shows the frame with sample data. FAIL:20 makes the cause chart appear with two slices of 24
 * (60*40/100 and 40*60/100). The zero entries are dropped, and the network list is empty.
 */
public static void main(String[] args) {
        List<String> champsVerdicts = new ArrayList<String>();
        List<String> champsCauses= new ArrayList<String>();
        List<String> champsApplication= new ArrayList<String>();
        List<String> champsNetwork= new ArrayList<String>();
         List<String> champsNode= new ArrayList<String>();
         List<String> champsTestEnv= new ArrayList<String>(); 
         List<Double> x=new ArrayList<Double>();
         List<Double> y=new ArrayList<Double>();     
        champsVerdicts.add("PASS:70");
        champsVerdicts.add("FAIL:20");
        champsVerdicts.add("INCONCLUSIVE:10");

        champsCauses.add("Application:0");
        champsCauses.add("Network:0");
        champsCauses.add("Node:60");
        champsCauses.add("Test Environment:40");

        champsApplication.add("Erroneous delay:0");
        champsApplication.add("Typing:0");
        champsApplication.add("Non specified behavior:0");  
        
        champsTestEnv.add("Problem of connection to a partner service:60");
        champsTestEnv.add("Response from partner service:0");  
        
        
        champsNode.add("Delay in treatment of a partner service response:40");
        champsNode.add("Tester node:0");            
        
        x.add(1.0);
        x.add(2.0);
        x.add(3.0);
        x.add(4.0);
        x.add(5.0);
        x.add(6.0);
   
        y.add(1.0);
        y.add(4.0);
        y.add(3.0);
        y.add(5.0);
        y.add(5.0);
        y.add(4.0);   

        TestResultFrame f1 = new TestResultFrame("Test Results",champsVerdicts,champsCauses,champsApplication,champsNetwork,champsTestEnv,champsNode,x,y);    
        f1.setVisible(true); 
    }

public void queueReading(){   
    try{
    // Tokens are separated by '#' in the order Tester.main writes them: test assignment path,
    // process name, instance count, delay. The path is relative to the working directory.
    Scanner openSave = new Scanner(new FileReader("Queue/TestParameters.txt"));    
    openSave.useDelimiter("#");  
    ta=openSave.next();
    BPELName=openSave.next();
    nbThread=openSave.next();
    delay=openSave.next(); 
    openSave.close();    
}catch (FileNotFoundException e){//the parameters file does not exist
    // Only ta and BPELName are marked; nbThread and delay keep their empty values. A file with
    // fewer than four tokens makes next throw NoSuchElementException, which is not caught here.
    ta="EMPTY";
    BPELName="EMPTY";}
}

}
