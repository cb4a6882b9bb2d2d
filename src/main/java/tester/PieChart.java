/*
 * Builds a Swing window of JFreeChart charts summarising test results: a verdict pie, an optional
 * fail-cause pie, a response-time line chart and up to four optional fault-nature pies. Each pie
 * is fed by createDataSet1, which parses "label:value" strings and, as it goes, records the values
 * of a few known labels in the instance fields. The constructor reads those fields right after
 * each parse to decide which later charts to add. Because of that, the order of the calls inside
 * it matters. main supplies sample data and shows the frame.
 */
package tester;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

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
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RefineryUtilities;

public class PieChart extends ApplicationFrame
{
	/**
	 * These fields hold the values createDataSet1 finds for the labels FAIL, Application, Network,
	 * Node and Test Environment. Zero means the label was absent or had the value zero. A nonzero
	 * value makes the constructor add the matching chart.
	 */
	double nbFAIL;
	double applicationPB ;
	double networkPB ;
	double nodePB;
	double testEnvPB ;
	private JLabel labelSpec ;
	
	/**
	 * Resets the fields before any chart is built, so the checks in the constructor only see
	 * values parsed during this construction.
	 */
	private void initFields()
	{
		nbFAIL=  0.0;
		applicationPB = 0.0;
		networkPB = 0.0;
		nodePB=  0.0;
		testEnvPB = 0.0;
		labelSpec = new JLabel("Instance number : 10");
		
	}
	
	 public PieChart(String title,List<String> chartVerdicts, List<String> chartCauses, List<String>chartApplication, List<String>chartNetwork, List<String>chartTestEnv, List<String>chartNode , List<Double> x, List<Double> y)
	    {
		 
		 super(title);
		 initFields();
		 
		 // With the row count fixed at two, Swing derives the column count from the number of
		 // charts added, so seven charts give two rows of four.
		 JPanel panel = new JPanel(new GridLayout(2, 2));
		
		
		 
		//Creation PIE CHART 1
		 DefaultPieDataset dataset1 = createDataSet1(chartVerdicts);
		 // The parse just before this stores the FAIL value in nbFAIL, which decides below whether
		 // the cause chart is drawn. The flags true, true, false turn on the legend and tooltips
		 // and leave URLs off.
		 JFreeChart chart1 = ChartFactory.createPieChart("Test Verdicts" , dataset1, true, true, false);
		 
		 PiePlot ColorConfigurator1 = (PiePlot) chart1.getPlot();
		 ColorConfigurator1.setSectionPaint("PASS", Color.GREEN);
	     ColorConfigurator1.setSectionPaint("FAIL", Color.RED);
	     ColorConfigurator1.setSectionPaint("INCONCLUSIVE", Color.BLUE);
	     // {0} is the section key and {1} its raw value, so the label reads as a share only when
	     // the values total 100, as in main.
	     ColorConfigurator1.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%"));
		 
	  
	      // Pulls the FAIL slice out from the centre by 20% of the pie's radius.
	      ColorConfigurator1.setExplodePercent("FAIL", 0.2);
	      
	      panel.add(new ChartPanel(chart1));

	      
	    //Creation PIE CHART 2
	      if (nbFAIL!=0)
	      {
	    	  System.out.println("if nbFAIL!=0 ");
	    	  // Parsing the causes also sets applicationPB, networkPB, nodePB and testEnvPB. When
	    	  // nbFAIL is zero this never runs, so those fields stay zero and pies 3 to 6 are
	    	  // skipped too.
	    	  DefaultPieDataset dataset2 = createDataSet1(chartCauses);
	    	  JFreeChart chart2 = ChartFactory.createPieChart("FAIL causes" , dataset2, true, true, false);
			 
	    	  PiePlot ColorConfigurator2 = (PiePlot) chart2.getPlot();
	          ColorConfigurator2.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%"));
	          
	          panel.add(new ChartPanel(chart2));
	      }

	    //Creation XY CHART 
	      XYSeries series1 = new XYSeries("First");
	      
	      // Pairs x and y by index. y must have at least x.size() entries or get throws, and any
	      // extra y values are ignored.
	      for(int i=0;i<x.size();i++)
	      {
	    	  series1.add(x.get(i), y.get(i));
	      }

	      XYSeriesCollection  dataset = new XYSeriesCollection ();
	      dataset.addSeries(series1);
	      
	    
	     // The legend is off because there is only one series; tooltips are on and URLs off.
	     JFreeChart chart = ChartFactory.createXYLineChart("BPEL Instance vs Response Time","BPEL Instance","Response Time (secondes)",
	              dataset, PlotOrientation.VERTICAL,false,true,false);
	      
	      XYPlot plot = chart.getXYPlot();
	      XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
	      // Lines are enabled explicitly for series 0; the renderer's default constructor also
	      // draws a shape at each point.
	      renderer.setSeriesLinesVisible(0, true);
	      plot.setRenderer(renderer);
	      
	      panel.add(new ChartPanel(chart));
			 
	      
	      
	    //Creation PIE CHART 3
	      if (applicationPB!=0)
	      {
	    	  System.out.println("if applicationPB!=0 ");
	    	  DefaultPieDataset dataset3 = createDataSet1(chartApplication);
	    	  JFreeChart chart3 = ChartFactory.createPieChart("Application Faults \n Faults Nature" , dataset3, true, true, false);
			 
	    	  PiePlot ColorConfigurator3 = (PiePlot) chart3.getPlot();
	          ColorConfigurator3.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%"));
	          
	          panel.add(new ChartPanel(chart3));
	      }
	      
		 
          
	    //Creation PIE CHART 4
	      if (testEnvPB!=0)
	      {
	    	  System.out.println("if testEnvPB!=0 ");
	    	  // The test-environment pie is added before the network and node pies, so it takes
	    	  // the earlier grid cell.
	    	  DefaultPieDataset dataset6 = createDataSet1(chartTestEnv);
	    	  JFreeChart chart6 = ChartFactory.createPieChart("Test Environment Faults \n Faults Nature" , dataset6, true, true, false);
			 
	    	  PiePlot ColorConfigurator6 = (PiePlot) chart6.getPlot();
	          
	          ColorConfigurator6.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%"));
	          
	          panel.add(new ChartPanel(chart6));
	      }
	      
	      
		 
	    //Creation PIE CHART 5
	      if (networkPB!=0)
	      {
	    	  System.out.println("if networkPB!=0 ");
	    	  DefaultPieDataset dataset4 = createDataSet1(chartNetwork);
	    	  JFreeChart chart4 = ChartFactory.createPieChart("Network Faults \n Faults Nature" , dataset4, true, true, false);
			 
	    	  PiePlot ColorConfigurator4 = (PiePlot) chart4.getPlot();
	          ColorConfigurator4.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%"));
	          
	          panel.add(new ChartPanel(chart4));
	      }
	      
	    //Creation PIE CHART 6
	      if (nodePB!=0)
	      {
	    	  System.out.println("if nodePB!=0 ");
	    	  DefaultPieDataset dataset5 = createDataSet1(chartNode);
	    	  JFreeChart chart5 = ChartFactory.createPieChart("Node Faults \n Faults Nature" , dataset5, true, true, false);
			 
	    	  PiePlot ColorConfigurator5 = (PiePlot) chart5.getPlot();
	          ColorConfigurator5.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {1}%"));
	          
	          panel.add(new ChartPanel(chart5));
	      }
	      
	     
		 
	     
	      // Preferred size for the whole grid, which pack in main uses, so the charts share 700 by
	      // 400 pixels however many were added.
	      panel.setPreferredSize(new java.awt.Dimension(700, 400));
	      setContentPane(panel);

	    }
	 
