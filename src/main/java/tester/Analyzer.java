package tester;

import java.awt.Frame;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

import org.jfree.ui.RefineryUtilities;

/**
 * Reads the tester log and the monitor log of a BPEL test run and gives each instance a PASS, FAIL
 * or INCONCLUSIVE verdict. It then shows percentages per verdict and per cause. All state is
 * static and shared by the methods, and counters and lists are only reset where shown, so a second
 * run in the same JVM adds to the first run's values.
 */
public class Analyzer {
	
	/**
	 * N : number of process instances.
	 */
	public static int N = 1;
	/**
	 * delay : delay between two calls.
	 */
	public static float delay;
	/**
	 * QTPath : path of the QT log file.
	 */
	public static String QTPath;
	/**
	 * Report : the final QT report.
	 */
	public static AnalyseReport Report;
	public static File QT;
	/**
	 * numberOfCreatedReports : number of created reports by the tester.
	 */
	public static int numberOfCreatedReports = 0;
	/**
	 * filestxt : list of all the created reports by the tester.
	 */
	public static List<File> filestxt = new ArrayList<File>();
	/**
	 * files1txt : list of all the reports to be verified.
	 */
	public static List<File> files1txt = new ArrayList<File>();
	/**
	 * IDList : list of process instans IDs.
	 */
	public static Vector<String> IDList = new Vector<String>();
	/**
	 * verdictList : list of the instance verdict.
	 */
	public static Vector<String> verdictList = new Vector<String>();
	/**
	 * instancesResponseTime : the response time of process instances.
	 */
	public static List<Double> instancesResponseTime=new ArrayList<Double>();
	
	/**
	 * possiblePaths : list of possible followed paths.
	 */
	public static String possiblePaths;	
	/**
	 * firstAction : first action of the BPEL process.
	 */
	public static String firstAction;
	/**
	 * lastAction : last action of the BPEL process.
	 */
	public static String lastAction;
	/**
	 * synchCommunications : the synchronous invocations.
	 */
	public static String synchCommunications;
	/**
	 * clockName : time clock name.
	 */
	public static String clockName;
	/**
	 * varName : data variable name.
	 */
	public static String varName;
	
	
	/**
	 * SCPartnerService : the partner services involved in a synchronous communication.
	 */
	public static List<String> SCPartnerService= new ArrayList<String>();
	/**
	 * SCWaitingTime : the waiting time for each partner service involved in a synchronous communication.
	 */
	public static List<String> SCWaitingTime= new ArrayList<String>();
	/**
	 * SCOnAlarm : The OnAlarm event for each partner service.
	 */
	public static List<String> SCOnAlarm= new ArrayList<String>();
	/**
	 * nbSC : number of synchronous communications.
	 */
	public static int nbSC;
	/**
	 * possibleOrderInvocations : possible orders of invocations.
	 */
	public static List<String> possibleOrderInvocations=new ArrayList<String>();
	/**
	 * orderInvocationsQT : the followed order of invocations for one instance.
	 */
	public static String orderInvocationsQT = "";
	/**
	 * functionalVerdict : the functional verdict.
	 */
	public static String functionalVerdict = "";
	/**
	 * networkVerdict : the network verdict.
	 */
	public static String networkVerdict = "";
	/**
	 * serviceVerdict : the test environment verdict.
	 */
	public static String serviceVerdict = "";
	/**
	 * detailReponseService : the service response verdict.
	 */
	public static String detailReponseService = "";
	/**
	 * detailInvocationService : the service connexion verdict.
	 */
	public static String detailInvocationService = "";
	/**
	 * functionalVerification : the functional verdict for one trace.
	 */
	public static String functionalVerification = "";
	/**
	 * networkVerification : the network verdict for one trace.
	 */
	public static String networkVerification = "";
	/**
	 * nodeVerification : the node verdict for one trace.
	 */
	public static String nodeVerification = "";
	/**
	 * testEnvironmentVerification : the test environment verdict for one trace.
	 */
	public static String testEnvironmentVerification = "";
	/**
	 * BPELName : BPEL process name.
	 */
	public static String BPELName;
	/**
	 * nbPASS : number of PASS instances.
	 */
	public static int nbPASS=0; 
	/**
	 * nbFAIL : number of FAIL instances.
	 */
	public static int nbFAIL=0; 
	/**
	 * nbINCONCLUSIVE : number of INCONCLUSIVE instances.
	 */
	public static int nbINCONCLUSIVE=0; 
	/**
	 * nbLostInstance : number of lost instances.
	 */
	public static int nbLostInstance=0;
	/**
	 * applicationPB : number of application problems.
	 */
	public static int applicationPB=0;
	/**
	 * networkPB : number of network problems.
	 */
	public static int networkPB=0;
	/**
	 * nodePB : number of node problems.
	 */
	public static int nodePB=0;
	/**
	 * testEnvironmentPB : number of test environment problems.
	 */
	public static int testEnvironmentPB=0;
	/**
	 * typingPB : number of typing problems.
	 */
	public static int typingPB;
	/**
	 * delayPB : number of delay problems.
	 */
	public static int delayPB;
	/**
	 * behaviorPB : number of non specified behavior problems.
	 */
	public static int behaviorPB;
	/**
	 * lostInstancePB : number of lost instance problems.
	 */
	public static int lostInstancePB;
	/**
	 * slowNetworkPB : number of slow network problems.
	 */
	public static int slowNetworkPB;
	/**
	 * connexion2PS_PB :number of connexion to partner service problems.
	 */
	public static int connexion2PS_PB;
	/**
	 * responsePS_PB : number of server response problems.
	 */
	public static int responsePS_PB;
	/**
	 * testerNodePB : number of tester node problems.
	 */
	public static int testerNodePB;
	/**
	 * SUTnodePB : number of SUT node problems.
	 */
	public static int SUTnodePB;
	/**
	 * listVerdict : list of verdict.
	 */
	public static List<String> listVerdict=new ArrayList<String>();
	/**
	 * listCause : list of causes.
	 */
	public static List<String> listCause=new ArrayList<String>();
	/**
	 * listApplication : list of application problems.
	 */
	public static List<String> listApplication=new ArrayList<String>();
	/**
	 * listNetwork : list of network problems.
	 */
	public static List<String> listNetwork=new ArrayList<String>();
	/**
	 * listNode : list of node problems.
	 */
	public static List<String> listNode=new ArrayList<String>();
	/**
	 * listTestEnv : list of test environment problems.
	 */
	public static List<String> listTestEnv=new ArrayList<String>();

	
	
