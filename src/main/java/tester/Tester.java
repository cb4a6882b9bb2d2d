/*
 * Runs one test session from main. It prepares the Queue directories, clears the monitor files and
 * takes the specification path, BPEL path, repetition count and delay from a TreatmentFrame. It
 * then writes exchange files under Queue/ before invoking the BPEL process. TestParameters.txt
 * gets the run parameters as '#'-separated tokens, Response.txt gets the output type, and each
 * partner service gets a file with its input type, output type and synchronous waiting time.
 * Session state lives in the public static fields set during main, and monitor events are appended
 * to queueWritingMonitor4Eval.txt.
 */
package tester;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Tester {

    static public  String TA;
    static public String BPELPath;


    static public String BPELName;
    static public int N;
    static public int tmax;
    static public float delay;
    static public State s0;

    static public String typeBPELInput;
    static public String typeBPELOutput;
    static public Object inputBPEL;

    static public String invokedPartnerServiceEndPoint;
    static public String PartnerServiceName;
    static public String outputGeneration;
    static public TestRunning testRunning;
    static public TestReport Report;
    public static String verdict = null;
    public static Frame3 fr;
    public static PrintWriter printWriterReport = null;


    public Tester() {

    }

    public static void main(String[] args) throws IOException, Exception {  
        // mkdirs also creates the parent Queue directory, which must exist before EcritureFichier
        // and queueWritingMonitor4Eval open files there.
        new File("Queue/QueueTester").mkdirs();
        new File("Queue/QueueMonitor").mkdirs();
        File file = new File("Queue/QueueMonitor/QueueMonitor.txt");        
        // Both monitor files are removed so this run starts from empty files; the eval file gets
        // its first line just below.
        file.delete();
        file = new File("Queue/queueWritingMonitor4Eval.txt");
        file.delete();
        Frame2 frame=new Frame2();
        TreatmentFrame ft=new TreatmentFrame(frame);
        // Records the start time as "t=" followed by epoch milliseconds.
        queueWritingMonitor4Eval("t="+System.currentTimeMillis());
        // Starts the external logman counter log PerfLog2 without waiting for the command to
        // finish. If the command cannot be started, exec throws IOException out of main.
        Runtime.getRuntime().exec("logman start PerfLog2");//Démarrer Logman avec le nom du journal
        TA = ft.getSpecPath();        
        BPELPath = ft.getBPELPath();
        N = ft.getRepetitionNumber();
        delay = ft.getDelay();
        fr=ft.getFr();
        TreatmentSpec tSpec = new TreatmentSpec(TA);
        TreatmentBPELFiles tBpelFiles = new TreatmentBPELFiles(tSpec.getBPELwsdlPath(), tSpec.getBPELxsdPath());
        BPELName = tBpelFiles.getBPELName();   
        // TA "spec.xml", BPELName "P", N 10 and delay 2.0 give "spec.xml#P#10#2.0#", which
        // TestResultFrame.queueReading splits back on '#'.
        String parameters = TA+"#"+BPELName+"#"+N+"#"+delay+"#";
        EcritureFichier("TestParameters", parameters);        
        TreatmentVariable tVar = new TreatmentVariable();
        s0 = tSpec.getInitialState();
        BPELName = tBpelFiles.getBPELName();
        typeBPELInput="string";
        System.out.println("typeBPELInput ="+typeBPELInput);
        System.out.println("BPELName : " + BPELName);
        Report = new TestReport(BPELName);
        Report.setNumberofThread(N);
        Report.setDelay(delay);
        Report.setStartActions();
        String BPELinput = tVar.DataGeneration(typeBPELInput, 5);
        System.out.println("BPEL input generated = " + BPELinput);
        typeBPELOutput="string";
        System.out.println("type BPEL output  = " + typeBPELOutput);   
        EcritureFichier("Response", typeBPELOutput+"#");
        System.out.println("fichier Response crée");             
        String synchCommunications=tSpec.getSynchronCommunications();       
        // Expected as "name:wait;name:wait", or "" when no partner service is synchronous.
        String [] tab=synchCommunications.equals("") ? new String[0] : synchCommunications.split(";");
        System.out.println("tab =randomPath.split(\";\"), tab.length : "+tab.length);
         List<String> SCPartnerService = new ArrayList<String>();
         List<String> SCPartnerService_waitingTime = new ArrayList<String>();        
        for(int i =0;i<tab.length;i++){       
            System.out.println("partner services with synchronous communication, Tab[i]="+tab[i]);
            // An entry without ':' makes tab1[1] throw ArrayIndexOutOfBoundsException.
            String [] tab1=tab[i].split(":");
            SCPartnerService.add(tab1[0]);
            SCPartnerService_waitingTime.add(tab1[1]);                    
        }       /*
         * #########################################Start for each used partner service################################
         */
        List partnersDescription = tSpec.getPartnersDescription();
        // Raw Iterator over the descriptions, so each element is cast to String.
        Iterator i = partnersDescription.iterator();
        while (i.hasNext()) {
            String line = "";
            System.out.println(" *******  debut while *******");

            String currentDescription = (String) i.next();
            PartnerServiceName = tSpec.getPartnerServiceName(currentDescription);
            System.out.println("from specification invokedWebService="+PartnerServiceName);
            String PartnerServiceWSDLPath = tSpec.getPartnerServicePath(currentDescription);
            System.out.println("PartnerServiceWSDLPath = " + PartnerServiceWSDLPath);
            TreatmentWsdlOraclePartnerService twPS = new TreatmentWsdlOraclePartnerService(PartnerServiceWSDLPath);
            String typeInput = twPS.getInputType(twPS.getInputName());
            System.out.println("type input = " + typeInput);
            String typeOutput = twPS.getType(twPS.getOutputName());
            System.out.println("type output = " + typeOutput);
            line = typeInput;
            line = line + "#" + typeOutput;  
            System.out.println(PartnerServiceName);
            //look up the waiting time of this partner service if it communicates synchronously
            String waitingTime = ""; 
            int parcour=0;
            // Linear search that stops at the first matching name; an empty waitingTime afterwards
            // means the service is not in the synchronous list.
            while ((parcour<SCPartnerService.size())&&(waitingTime.equals(""))){
                if (PartnerServiceName.equals(SCPartnerService.get(parcour)))                    
                    waitingTime=SCPartnerService_waitingTime.get(parcour);
                parcour++;
            }   
            // Input "string", output "int" and waiting time 5 give "string#int#5#"; a service with
            // no synchronous entry gets "string#int#0#".
            if (!waitingTime.equals(""))
                line=line+"#"+waitingTime+"#";
            else
                line=line+"#0#";  
            System.out.println("ligne à inserer dans "+PartnerServiceName+" = "+ line);
            // Writes Queue/<service name>.txt, overwriting any file from a previous run or from
            // another description with the same name.
            EcritureFichier(PartnerServiceName, line);
            System.out.println("fichier "+PartnerServiceName+" crée");            
            System.out.println(" *******  fin while *******");
        }
        System.out.println("Connexion au client & invocation du BPEL");
        fr.jLabel9.setText("Start invoking BPEL instance");
        BPELClient.invokeBPEL(BPELinput, N,delay);        
        // Set only after invokeBPEL returns, so this message appears once all N invocations have
        // been started by that call.
        fr.jLabel8.setText(N+" instance are invoked "+" \n "+" You can start analyze in few seconds");
    }

    /*
     * Cette méthode permet d'écrire dans la file d'attente de compteurs de monitoring
     */
    public static void queueWritingMonitor4Eval(String action) {
        PrintWriter ecri;
        try {
            // Opened in append mode, so each call adds one line. I/O errors are printed and
            // swallowed, and that line is then lost.
            ecri = new PrintWriter(new FileWriter("Queue/queueWritingMonitor4Eval.txt", true));
            ecri.println(action);
            ecri.flush();
            ecri.close();
        } catch (NullPointerException e) {
            System.out.println("Erreur : pointeur null");
        } catch (IOException e) {
            System.out.println("Problème d'IO");
        }
    }

    /**
     * Overwrites "Queue/<name>.txt" relative to the working directory. If the file cannot be
     * created, the process exits with status 1.
     */
    public static void EcritureFichier(String nomFichier, String contenu) {
        File mon_fich = new File("Queue/"+nomFichier+".txt");        
        try {
            // The shared printWriterReport is replaced on every call, and closed once the line is
            // written.
            printWriterReport = new PrintWriter(new FileWriter(mon_fich), true);
        } catch (IOException e) {
            System.err.println("# Erreur : impossible de créer \"" + mon_fich + "\".");
            System.exit(1);
        }
        // Autoflush is on, so println writes the line at once; close then releases the file.
        printWriterReport.println(contenu);
        printWriterReport.close();
    }
}
