/*
 * Writes a plain-text load-testing report line by line. The constructor opens the output file and
 * writes a header with the given name and the current time, and each set method appends one block
 * or line. Every method writes through the same PrintWriter, so the constructor must run first and
 * the report's layout follows the order of the calls.
 */
package tester;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

public class TestReport {

	PrintWriter printWriterReport;
	
	private void initFields()
	{
		printWriterReport = null;
	}
	public TestReport(String BPELName)
	{
		
		this.initFields();
		
		File Report;  
		
		// Fixed path relative to the working directory. The Queue/QueueTester directory must
		// already exist, and FileWriter truncates any existing report.
		Report = new File("Queue/QueueTester/QueueTester.txt");

		 
		try 
		{
			// Autoflush sends each println to the file at once, so the report can be read while a
			// test is still running.
			printWriterReport = new PrintWriter(new FileWriter(Report),true);
		}	
		catch (IOException e) { System.err.println( "# Erreur : impossible de créer \""+ Report +"\"." ) ; System.exit(1) ; }
		Date today;
		String dateOut;
		
		today = Calendar.getInstance().getTime();
		System.out.println(today);
		// Date.toString gives the default format, which includes the time zone.
		dateOut = today.toString();
		printWriterReport.println("=================================================================================================================");
		printWriterReport.println(BPELName+" LoadTesting                                          "+dateOut);
		printWriterReport.println("=================================================================================================================");
		printWriterReport.println();
		
	}
	
	public void setTestExecutionNumber(int numberOfTestExecution)
	{
		printWriterReport.println("========================================================================================");
		printWriterReport.println("                                      Execution "+numberOfTestExecution);
		printWriterReport.println("========================================================================================");
		printWriterReport.println();
	}
	
	public void setNetworkTimeOut(int networkTimeOut)
	{
		printWriterReport.println("Network timeout            = "+networkTimeOut+" s");
	}
	
	public void setNumberofThread(int N)
	{
		printWriterReport.println("Threads number             = "+N);
	}
	
	public void setDelay(float delay)
	{
		printWriterReport.println("Delay between two calls(s) = "+delay);
	}
	
	public void setAction(String action)
	{
		
		printWriterReport.println(action);
	}
	
	public void setBlankLine()
	{
		
		printWriterReport.println();
	}
	
	/**
	 * Leads with a blank line to separate the verdict from the action lines above it.
	 */
	public void setVerdict(String verdict)
	{
		printWriterReport.println();
		printWriterReport.println(verdict);
	}
	
	public void setStartActions()
	{
		printWriterReport.println();
		printWriterReport.println("Actions:");
	}
	
	/**
	 * Writes a sample report: a header, one execution block, one action and a verdict.
	 */
	public static void main( String[] args )
	{
		TestReport tr = new TestReport("nomnom");
		tr.setTestExecutionNumber(30);
		tr.setAction("action1111111");
		tr.setVerdict("verdict999999");
		
	}
}
