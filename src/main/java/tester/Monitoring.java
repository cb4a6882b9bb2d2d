package tester;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

/**
 * Splits QueueMonitor.txt into one file per BPEL instance, named after the number before the first
 * ':'. All state is static, so the lists and the counter keep growing across calls in one JVM.
 */
public class Monitoring {

	public static String QMPath;

	public static File QM;



	public static int N=1;

	public static int numberOfCreatedReports = 0;

	public static List<File> filestxt = new ArrayList<File>();

	public static List<File> files1txt = new ArrayList<File>();

	public static Vector<String> ID= new Vector<String>();

	public static Vector<String> verdictType= new Vector<String>();



	public static Vector<String> verdictPath= new Vector<String>();



	public static Vector<String> verdict= new Vector<String>();



	/**
	 * This only sets the static QMPath, which EffectuerDecomposition reads; it must run first.
	 */
	public Monitoring(String QMPath)

	{

	   Monitoring.QMPath=QMPath;

	}



	public static void main(String[] args) throws FileNotFoundException  {



		new Monitoring("Queue/QueueMonitor/QueueMonitor.txt");



		EffectuerDecomposition();

		// Keeps each distinct .txt file once, except QueueTester.txt. List.contains compares File
		// paths.
		for (int i=0;i<filestxt.size();i++)

		{

			File f= filestxt.get(i);

			if ((!files1txt.contains(f))&&(!f.getName().equals("QueueTester.txt")))

			{

				files1txt.add(f);

			}

		}

	}



	/**
	 * Deletes every entry in the monitor's directory except QueueMonitor.txt, so each instance
	 * file is rebuilt from scratch. listFiles returns null for an unreadable directory, and then
	 * files.length throws.
	 */
	public static void EffectuerDecomposition() throws FileNotFoundException

	{



		QM=new File(QMPath);

		String DirectoryPath=QM.getParent();

		File [] files=null;

		File directoryToScan = new File(DirectoryPath);

		files = directoryToScan.listFiles();

		for (int i=0;i<files.length;i++)

		{

			// The match is by exact name. A monitor file named differently is deleted along with
			// the rest.
			if(!files[i].getName().equals("QueueMonitor.txt"))

				files[i].delete();

		}

		decompositionQM(DirectoryPath);



	}



	   public static void decompositionQM(String DirectoryPath) throws FileNotFoundException

	   {



		  // A line is rejected if it is shorter than 5 characters or its text before ':' is not a
		  // long. "12:ok" goes to 12.txt; "abc:def" is skipped.
		  boolean ligneErronee=false;

		  String line="";

		  String[] tab=null;

		  String BPELInstance="";



		  Scanner scanner=new Scanner(new File(QMPath));

		     /***Pour chaque ligne de Queue Monitor ***/

		     while (scanner.hasNextLine()) {

		              ligneErronee=false;

		    	      line = scanner.nextLine();

		    	      //Tester les warnings qu'on peut rencontrer dans QueueMonitor.txt

		    	      if ((line.equals("")) || (line.equals(null)) || (line.length() <5)){

		              	  ligneErronee = true;

		              	

		              }

		              //Recupere le nom de fichier (derive du variable RepititionNumber)

		              tab=line.split(":");

		              // Without a ':', tab[0] is the whole line. So "12345" still passes and goes
		              // to 12345.txt.
		              BPELInstance=tab[0];

		              if( (tab[0].equals(null))|| (tab[0].equals("")))

		              {

		            	  /*** Tester le titre de fichier **/

		            	  ligneErronee = true;

		              	

		              }

		              try{

		            	 /*** Tester si le nom de fichier est long integer**/

		              	 Long.parseLong(tab[0]);

		              }

		              catch(Exception e){

		              	ligneErronee = true;

		              	

		              }



		    	      // The directory is rescanned for every line so that files created by earlier
		    	      // lines are found. Each scan appends all .txt files to filestxt again, so
		    	      // duplicates pile up.
		    	      File[] files=null;

		    	      File directoryToScan = new File(DirectoryPath);

		    	      files = directoryToScan.listFiles();

		    	      

		    	      /**********************************************************************/

		    	      /***	ON TESTE IF LA LIGNE EST DEJA TRAITEE OU NON 				***/

		    	      /***on test si on a un fichier portant le nom de l'instance BPEL   ***/

		    	      /***Si ce fichier existe on copie notre ligne dans ce fichier   	**/

		    	      /***Sinon on cree un fichier qui porte le nom de ce fichier(1.txt)**/

		    	      /**********************************************************************/

		    	      

		    	      for (int i=0;i<files.length;i++)

		              {

				

		                   File currentFile = files[i];

		                    String currentFileName=currentFile.getName();

		                    if (currentFileName.endsWith(".txt"))

		                    {

		                    	filestxt.add(currentFile);

		                    }

		              }

			

		                //***on test si on a un titre de fichier deja teste 

		                if (!ligneErronee)

		                {

				     // This matches a listed file only if DirectoryPath plus a slash gives the
				     // same path that listFiles produced.
				     File currentFileLine=new File(DirectoryPath+"/" + BPELInstance+".txt");

				     // Both branches open the file in append mode. The first line of an instance
				     // goes to the else branch; later lines append to the same file.
				     if (filestxt.contains(currentFileLine))

				     {

			                PrintWriter writer = null;

			                try {

			                     writer = new PrintWriter(new FileWriter(currentFileLine.getAbsolutePath(), true));

						/**On copie la ligne dans le fichier du variable RepititionNumber **/

			                    writer.println(line);

			                    writer.flush();

			                    writer.close();

						

			                    } catch (NullPointerException npe) {

			                                   System.out.println("Erreur : pointeur null");    

			                    } catch (IOException ioe) {

			                                   System.out.println("Probl\u00e8me d'IO");

			                    }                         

				     }

				

				else

				{

			               // An ID is added once per instance, because the next rescan finds its
			               // file.
			               ID.add(BPELInstance);

			               PrintWriter writer = null;

			                try {

						

			                     writer = new PrintWriter(new FileWriter(currentFileLine.getAbsolutePath(), true));

						/**On copie la ligne dans le fichier du variable RepititionNumber **/

						

			                    writer.println(line);

			                    writer.flush();

			                    writer.close();

			                    } catch (NullPointerException npe) {

			                                   System.out.println("Erreur : pointeur null");    

			                    } catch (IOException ioe) {

			                                   System.out.println("Probl\u00e8me d'IO");

			                    }               

			

			                // Counts instance files created. It is static and never reset.
			                numberOfCreatedReports++;

				}

		     }

		     

		     }

		     scanner.close();

	  }

}
