/*
 * Writes a plain-text load-test report to Queue/TestReport.txt. The constructor creates or
 * overwrites the file, opens an auto-flushing writer and prints a banner with the process name and
 * the current date. The set methods then append sections through that writer, so they work only
 * after construction has succeeded.
 */
package tester;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

public class AnalyseReport {
    
    File Report;
    PrintWriter printWriterReport;

    /**
     * Resolves .\TestReport.txt against the working directory and returns its absolute path.
     * Afterwards, Report refers to that file instead of the one the constructor opened.
     */
    public String getPath(){
        Report = new File(".\\TestReport.txt"); 
        return Report.getAbsolutePath();
    }

    public void setBlankLine(){
        printWriterReport.println();
    }

    /**
     * Ends with the "Verdicts :" heading, so it belongs before any setVerdict call.
     */
    public void setTestParameters(String line){
        printWriterReport.println("Test parameters : ");
        printWriterReport.println();
        printWriterReport.println(line);
        printWriterReport.println("-----------------------------------------------------------------------------------------------------------------");
        printWriterReport.println();
        printWriterReport.println("Verdicts :");
    }

    public void setVerdict(String line){
        printWriterReport.println();
        printWriterReport.println(line);
    }

    public void setErrorRate (String line){
        printWriterReport.println();
        printWriterReport.println("---------------------------------");
        printWriterReport.println(line);
        printWriterReport.println("---------------------------------");
    }

    
    private void initFields(){
        printWriterReport = null;
    }
    
    public AnalyseReport(String BPELName) {

        initFields();
        Report = new File("Queue/TestReport.txt");
        try {
        // Without the append flag, any earlier report is replaced. Autoflush makes each println
        // reach the file without an explicit close.
        printWriterReport = new PrintWriter(new FileWriter(Report), true);
        } 
        catch (IOException e) {System.err.println("# Erreur : impossible de créer \"" + Report + "\"."); System.exit(1);}
        Date today;
        today = Calendar.getInstance().getTime();
        System.out.println(today);
        printWriterReport.println("=================================================================================================================");
        printWriterReport.println(BPELName+" LoadTesting"+"                                          "+ today );
        printWriterReport.println("=================================================================================================================");
    }
    
    public static void main(String[] args) {
        Date today;
        today = Calendar.getInstance().getTime();
        System.out.println(today);
    }
}