	/**
	 * analyse the monitoring and test files.
	 * 
	 * @param frame4 : the GUI frame.
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void analyse(Frame frame4) throws FileNotFoundException, IOException {
			
			// Runs the whole analysis: spec, logs, per-instance verdicts, report and chart window.
			// logman stops the Windows performance counter log PerfLog2, and exec does not wait
			// for it to finish.
			Runtime.getRuntime().exec("logman stop PerfLog2");
			
			/****************description of the tester process***************/
			
			TreatmentSpec ts=new TreatmentSpec(Tester.TA);
			new Monitoring("Queue/QueueMonitor/QueueMonitor.txt");
			
			
			/****************QT log file treatment***************************/
			
			QTPath="Queue/QueueTester/QueueTester.txt";
			QT=new File(QTPath);
			
			String DirectoryPath=QT.getParent();		
			String detailFAIL="";
			List<String> SCPartnerService1= new ArrayList<String>();
			List<String> SCWaitingTime1= new ArrayList<String>();
			List<String> SCOnAlarm1= new ArrayList<String>();
			
			possiblePaths=ts.possiblePaths();
			String[] tabPath=possiblePaths.split("#");
			firstAction=ts.getFirstAction();
			lastAction=ts.getLastAction(); 
			clockName=ts.getClockName();
			varName=ts.getVariableName();
			synchCommunications=ts.getSynchronCommunications();
			possibleOrderInvocations=ts.possibleOrderInvocations();
			SCOnAlarm1=ts.getSCOnAlarm();
			// The expected form is partner:waitingTime pairs joined by ";", or "" with no
			// synchronous partner. A pair without ":" throws ArrayIndexOutOfBoundsException.
			String[] tab=synchCommunications.equals("") ? new String[0] : synchCommunications.split(";");
			for(int i=0;i<tab.length;i++){
					String[] tab2=tab[i].split(":");
					SCPartnerService1.add(tab2[0]);
					SCWaitingTime1.add(tab2[1]);
				} 
			// Reversing all three lists keeps them in the same order, so index k in
			// SCPartnerService, SCWaitingTime and SCOnAlarm describes one partner, and index 0 is
			// the last pair of the spec string. For example, "A:30;B:10" gives services [B, A] and
			// times ["10", "30"]. SCOnAlarm1 must hold at least nbSC entries.
			nbSC=SCPartnerService1.size();
			//inverser les cases des services
			for(int i=0;i<nbSC;i++){
				SCPartnerService.add(SCPartnerService1.get(nbSC-1-i));
				SCWaitingTime.add(SCWaitingTime1.get(nbSC-1-i));
				SCOnAlarm.add(SCOnAlarm1.get(nbSC-1-i));
			 }
			
			//effacement des anciens fichiers 
			File[] files = null;
			// Reports are opened in append mode, and an existing report marks its ID as already
			// seen, so files from an earlier run must be removed first. Only the raw log
			// QueueTester.txt is kept. listFiles returns null when the directory is missing, and
			// the loop then fails.
			File directoryToScan=new File(DirectoryPath);
			files=directoryToScan.listFiles();
			for(int i=0;i<files.length;i++){
				if(!files[i].getName().equals("QueueTester.txt")){
					files[i].delete();
				}
			}
			
			//traitement QT
			decompositionQT(DirectoryPath);
			for(int i=0;i<filestxt.size();i++){
				File f=filestxt.get(i);
				if(!files1txt.contains(f) && !f.getName().equals("QueueTester.txt")){
					files1txt.add(f);
				}
			}
			
			/*****************QM log file treatment**********************/
			
			Monitoring.EffectuerDecomposition();
			
			// Instances announced in the log header but with no action line are lost, and they
			// count as failures. N comes from the header read in decompositionQT, so this check
			// must follow it.
			if(numberOfCreatedReports<N){
				System.out.println("there are missing invoked BPEL Instance!!!!!!");
				nbLostInstance=N-numberOfCreatedReports;
				nbFAIL=nbFAIL+nbLostInstance;
			}
			
			/**************tests verification********************/
			
			networkVerification=networkVerification();
			int l=0;
			
			for(int i=0;i<IDList.size();i++){	
				// These static fields carry results between the checks for one instance, so they
				// are cleared before each ID. orderInvocationsQT is appended to, not replaced, so
				// it must start empty.
				orderInvocationsQT = "";
				detailReponseService = "";
				detailInvocationService = "";
				functionalVerification = "";
				testEnvironmentVerification = "";
				nodeVerification = "";
				File f=new File(DirectoryPath+"/"+IDList.get(i)+".txt");
				//effectuer la même chose pour QM
				File f2=new File("Queue/QueueMonitor/"+IDList.get(i)+".txt");
				// This runs first because it fills orderInvocationsQT, detailReponseService and
				// detailInvocationService, and it appends this instance's response time.
				String followedPathQM=verificationInvocationService(f2);
				String followedPathQT=getFollowedPathQT(f);
				if(!detailInvocationService.equals("")){
					System.out.println(" ****  ****  "+IDList.get(i)+" : "+detailInvocationService);
				}
						
				/*****verification des chemins de tests (le menu PASS)******/
				l=0;
				boolean exist=false;
				while(l<tabPath.length && exist==false){
						// Whole strings are compared, so each entry of possiblePaths must have the
						// same "indication:path" form the two readers return, down to trailing
						// commas and semicolons. A match on either the tester trace or the monitor
						// trace is enough.
						if(tabPath[l].equals(followedPathQT) || tabPath[l].equals(followedPathQM)){
							exist=true;
						}
						l++;
					} 
				if(exist==true && verificationType(f).equals("PASS")){
					verdictList.add("PASS");
					nbPASS++;					
				}
				else{
					System.out.println("***** exist  pas pas pas *****");
					
					// The order of these calls matters. nodeVerification reads
					// testEnvironmentVerification, and functionalVerification reads both, plus the
					// detail fields set by verificationInvocationService. All of this goes through
					// static fields.
					testEnvironmentVerification=testEnvironmentVerification(f,followedPathQT);
					System.out.println("* testEnvironmentVerification * : "+testEnvironmentVerification);
					nodeVerification=nodeVerification(f,followedPathQT);
					functionalVerification=functionalVerification(f,followedPathQT);
					
					detailFAIL=functionalVerification+testEnvironmentVerification+nodeVerification;
					if(!detailFAIL.equals("")){
						verdictList.add("FAIL:"+detailFAIL);
					}
					else{
						verdictList.add("INCONCLUSIVE");
						nbINCONCLUSIVE++;
					}
				}
				// Both branches add exactly one verdict per ID, so index i of verdictList matches
				// IDList. nbFAIL already holds the lost instances counted before the loop.
				if(verdictList.get(i).equals("PASS") || verdictList.get(i).equals("INCONCLUSIVE")){
					
				}
				else{
					nbFAIL++;	
				}			
			}
					