	 /**
	  * Turns each "label:value" string into a pie section; for example "PASS:70" becomes key PASS
	  * with value 70.0. Only the text before the first colon and the text between the first and
	  * second colons are used. An entry without a colon, or with a non-numeric value, throws. A
	  * repeated key replaces the earlier section's value, and the matching field keeps the last
	  * value.
	  */
	 public DefaultPieDataset createDataSet1(List<String> chart)
	  
	 {
		 DefaultPieDataset pieDataset = new DefaultPieDataset();
		
		for (int i=0;i<chart.size();i++)
		{
			String[] tab = chart.get(i).split(":");
			pieDataset.setValue(tab[0],Double.parseDouble(tab[1]));
			// These are exact, case-sensitive matches, and they run for every list parsed, so the
			// label FAIL in any list updates nbFAIL.
			if (tab[0].equals("FAIL"))
			{
				nbFAIL=Double.parseDouble(tab[1]);
			}
			if (tab[0].equals("Application"))
			{
				applicationPB=Double.parseDouble(tab[1]);
			}
			if (tab[0].equals("Network"))
			{
				networkPB=Double.parseDouble(tab[1]);
			}
			if (tab[0].equals("Node"))
			{
				nodePB=Double.parseDouble(tab[1]);
			}
			if (tab[0].equals("Test Environment"))
			{
				testEnvPB=Double.parseDouble(tab[1]);
			}
			
		}
		
		return pieDataset;
		 
	 }

	/**
	 * Sample run: FAIL is 20 and every cause is nonzero, so all seven charts appear.
	 */
	public static void main( String[] args ){
		
		
		
		List<String> champsVerdicts = new ArrayList<String>();
		champsVerdicts.add("PASS:70");
		champsVerdicts.add("FAIL:20");
		champsVerdicts.add("INCONCLUSIVE:10");
		
		List<String> champsCauses = new ArrayList<String>();
		champsCauses.add("Application:40");
		champsCauses.add("Network:30");
		champsCauses.add("Node:20");
		champsCauses.add("Test Environment:10");
		
		List<String> champsApplication = new ArrayList<String>();
		champsApplication.add("Time erroneous:50");
		champsApplication.add("typing:30");
		champsApplication.add("Behavior not specified:20");
		
		List<String> champsNetwork = new ArrayList<String>();
		champsNetwork.add("Lost BPEL instance:100");
		
		List<String> champsTestEnv = new ArrayList<String>();
		champsTestEnv.add("connection to partner service:60");
		champsTestEnv.add("response from partner service:40");
		
		List<String> champsNode = new ArrayList<String>();
		champsNode.add("SUt node:40");
		champsNode.add("y:20");
		champsNode.add("Tester node:60");
		
		
		List<Double> x = new ArrayList<Double>();
		x.add(1.0);
		x.add(2.0);
		x.add(3.0);
		x.add(4.0);
		x.add(5.0);
		x.add(6.0);
		
		List<Double> y = new ArrayList<Double>();
		y.add(1.0);
		y.add(4.0);
		y.add(3.0);
		y.add(5.0);
		y.add(5.0);
		y.add(4.0);
		
		 PieChart chart = new PieChart(
		         "Test Results" , champsVerdicts,champsCauses,champsApplication,champsNetwork,champsTestEnv,champsNode,x,y );
		 

	      // pack sizes the frame from the panel's preferred size before it is centred and shown.
	      chart.pack( );        
	      RefineryUtilities.centerFrameOnScreen( chart );        
	      chart.setVisible( true );
	    }

}
