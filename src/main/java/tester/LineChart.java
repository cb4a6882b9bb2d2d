/*
 * Shows one XY series as a line chart in its own window. The constructor pairs the two lists by
 * index into a single series, wraps it in a dataset and hands it to createChart. createChart
 * builds a vertical line chart with no legend, a grey plot background, point markers joined by
 * lines and whole-number ticks on the y-axis. The chart becomes the window's content pane, and
 * callers still have to pack and show the frame, as main does with sample data.
 */
package tester;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RefineryUtilities;

public class LineChart extends ApplicationFrame {
    
     /**
      * Pairs threadsNumber.get(i) with errorRate.get(i): errorRate needs at least as many entries
      * as threadsNumber or get throws IndexOutOfBoundsException, extra errorRate entries are
      * ignored, and empty lists give an empty chart.
      */
     public LineChart(String title, List<Double> threadsNumber, List<Double> errorRate,String chartTitle,String x,String y) {
        
		super(title);
        //The data
        XYSeries series1 = new XYSeries("First");
        // XYSeries sorts its points by x by default, so the line runs left to right whatever order
        // the lists are in.
        for (int i=0 ;i<threadsNumber.size();i++)
        series1.add(threadsNumber.get(i), errorRate.get(i));
        
        XYSeriesCollection dataset = new XYSeriesCollection();
        
        //Ajouter les séries aux données
        dataset.addSeries(series1);
        
        

        JFreeChart chart = createChart(dataset,chartTitle,x,y);
        final ChartPanel chartPanel = new ChartPanel(chart);
        // pack sizes the window from this 500 by 270 preferred size.
        chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
        setContentPane(chartPanel);
    }

    private JFreeChart createChart(final XYDataset dataset,String chartTitle, String x,String y) {

        // create the chart...
        final JFreeChart chart = ChartFactory.createXYLineChart(
            chartTitle,      // chart title
            x,                      // domain axis label
            y,                     // range axis label
            dataset,                  // data
            PlotOrientation.VERTICAL, // orientation
            false,                     // include legend
            true,                     // tooltips
            false                     // urls
        );

        chart.setBackgroundPaint(Color.white);

        // get a reference to the plot for further customisation...
        final XYPlot plot = chart.getXYPlot();
        plot.setBackgroundPaint(Color.lightGray);
        plot.setDomainGridlinePaint(Color.white);
        plot.setRangeGridlinePaint(Color.white);

        // This replaces the plot's default renderer; with lines on for series 0 and shapes left at
        // their default, each point is drawn as a marker joined to the next by a line.
        final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        renderer.setSeriesLinesVisible(0, true);
        plot.setRenderer(renderer);

        // change the auto tick unit selection to integer units only...
        final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Ticks on the y-axis fall only on whole numbers, for example 1 to 5 for the sample data
        // in main.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        return chart;

    }

    // Shows a chart built from sample data.
    public static void main(String[] args) {
        List<Double> x = new ArrayList<Double>();
        List<Double> y = new ArrayList<Double>();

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


        // The window title is empty, the chart title contains a line-break escape, and the axis
        // labels name threads and error rate.
        LineChart demo = new LineChart("",x, y,"Threads number vs Error rate \n Delay =..", "Threads number","Error rate");
        demo.pack();
        RefineryUtilities.centerFrameOnScreen(demo);
        demo.setVisible(true);
    }  
    
}