			System.out.println("nbPASS==="+nbPASS);	
			System.out.println("nbFAIL==="+nbFAIL);
			System.out.println("nbINCONCLUSIVE==="+nbINCONCLUSIVE);
			System.out.println("applicationPB==="+applicationPB);
			System.out.println("networkPB==="+networkPB);
			System.out.println("nodePB==="+nodePB);
			System.out.println("testEnvironmentPB==="+testEnvironmentPB);			
			
			/***************Queue reading**************/
			
			queueReading();
			
			
			/******************Fenêtre Test Results*****************/
			
			
			Report=new AnalyseReport(BPELName);
			String InsertLine = "";
			InsertLine = "BPEL instance number = "+N+" | Delay between two calls = "+delay+" second(s) | Network timeout = 120 seconds";
			Report.setTestParameters(InsertLine);
			Report.setBlankLine();
			InsertLine = "";
			for(int i=0;i<IDList.size();i++){
				InsertLine = IDList.get(i)+":"+verdictList.get(i);
				Report.setVerdict(InsertLine);
			}
			if(numberOfCreatedReports<N){
				Report.setVerdict("??????: Fail :there are missing invoked BPEL Instance : "+nbLostInstance+" instances");
			}
			// Rates are taken over N, which includes lost instances. For example, N = 10 and
			// nbFAIL = 3 give 30.0%.
			float errorRate=((float) (nbFAIL*100))/N;
			Report.setErrorRate("Error rate = "+errorRate+"%");
	
			listVerdict.add("PASS:"+((float) (nbPASS*100))/N);
			listVerdict.add("FAIL:"+((float) (nbFAIL*100))/N);
			listVerdict.add("INCONCLUSIVE:"+((float) (nbINCONCLUSIVE*100))/N);
			if(nbFAIL!=0){
				// The division is integer before the cast, so shares are truncated: applicationPB
				// = 1 and nbFAIL = 3 give 33.0. One instance can add to several counters, so the
				// shares need not sum to 100. The guard avoids division by zero.
				listCause.add("Application:"+((float) (applicationPB*100/nbFAIL)));
				listCause.add("Node:"+((float) (nodePB*100/nbFAIL)));
				listCause.add("Test Environment:"+((float) (testEnvironmentPB*100/nbFAIL)));
				listCause.add("Network:"+((float) (networkPB*100/nbFAIL)));
			}
			if(applicationPB!=0){
				// These are the same truncated integer shares, taken over applicationPB.
				listApplication.add("Typing:"+((float) (typingPB*100/applicationPB)));
				listApplication.add("Erroneous delay:"+((float) (delayPB*100/applicationPB)));
				listApplication.add("Non specified behavior:"+((float) (behaviorPB*100/applicationPB)));
			}
			if(networkPB!=0){	
				listNetwork.add("Lost BPEL instance:"+((float) (lostInstancePB*100/networkPB)));
			}
			if(testEnvironmentPB!=0){
				listTestEnv.add("Problem of connection to a partner service:"+((float) (connexion2PS_PB*100/testEnvironmentPB)));
				listTestEnv.add("Response from partner service:"+((float) (responsePS_PB*100/testEnvironmentPB)));
			}
			if(nodePB!=0){
				listNode.add("Delay in treatment of a partner service response:"+((float) (SUTnodePB*100/nodePB)));
				listNode.add("Tester node:"+((float) (testerNodePB*100/nodePB)));
			}
			
			double somme = 0;
			List<Double> instances=new ArrayList<Double>();
			// The x values are 0, 1, 2 and so on, in the order verificationInvocationService
			// appended the times, which follows IDList.
			for(int k=0;k<instancesResponseTime.size();k++){
				somme=somme+instancesResponseTime.get(k);
				instances.add((double) k);
			}
			System.out.println("somme : "+somme);
			
