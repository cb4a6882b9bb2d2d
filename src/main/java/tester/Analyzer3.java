/*
 * Declares static fields for analysis state and measures how long an invocation sequence took.
 * verificationInvocationService reads a log file line by line and computes the time between its
 * first and last entries. main only launches an external command.
 */
package tester;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

public class Analyzer3 {
    
    public static String QTPath;
    public static AnalyseReport Report;
    public static File QT;
    public static int N = 1;
    public static int numberOfCreatedReports = 0;
    public static List<File> filestxt = new ArrayList<File>();
    public static List<File> files1txt = new ArrayList<File>();
    public static Vector<String> IDList = new Vector<String>();
    public static Vector<String> verdictList = new Vector<String>();
    public static List<Double> instancesResponseTime = new ArrayList<Double>();
    public static String possiblePaths;
    public static String firstAction;
    public static String lastAction;
    public static String synchCommunications;
    public static String clockName;
    public static String varName;
    public static List<String> SCPartnerService = new ArrayList<String>();
    public static List<String> SCWaitingTime = new ArrayList<String>();
    public static List<String> possibleOrderInvocations = new ArrayList<String>();
    public static String orderInvocationsQT = "";
    public static int nbPASS;
    public static int nbFAIL;
    public static int nbINCONCLUSIVE;
    public static int applicationPB;
    public static int networkPB;
    public static int nodePB;
    public static int typingPB;
    public static int delayPB;
    public static int behaviorPB;
    public static int lostInstancePB;
    public static int connectionToServicePB;
    public static int slowNetworkPB;



    public static void main(String[] args) throws FileNotFoundException, IOException, Exception {
        System.out.println("111111111");
        // exec starts the command and returns at once; its exit status and output are not read
        // here.
        Runtime.getRuntime().exec("logman stop perfmon"); 
        System.out.println("22222222");
    }
    
    /**
     * Expects lines shaped like the monitor entries, ID:milliseconds:text, and reads field 1 of
     * the first and of the last line. With the first at 1000 and the last at 3500, the elapsed
     * time is 2.5 seconds. A one-line or empty file gives 0. A line with no second field, or a
     * non-numeric one, throws. The result is only printed, and the returned string is always
     * empty.
     */
    public static String verificationInvocationService(File f) throws FileNotFoundException {
        
        Scanner scan = new Scanner(f);
        
        boolean firstLine = true;
        double timer1 = 0;
        double timer2 = 0;

        System.out.println("----------  debut while  ------------------");

        while (scan.hasNextLine()) {
            String line = scan.nextLine();
            System.out.println("line: " + line);
            String[] lineWithoutID = line.split(":");
            if(firstLine)
            {
            timer1 = Long.parseLong(lineWithoutID[1]);
            firstLine = false;
            }
            
            // True only on the last line, which may also be the first.
            if(!scan.hasNextLine()){
           
  
            timer2 = Long.parseLong(lineWithoutID[1]);
            }

        }
        
        double time = (timer2-timer1)/1000;

        scan.close();
        
        System.out.println("----------  fin while  ------------------");
        System.out.println(time);

        return "";
    }

    }