			TestResultFrame fr= new TestResultFrame("Test Results",listVerdict,listCause,listApplication,listNetwork,listTestEnv,listNode,instances,instancesResponseTime);
			RefineryUtilities.centerFrameOnScreen(fr);
			fr.setVisible(true);		
			frame4.setVisible(false);
			
	}
	
	/**
	 * main method of the tester.
	 * 
	 * @param args
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws Exception
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException, Exception {
		
		
		/****************description of the tester process***************/
		
		TreatmentAnalyzerFrame taf=new TreatmentAnalyzerFrame(new AnalyzerFrame());
		TreatmentSpec ts=new TreatmentSpec(taf.frame.BPELPath);
		// This is the same pipeline as analyse, without the logman call and without hiding a
		// calling frame.
		new Monitoring("Queue/QueueMonitor/QueueMonitor.txt");
		
		
		/****************QT log file treatment***************************/
		
		QTPath=taf.getQueueTesterPath();
		QT=new File(QTPath);
		
		String DirectoryPath=QT.getParent();		
		String detailFAIL="";
		List<String> SCPartnerService1= new ArrayList<String>();
		List<String> SCWaitingTime1= new ArrayList<String>();
		List<String> SCOnAlarm1= new ArrayList<String>();
		
		possiblePaths=ts.possiblePaths();
		String[] tabPath=possiblePaths.split("#");
		firstAction=ts.getFirstAction();
		lastAction=ts.getLastAction(); 
		clockName=ts.getClockName();
		varName=ts.getVariableName();
		synchCommunications=ts.getSynchronCommunications();
		possibleOrderInvocations=ts.possibleOrderInvocations();
		SCOnAlarm1=ts.getSCOnAlarm();
		String[] tab=synchCommunications.equals("") ? new String[0] : synchCommunications.split(";");
		for(int i=0;i<tab.length;i++){
				String[] tab2=tab[i].split(":");
				SCPartnerService1.add(tab2[0]);
				SCWaitingTime1.add(tab2[1]);
			} 
		nbSC=SCPartnerService1.size();
		//inverser les cases des services
		for(int i=0;i<nbSC;i++){
			SCPartnerService.add(SCPartnerService1.get(nbSC-1-i));
			SCWaitingTime.add(SCWaitingTime1.get(nbSC-1-i));
			SCOnAlarm.add(SCOnAlarm1.get(nbSC-1-i));
		}
		
		//effacement des anciens fichiers 
		File[] files = null;
		File directoryToScan=new File(DirectoryPath);
		files=directoryToScan.listFiles();
		for(int i=0;i<files.length;i++){
			if(!files[i].getName().equals("QueueTester.txt")){
				files[i].delete();
			}
		}
		
		//traitement QT
		decompositionQT(DirectoryPath);
		for(int i=0;i<filestxt.size();i++){
			File f=filestxt.get(i);
			if(!files1txt.contains(f) && !f.getName().equals("QueueTester.txt")){
				files1txt.add(f);
			}
		}
		
		/*****************QM log file treatment**********************/
		
		Monitoring.EffectuerDecomposition();
		
		if(numberOfCreatedReports<N){
			System.out.println("there are missing invoked BPEL Instance!!!!!!");
			nbLostInstance=N-numberOfCreatedReports;
			nbFAIL=nbFAIL+nbLostInstance;
		}
		
		/**************tests verification********************/
		
		networkVerification=networkVerification();
		int l=0;
		
		for(int i=0;i<IDList.size();i++){	
			orderInvocationsQT = "";
			detailReponseService = "";
			detailInvocationService = "";
			functionalVerification = "";
			testEnvironmentVerification = "";
			nodeVerification = "";
			File f=new File(DirectoryPath+"/"+IDList.get(i)+".txt");
			//effectuer la même chose pour QM
			File f2=new File("Queue/QueueMonitor/"+IDList.get(i)+".txt");
			String followedPathQM=verificationInvocationService(f2);
			String followedPathQT=getFollowedPathQT(f);
			if(!detailInvocationService.equals("")){
				System.out.println(" ****  ****  "+IDList.get(i)+" : "+detailInvocationService);
			}
					
			/*****verification des chemins de tests (le menu PASS)******/
			l=0;
			boolean exist=false;
			while(l<tabPath.length && exist==false){
					if(tabPath[l].equals(followedPathQT) || tabPath[l].equals(followedPathQM)){
						exist=true;
					}
					l++;
				} 
			if(exist==true && verificationType(f).equals("PASS")){
				verdictList.add("PASS");
				nbPASS++;					
			}
			else{
				System.out.println("***** exist  pas pas pas *****");
				
				testEnvironmentVerification=testEnvironmentVerification(f,followedPathQT);
				System.out.println("* testEnvironmentVerification * : "+testEnvironmentVerification);
				nodeVerification=nodeVerification(f,followedPathQT);
				functionalVerification=functionalVerification(f,followedPathQT);
				
				detailFAIL=functionalVerification+testEnvironmentVerification+nodeVerification;
				if(!detailFAIL.equals("")){
					verdictList.add("FAIL:"+detailFAIL);
				}
				else{
					verdictList.add("INCONCLUSIVE");
					nbINCONCLUSIVE++;
				}
			}
			if(verdictList.get(i).equals("PASS") || verdictList.get(i).equals("INCONCLUSIVE")){
				
			}
			else{
				nbFAIL++;
			}			
		}		
				
		System.out.println("nbPASS==="+nbPASS);	
		System.out.println("nbFAIL==="+nbFAIL);
		System.out.println("nbINCONCLUSIVE==="+nbINCONCLUSIVE);
		System.out.println("applicationPB==="+applicationPB);
		System.out.println("networkPB==="+networkPB);
		System.out.println("nodePB==="+nodePB);
		System.out.println("testEnvironmentPB==="+testEnvironmentPB);			
		
		/***************Queue reading**************/
		
		queueReading();
		
		
		/******************Fenêtre Test Results*****************/
		
		
		Report=new AnalyseReport(BPELName);
		String InsertLine = "";
		InsertLine = "BPEL instance number = "+N+" | Delay between two calls = "+delay+" second(s) | Network timeout = 120 seconds";
		Report.setTestParameters(InsertLine);
		Report.setBlankLine();
		InsertLine = "";
		for(int i=0;i<IDList.size();i++){
			InsertLine = IDList.get(i)+":"+verdictList.get(i);
			Report.setVerdict(InsertLine);
		}
		if(numberOfCreatedReports<N){
			Report.setVerdict("??????: Fail :there are missing invoked BPEL Instance : "+nbLostInstance+" instances");
		}
		float errorRate=((float) (nbFAIL*100))/N;
		Report.setErrorRate("Error rate = "+errorRate+"%");

		listVerdict.add("PASS:"+((float) (nbPASS*100))/N);
		listVerdict.add("FAIL:"+((float) (nbFAIL*100))/N);
		listVerdict.add("INCONCLUSIVE:"+((float) (nbINCONCLUSIVE*100))/N);
		if(nbFAIL!=0){
			listCause.add("Application:"+((float) (applicationPB*100/nbFAIL)));
			listCause.add("Node:"+((float) (nodePB*100/nbFAIL)));
			listCause.add("Test Environment:"+((float) (testEnvironmentPB*100/nbFAIL)));
			listCause.add("Network:"+((float) (networkPB*100/nbFAIL)));
		}
		if(applicationPB!=0){
			listApplication.add("Typing:"+((float) (typingPB*100/applicationPB)));
			listApplication.add("Erroneous delay:"+((float) (delayPB*100/applicationPB)));
			listApplication.add("Non specified behavior:"+((float) (behaviorPB*100/applicationPB)));
		}
		if(networkPB!=0){	
			listNetwork.add("Lost BPEL instance:"+((float) (lostInstancePB*100/networkPB)));
		}
		if(testEnvironmentPB!=0){
			listTestEnv.add("Problem of connection to a partner service:"+((float) (connexion2PS_PB*100/testEnvironmentPB)));
			listTestEnv.add("Response from partner service:"+((float) (responsePS_PB*100/testEnvironmentPB)));
		}
		if(nodePB!=0){
			listNode.add("Delay in treatment of a partner service response:"+((float) (SUTnodePB*100/nodePB)));
			listNode.add("Tester node:"+((float) (testerNodePB*100/nodePB)));
		}
		
		double somme = 0;
		List<Double> instances=new ArrayList<Double>();
		for(int k=0;k<instancesResponseTime.size();k++){
			somme=somme+instancesResponseTime.get(k);
			instances.add((double) k);
		}
		System.out.println("somme : "+somme);
		
		TestResultFrame fr= new TestResultFrame("Test Results",listVerdict,listCause,listApplication,listNetwork,listTestEnv,listNode,instances,instancesResponseTime);
		RefineryUtilities.centerFrameOnScreen(fr);
		fr.setVisible(true);	
}
	
	/**
	 * decompositionQT : decomposes the log file QT.
	 * 
	 * @param DirectoryPath : the reports directory path.
	 * 
	 * @throws FileNotFoundException
	 */
	public static void decompositionQT(String DirectoryPath) throws FileNotFoundException{
		// The log has a header, then a line "Actions:", then one line per action, each starting
		// with a numeric instance ID and ":". Each action line is appended to <ID>.txt in
		// DirectoryPath. The first line of an ID also adds the ID to IDList and counts a created
		// report.
		boolean ligneErronee=false;
		Scanner scanner=new Scanner(new File(QTPath));
		int k=0;
		// Only "Threads number = n" and "Delay = d" are read from the header, and k becomes 1 at
		// "Actions:". If that line is missing, the whole file is consumed here and no report is
		// made.
		while(scanner.hasNextLine() && k==0){
			String lineActions=scanner.nextLine();
			if(!lineActions.equals("Actions:")){
				if(lineActions.startsWith("Threads number")){
					String[] tabN=lineActions.split(" = ");
					System.out.println("tabN[1] : "+tabN[1]);
					// parseInt throws NumberFormatException for a value that is not an integer,
					// and the exception leaves analyse.
					N=Integer.parseInt(tabN[1]);
					System.out.println("N ="+N);
				}
				if(lineActions.startsWith("Delay")){
					String[] tabDelay=lineActions.split(" = ");
					delay=Float.parseFloat(tabDelay[1]);
				}
				continue;
			}
			k=1;
			System.out.println("line ==actions "+lineActions);	
		}
		
		while(scanner.hasNextLine()){		
			ligneErronee=false;
			String line=scanner.nextLine();
			// Lines shorter than 5 characters are skipped, but they still go through the checks
			// below.
			if(line.equals("") || line.equals(null) || line.length()<5){
				ligneErronee=true;
			}
			String[] tab=line.split(":");
			String BPELInstance=tab[0];
			if(tab[0].equals(null) || tab[0].equals("")){
				System.out.println("!!!!!!!!!!!!!  erreur de syntaxe dans la fichier QT  :ligne vide  !!!!!!!!!");
				ligneErronee=true;
			}
			// The ID must parse as a long, or the line is skipped.
			try {
			     Long.parseLong(tab[0]);
			  } catch(Exception e) { // java.lang.NumberFormatException
			  	System.out.println("!!!!!!!!!!!!!  erreur de syntaxe dans la fichier QT : ligne erronée   !!!!!!!!!");
			  	ligneErronee=true;
			  }
			//vérifier si le rapport existe déjà
			File[] files = null;
			// The directory is listed again for each line so that reports created by earlier lines
			// are seen. filestxt gets every .txt file again each time, so it holds duplicates;
			// analyse copies it into files1txt without them.
			File directoryToScan=new File(DirectoryPath);
			files=directoryToScan.listFiles();
			
			for(int i=0;i<files.length;i++){
				File currentFile=files[i];
				String currentFileName=currentFile.getName();
				if(currentFileName.endsWith(".txt")){
					filestxt.add(currentFile);
				}
			}
			if(ligneErronee==false){
				File currentFileLine=new File(DirectoryPath+"/"+BPELInstance+".txt");
				// An existing report means the ID was seen before, so only a new ID is listed and
				// counted.
				if(filestxt.contains(currentFileLine)){
					PrintWriter writer=null;
					try {
						writer = new PrintWriter(new FileWriter(currentFileLine.getAbsolutePath(), true));
						writer.println(line);
						writer.flush();  
						writer.close();
					}
					catch(NullPointerException a1){
							System.out.println("Erreur : pointeur null");
					} catch (IOException a1) {
							System.out.println("Problème d'IO");
					}		
				}
				else{
					IDList.add(BPELInstance);
					PrintWriter writer1=null;
					try {
						writer1 = new PrintWriter(new FileWriter(currentFileLine.getAbsolutePath(),true));
						writer1.println(line);
						writer1.flush();  
						writer1.close();
					} catch (NullPointerException a1) {
							System.out.println("Erreur : pointeur null");
					} catch (IOException a1) {
							System.out.println("Problème d'IO");
					}
					numberOfCreatedReports++;
				}
			}	
		}
		scanner.close();
	}
	
	/**
	 * getPartnerName : determines the partner service name.
	 * 
	 * @param action : the <invoke> or <return> action
	 * @return the called partner service name.
	 */
	public static String getPartnerName(String action){
		// Takes the text after the first "_" and drops its last character: "Invoke_Svc!" gives
		// "Svc". An action without "_" throws ArrayIndexOutOfBoundsException, and an empty second
		// piece throws StringIndexOutOfBoundsException.
		String[] serviceName=action.split("_");
		return serviceName[1].substring(0, serviceName[1].length()-1);
	}
	
	/**
	 * getFollowedPathQT : get the followed path from the QT reports.
	 * 
	 * @param f : the report to be analyzed
	 * @return indicationChemin+":"+cheminSuivi: the trace to be analyzed
	 * 
	 * @throws FileNotFoundException
	 */
	public static String getFollowedPathQT(File f) throws FileNotFoundException{
		// Report lines have the form "ID:action,...", and the result has the form
		// "indication:path". The path lists Invoke actions, the first and last actions, varName
		// lines and responses, each followed by ";". The indication gets "clock<t," or "clock>=t,"
		// for each synchronous response, in trace order.
		String cheminSuivi="";
		Scanner scan2=new Scanner(f);
		String indicationChemin="";
		while(scan2.hasNextLine()){
			String line=scan2.nextLine();
			String[] lineWithoutID=line.split(":");
			String[] tab1=lineWithoutID[1].split(",");
			if(lineWithoutID[1].startsWith("Invoke") || lineWithoutID[1].startsWith(firstAction) || lineWithoutID[1].startsWith(lastAction)){
				cheminSuivi=cheminSuivi+tab1[0]+";";
			}
			if(lineWithoutID[1].startsWith(varName)){
				cheminSuivi=cheminSuivi+lineWithoutID[1]+";";
			}
			if(lineWithoutID[1].startsWith("resp")){
				String ps=getPartnerName(tab1[0]);
				boolean sc_ps=false;
				int k=0;
				// On a match, continue leaves the loop without incrementing k, so k indexes the
				// matching partner in SCWaitingTime.
				while(k<SCPartnerService.size() && sc_ps==false){
					if(ps.equals(SCPartnerService.get(k))){
						sc_ps=true;
						continue;
					}
					k++;
				}
				if(sc_ps){
					// The waiting time is the value after "=" in the last comma field, read as a
					// whole number.
					String wt=tab1[tab1.length-1];
					String[] tab3=wt.split("=");
					String waitingTime=tab3[1];
					if(Integer.parseInt(waitingTime)<Integer.parseInt(SCWaitingTime.get(k))){
						cheminSuivi=cheminSuivi+tab1[0]+";";
						cheminSuivi=cheminSuivi+clockName+"<"+SCWaitingTime.get(k)+";";
						indicationChemin=indicationChemin+clockName+"<"+SCWaitingTime.get(k)+",";
					}
					else if(Integer.parseInt(waitingTime)>=Integer.parseInt(SCWaitingTime.get(k))){
						// A late response is left out of the path and only noted in the
						// indication, so the path follows the OnAlarm branch.
						indicationChemin=indicationChemin+clockName+">="+SCWaitingTime.get(k)+",";
					}
				}
				else{
					cheminSuivi=cheminSuivi+tab1[0]+";";
				}
			}	
		}
		scan2.close();
		System.out.println(f.getName()+" followedPath ==============  "+indicationChemin+":"+cheminSuivi);
		return indicationChemin+":"+cheminSuivi;
	}
	
	/**
	 * verificationType : annalyses the "type" log informations.
	 * 
	 * @param f : the report to be analyzed
	 * @return verdict: the typing verdict.
	 * 
	 * @throws FileNotFoundException
	 */
	public static String verificationType(File f) throws FileNotFoundException{
		// Reads lines until the first FAIL. A line whose action starts with "type" is FAIL when
		// the text after the first "=" in the whole line starts with "FAIL". Every line needs a
		// ":", or tab[1] throws.
		String verdict="PASS";
		Scanner scan=new Scanner(f);
		while(scan.hasNextLine() && verdict.equals("PASS")){
			String line=scan.nextLine();
			String[] tab=line.split(":");
			String infoType=tab[1];
			if(infoType.startsWith("type")){
				String[] tabtype=line.split("=");
				String verif=tabtype[1];
				if(verif.startsWith("FAIL")){
					verdict="FAIL";
				}			
			}	
		}	
		scan.close();
		return verdict;
	}
	
	/**
	 * functionalVerification : annalyses the functional problems.
	 * 
	 * @param f : the report to be analyzed.
	 * @param followedPath : the test information in the report.
	 * 
	 * @return functionalVerdict: the functional verdict.
	 * 
	 * @throws FileNotFoundException
	 */
	public static String functionalVerification(File f,String followedPath) throws FileNotFoundException{
		// followedPath must contain ":", as built by getFollowedPathQT. An empty path part is
		// dropped by split, and tabSplit[1] then throws.
		String[] tabSplit=followedPath.split(":");
		String cheminSuivi=tabSplit[1];
		String indicationChemin=tabSplit[0];
		functionalVerdict="";
		String testCondition="";
		// Each block below builds one condition per synchronous partner, joined by ";", and
		// matches it exactly against the indication. With clock c and times ["10","30"], the first
		// set is "c>=10,c<30,;c>=10,c>=30,". A match is only counted when no node problem was
		// found.
		boolean condition=false;
		//verification typage
			if(verificationType(f).equals("FAIL")){
				functionalVerdict=functionalVerdict+"Nature:typing,Cause:application;   ";
				applicationPB++;
				typingPB++;
			}
		//verification déroutement
		for(int h=0;h<nbSC;h++){
			if(h>0){
				testCondition=testCondition+";";
			}
			for(int g=0;g<h;g++){
				testCondition=testCondition+clockName+">="+SCWaitingTime.get(g)+",";
			}
			testCondition=testCondition+clockName+">="+SCWaitingTime.get(h)+",";
			for(int g=h+1;g<nbSC;g++){
				testCondition=testCondition+clockName+"<"+SCWaitingTime.get(g)+",";
			}
		}
		String[] decomp=testCondition.split(";");
		for(int k=0;k<decomp.length;k++){
			condition=condition||indicationChemin.equals(decomp[k]);
		}
		if(condition && nodeVerification.equals("")){
			functionalVerdict=functionalVerdict+"Nature:Erroneous delay,Cause:application;   ";
			applicationPB++;
			delayPB++;
			System.out.println("****** premier pick");
		}
		testCondition="";
		condition=false;
		// The second set for the same times is "c>=10,c>=30,;c<10,c>=30,". On a match, the path
		// must also contain the third possible invocation order, or the delay is erroneous.
		// possibleOrderInvocations needs at least three entries here.
		for(int h=0;h<nbSC;h++){
			if(h>0){
				testCondition=testCondition+";";
			}
			for(int g=0;g<h;g++){
				testCondition=testCondition+clockName+"<"+SCWaitingTime.get(g)+",";
			}
			testCondition=testCondition+clockName+">="+SCWaitingTime.get(h)+",";
			for(int g=h+1;g<nbSC;g++){
				testCondition=testCondition+clockName+">="+SCWaitingTime.get(g)+",";
			}
		}
		decomp=testCondition.split(";");
		for(int k=0;k<decomp.length;k++){
			condition=condition||indicationChemin.equals(decomp[k]);
		}
		int ind1;
		//traitement déroutement
		if(condition && nodeVerification.equals("")){
				ind1=cheminSuivi.indexOf(possibleOrderInvocations.get(2));
				if(ind1==-1){
					functionalVerdict=functionalVerdict+"Nature:Erroneous delay,Cause:application;   ";
					applicationPB++;
					delayPB++;
					System.out.println("****** deuxième pick");
				}	
		}
		
		testCondition="";
		condition=false;
		// The third set is "c<10,;c<30,". SCOnAlarm needs at least one entry.
		for(int h=0;h<nbSC;h++){
			if(h>0){
				testCondition=testCondition+";";
			}
			testCondition=testCondition+clockName+"<"+SCWaitingTime.get(h)+",";
		}
		decomp=testCondition.split(";");
		for(int k=0;k<decomp.length;k++){
			condition=condition||indicationChemin.equals(decomp[k]);
		}
		//traitement déroutement(3eme pick)
		if(condition && nodeVerification.equals("")){
			if(cheminSuivi.contains(SCOnAlarm.get(0)) && cheminSuivi.endsWith(clockName+"<"+SCWaitingTime.get(0)+";")){
				System.out.println("cheminSuivi : "+cheminSuivi);
				System.out.println("indicationChemin : "+indicationChemin);
				functionalVerdict=functionalVerdict+"Nature:Erroneous delay,Cause:application;   ";
				applicationPB++;
				delayPB++;
				System.out.println("****** delais errones :temps impl < tspec");				
			}
		}
		//verification oubli invocations
		boolean conforme=false;
		// orderInvocationsQT comes from verificationInvocationService, for example "A,B,". Non
		// specified behavior is only charged when no other check found a cause.
		for(int k=0;k<possibleOrderInvocations.size();k++){
			if(orderInvocationsQT.equals(possibleOrderInvocations.get(k))){
				conforme=true;
			}
		}
		if(conforme==false && testEnvironmentVerification.equals("") && nodeVerification.equals("") && detailInvocationService.equals("") && detailReponseService.equals("")){
			functionalVerdict=functionalVerdict+"Nature:Non specified behavior,Cause:application;   ";
			applicationPB++;
			behaviorPB++;
		}
		return functionalVerdict;
	}
	
	/**
	 * networkVerification : annalyses the network problems.
	 * 
	 * 
	 * @return networkVerdict: the network verdict.
	 * 
	 * @throws FileNotFoundException
	 */
	public static String networkVerification() throws FileNotFoundException{
		networkVerdict="";
		if(nbLostInstance!=0){
			networkVerdict=networkVerdict+"Nature:Problem of connection to a partner service; ";
			testEnvironmentPB=testEnvironmentPB+nbLostInstance;
			connexion2PS_PB=connexion2PS_PB+nbLostInstance;
		}
		return networkVerdict;
	}
	
	/**
	 * testEnvironmentVerification : annalyses the test environment problems.
	 * 
	 * @param f : the report to be analyzed.
	 * @param followedPath : the test information in the report.
	 * 
	 * @return serviceVerdict: the test environment verdict.
	 * 
	 * @throws FileNotFoundException
	 */
	public static String testEnvironmentVerification(File f,String followedPath) throws FileNotFoundException{
		serviceVerdict="";
		String[] tabSplit=followedPath.split(":");
		String cheminSuivi=tabSplit[1];
		// The trace counts as a connection problem when it never reaches lastAction. It also does
		// when it is only firstAction followed by the first OnAlarm and the monitor log shows no
		// invocation problem.
		if(!cheminSuivi.contains(lastAction+";") || (cheminSuivi.equals(firstAction+";"+SCOnAlarm.get(0)+";") && detailInvocationService.equals(""))){
			serviceVerdict=serviceVerdict+"Nature:Problem of connection to a partner service,Cause:test Environment;   ";
			testEnvironmentPB++;
			connexion2PS_PB++;
		}
		if(!detailReponseService.equals("")){
			serviceVerdict=serviceVerdict+"Nature:response from partner service+"+detailReponseService+",Cause:test Environment;   ";
			testEnvironmentPB++;
			responsePS_PB++;
		}
		return serviceVerdict;
	}
	
	/**
	 * nodeVerification : annalyses the node problems.
	 * 
	 * @param f : the report to be analyzed.
	 * @param followedPath : the test information in the report.
	 * 
	 * @return serviceVerdict: the node test environment verdict.
	 * 
	 * @throws FileNotFoundException
	 */
	public static String nodeVerification(File f,String followedPath) throws FileNotFoundException{
		// serviceVerdict is shared with testEnvironmentVerification, and each call clears it.
		// Callers must keep each return value before the next call.
		serviceVerdict="";
		String[] tabSplit=followedPath.split(":");
		String cheminSuivi=tabSplit[1];
		String indicationChemin=tabSplit[0];
		String testCondition="";
		// The conditions are prefixes of all-on-time responses: for ["10","30"] they are
		// "c<10,;c<10,c<30,". The check reads SCWaitingTime and SCOnAlarm at index 1, so at least
		// two synchronous partners are needed.
		boolean condition=false;
		//verification déroutement
		for(int h=0;h<nbSC;h++){
			if(h>0){
				testCondition=testCondition+";";
			}
			for(int g=0;g<h;g++){
				testCondition=testCondition+clockName+"<"+SCWaitingTime.get(g)+",";
			}
			testCondition=testCondition+clockName+"<"+SCWaitingTime.get(h)+",";
		}
		String[] decomp=testCondition.split(";");
		for(int k=0;k<decomp.length;k++){
			condition=condition||indicationChemin.equals(decomp[k]);
		}
		if(condition && (cheminSuivi.contains(clockName+"<"+SCWaitingTime.get(0)+";"+SCOnAlarm.get(0)+";") || cheminSuivi.endsWith(clockName+"<"+SCWaitingTime.get(1)+";"+SCOnAlarm.get(1)+";"))){
				serviceVerdict=serviceVerdict+"Nature:SUT node (Delay in treatment of a partner service response),Cause:node;   ";
				nodePB++;
				SUTnodePB++;
		}
		// an invocation placed after the OnAlarm event but answered in time points to the tester node
		boolean retardReq=false;
		int parcour=0;
		while(retardReq==false && parcour<SCPartnerService.size()){
			int indiceOnAlarm=cheminSuivi.indexOf(SCOnAlarm.get(parcour));
			int indiceInvocation=cheminSuivi.indexOf("Invoke_"+SCPartnerService.get(parcour)+"!");
			// This token is found only when the response is followed by a clock entry starting
			// with "c<".
			int indiceResp=cheminSuivi.indexOf("resp_"+SCPartnerService.get(parcour)+"?;c<");
			
			if(indiceOnAlarm!=-1 && indiceOnAlarm<indiceInvocation && indiceInvocation<indiceResp && testEnvironmentVerification.equals("")){
				retardReq=true;
				serviceVerdict=serviceVerdict+"Nature:Tester node(retard traitement requete),Cause:node;   ";
				nodePB++;
				testerNodePB++;
			}
			parcour++;
		}
			
		return serviceVerdict;
	}
		
	/**
	 * verificationInvocationService : annalyses the invocation service problems.
	 * 
	 * @param f : the report to be analyzed.
	 * 
	 * @return indicationChemin+":"+cheminSuivi: the analyzed trace.
	 * 
	 * @throws FileNotFoundException
	 */
	public static String verificationInvocationService(File f) throws FileNotFoundException{
		// Monitor lines have the form "ID:timestamp:action,...". The trace is built in the same
		// token form as getFollowedPathQT so both can be matched against possiblePaths: a Call
		// becomes "Invoke_X!;" and a Return becomes "resp_X?;". As a side effect, this appends the
		// instance response time and sets orderInvocationsQT, detailReponseService and
		// detailInvocationService.
		String cheminSuivi="";
		String indicationChemin="";
		String detailsFail="";
		Vector<String> invocationServices=new Vector<String>();
		Vector<String> reponseServices=new Vector<String>();	
		Scanner scan=new Scanner(f);
		boolean firstLine=true;
		double timer1 = 0,timer2 = 0,timerCall=0,timerReturn=0;
		while(scan.hasNextLine()){	
			String line=scan.nextLine();
			String[] lineWithoutID=line.split(":");
			String[] tab1=lineWithoutID[2].split(",");
			if(lineWithoutID[2].startsWith(firstAction) || lineWithoutID[2].startsWith(lastAction)){
				cheminSuivi=cheminSuivi+tab1[0]+";";
			}
			if(lineWithoutID[2].startsWith("Call")){
				cheminSuivi=cheminSuivi+"Invoke_"+getPartnerName(tab1[0])+"!;";
				timerCall=Long.parseLong(lineWithoutID[1]);
			}
			if(lineWithoutID[2].startsWith("Return")){
				timerReturn=Long.parseLong(lineWithoutID[1]);
				String ps=getPartnerName(tab1[0]);
				boolean sc_ps=false;
				int k=0;
				// On a match, continue re-tests the loop condition, which is now false, so k stays
				// at the matching index used for SCWaitingTime below. With no match, k ends at the
				// list size and sc_ps stays false.
				while(k<SCPartnerService.size() && sc_ps==false){
					if(ps.equals(SCPartnerService.get(k))){
						sc_ps=true;
						continue;
					}
					k++;
				}
				if(sc_ps){
					// The timestamp difference is divided by 1000 and truncated to a whole number
					// before the comparison. A Call at 1000 and a Return at 3500 give 2, so a
					// waiting time of 3 still counts as on time.
					long waitingTime=(long) (timerReturn-timerCall)/1000;
					if(waitingTime<Integer.parseInt(SCWaitingTime.get(k))){
						cheminSuivi=cheminSuivi+"resp_"+getPartnerName(tab1[0])+"?;";
						cheminSuivi=cheminSuivi+clockName+"<"+SCWaitingTime.get(k)+";";
						indicationChemin=indicationChemin+clockName+"<"+SCWaitingTime.get(k)+",";
					}
					else if(waitingTime>=Integer.parseInt(SCWaitingTime.get(k))){
						indicationChemin=indicationChemin+clockName+">="+SCWaitingTime.get(k)+",";
					}
				}
				else{
					cheminSuivi=cheminSuivi+"resp_"+getPartnerName(tab1[0])+"?;";
				}
			}
		
			if(firstLine){
				timer1 = Long.parseLong(lineWithoutID[1]);
				firstLine=false;
			}
			
			if(lineWithoutID[2].startsWith("Call")){
				String[] lineInvoke=line.split("_");
				String[] lineInvokeService=lineInvoke[1].split("!");
				invocationServices.add(lineInvokeService[0]);
			}
			if(lineWithoutID[2].startsWith("Return")){
				String[] lineResp=line.split("_");
				// Return names keep the character before ",", for example "Svc?". This is why the
				// matching below uses startsWith and the other branch drops the last character.
				String[] lineRespService=lineResp[1].split(",");
				reponseServices.add(lineRespService[0]);
			}
			
			if(!scan.hasNextLine()){
				timer2 = Long.parseLong(lineWithoutID[1]);
			}
		}
		// This is the time from the first line to the last, divided by 1000: 1000 and 3500 give
		// 2.5. An empty file leaves both timers at 0 and adds 0.
		instancesResponseTime.add((timer2-timer1)/1000);
		 
		// With more calls than returns, each called service with no return starting with its name
		// is listed in detailReponseService. With more returns than calls, detailInvocationService
		// is set to "pb".
		scan.close();
		//verification connexion aux services partenaires
		if(invocationServices.size()>=reponseServices.size()){
			for(int i=0;i<invocationServices.size();i++){
				orderInvocationsQT=orderInvocationsQT+invocationServices.get(i)+",";
				if(invocationServices.size()>reponseServices.size()){
					boolean reponseCorrespondante=false;
					for(int j=0;j<reponseServices.size();j++){
						if(reponseServices.get(j).startsWith(invocationServices.get(i))){
							reponseCorrespondante=true;
						}	
					}
					if(reponseCorrespondante==false){
						detailsFail=detailsFail+invocationServices.get(i);
						detailReponseService=detailsFail;
					}	
				}
			}
			
		}
		else{
			for(int j=0;j<reponseServices.size();j++){
				orderInvocationsQT=orderInvocationsQT+reponseServices.get(j).substring(0, (reponseServices.get(j).length())-1)+",";
				detailInvocationService="pb";
			}	
		}	
		
		return indicationChemin+":"+cheminSuivi;
	}
	
	/**
	 * TestParameters.txt is split on "#", and its second token is the BPEL name. A missing file
	 * gives "EMPTY". A file with fewer than two tokens throws NoSuchElementException.
	 */
	public static void queueReading(){
		try {
	        //on déclare le fichier qu'on va utiliser 
	        Scanner openSave = new Scanner (new FileReader("Queue/TestParameters.txt"));
	        //on lui dit où il va chercher les chaines de texte
	        openSave.useDelimiter("#");
	        BPELName = openSave.next();
	        BPELName = openSave.next(); 
	        openSave.close();
	    } catch (FileNotFoundException e) {
	        BPELName="EMPTY";
	    }
	}

}
