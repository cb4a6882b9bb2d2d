/*
 * Simulates a web service operation for testing. HBOperation logs the call to a monitor file,
 * reads the expected input type, output type and waiting time from Queue/HB.txt, and checks the
 * input against that type. On a pass it returns five random characters or digits, sometimes after
 * a random or full delay. Each step is appended to the tester queue file as a line prefixed with
 * the caller's BPELID, while the monitor file gets only the call and return lines. The
 * configuration is re-read into instance fields on every call, so editing the file changes the
 * next call without a restart.
 */
package hb;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class HB implements IHB {
    /**
     * Pool of 62 letters and digits that stringGeneration draws from; set by init.
     */
    String chars;
    String numbers;
    /**
     * Value of the latest HBOperation, overwritten on each call.
     */
    String generatedOutput;
    String output;
    /**
     * Holds whichever writer queueWriting or queueWritingMonitor opened last; it is closed right
     * after its single line.
     */
    public PrintWriter ecri;
    /**
     * These three are filled by queueReading at the start of every HBOperation, so no value
     * carries over from an earlier configuration.
     */
    String waitingTime;
    String typeInput;
    String typeOutput;
    String action ;
    DecimalFormat df ;
    
    private void init(){
        chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        numbers = "1234567890";
        generatedOutput="";
        output="";
        waitingTime = "";
        typeInput = "";
        typeOutput = "";
        action = "";        
        df = new DecimalFormat("000.000");   
    }
    
    public String HBOperation(String input,String BPELID) throws InterruptedException{
        // The wall-clock hour, minute and second follow the closing bracket with no separator or
        // padding, for example "]14.5.9".
        queueWritingMonitor( BPELID+":"+System.currentTimeMillis()+":Call_HB!,HBOperation called with: ["
                +input+","+BPELID+"]"+Calendar.getInstance().getTime().getHours()+"."+
                Calendar.getInstance().getTime().getMinutes()+"." +Calendar.getInstance().getTime().getSeconds());
        // Taken after the monitor write but before the configuration read, so reported response
        // times include the file read and any sleep.
        long timeInvoke = System.currentTimeMillis();
        // Must run before checkType and DataGeneration, which read the typeInput and typeOutput
        // set here.
        queueReading();
        action = BPELID+":Invoke_HB!,("+input+")";
        queueWriting(action);
        // The "EMPTY" values set when the queue file is missing or incomplete are not a known type,
        // so that case always takes the FAIL branch.
        boolean checkInput = checkType(input,typeInput);
        if(checkInput){
            action = BPELID+":typeInput=PASS";
            queueWriting(action);
            // The output length is fixed at 5 whatever the configuration holds.
            generatedOutput = DataGeneration(typeOutput,5);
            // "0" answers at once and reports elapsed milliseconds; any other value goes to
            // Double.parseDouble below as a number of seconds.
            if(waitingTime.equals("0") || waitingTime.equals(null))
            {
                long timeResp = System.currentTimeMillis()-timeInvoke;
                queueWriting(BPELID+":resp_HB?"+",("+generatedOutput+")"+","+timeResp+"ms");
            }
            else
            {
                // three chances in four to answer within a third of the waiting time
                int randomTransitionIndex = (int)(Math.random() * 4);
                if(randomTransitionIndex < 3)
                {
                    // With waitingTime "3", max is 3000 ms and the sleep is drawn from 0 to just
                    // under 1000 ms.
                    double max =Double.parseDouble(waitingTime)*1000;
                    double randomWaiting = (Math.random()*(max/3));
                    Thread.sleep((long)randomWaiting);
                    // Integer division to whole seconds, so a wait under one second is logged as
                    // "0s".
                    long timeResp = (System.currentTimeMillis()-timeInvoke)/1000;
                    queueWriting(BPELID+":resp_HB?"+",("+generatedOutput+")"+","+timeResp+"s");
                }
                else
                {
                    // In the remaining quarter the full time is slept, e.g. "3" sleeps 3000 ms and
                    // logs "c= 3.0s"; no resp_HB line is written, yet generatedOutput is still
                    // returned.
                    double tempsAttenteMaximal =Double.parseDouble(waitingTime)*1000;
                    Thread.sleep((long)tempsAttenteMaximal);
                    queueWriting(BPELID+":c= "+tempsAttenteMaximal/1000+"s");
                }
            }
            
        }
        else{
            // A failing call returns "", not the output of an earlier passing call.
            generatedOutput = "";
            action = BPELID+":typeInput=FAIL";
            queueWriting(action);
        }
        // Written on both the PASS and FAIL paths after any sleep, so its milliseconds minus those
        // of the call line give the whole duration.
        queueWritingMonitor( BPELID+":"+System.currentTimeMillis()+":Return_HB?,HBOperation returning: ["
                +generatedOutput+ "]"+Calendar.getInstance().getTime().getHours()+"."+
                Calendar.getInstance().getTime().getMinutes()+"." +Calendar.getInstance().getTime().getSeconds());
        return generatedOutput;
    }
    
    /**
     * Expects three '#'-separated tokens, e.g. "int#string#3"; with fewer, as with no file, the
     * "EMPTY" values are set.
     */
    public void queueReading(){        
        Scanner ligneEntree = null;
        try{
            // A relative path, resolved against the working directory of the process.
            ligneEntree = new Scanner(new FileReader("Queue/HB.txt"));
            ligneEntree.useDelimiter("#");
            // Tokens are kept exactly as read, so spaces around the first two would make them fail
            // the exact comparisons in checkType and DataGeneration.
            typeInput = ligneEntree.next();  
            typeOutput = ligneEntree.next(); 
            // The last token takes everything after the second '#', line break included, so it
            // is trimmed: "0" followed by a line break still means an immediate answer.
            waitingTime = ligneEntree.next().trim();
        }
        catch (FileNotFoundException | NoSuchElementException exc){
                // All three are reset even if some tokens were already read, so a partial file
                // never mixes with old values.
                typeInput = "EMPTY"; 
                typeOutput = "EMPTY"; 
                waitingTime = "EMPTY";
        }
        finally{
            // Null when the FileReader constructor threw, so only a scanner that was opened gets
            // closed.
            if(ligneEntree != null)
                ligneEntree.close();
        }
    }
    
    public String stringGeneration(int length){
        int i;
        output = "";
        for( int x=0; x<length; x++)
        {
            // Math.random() is in [0,1), so with 62 characters the floored index runs from 0 to
            // 61.
            i = (int) Math.floor(Math.random() * chars.length());
            output = output + chars.charAt(i);
        }
        // Each generated value is also echoed to standard output.
        System.out.println(output);        
        return output;
    } 
    
    public String intGeneration(int length){
        int i;
        output = "";
        for( int x=0; x<length; x++)
        {
            // Ten digits give indices 0 to 9; a leading zero is possible, e.g. "04721".
            i = (int) Math.floor(Math.random() * numbers.length());
            output = output + numbers.charAt(i);
        }
        System.out.println(output);        
        return output;
    } 
    
    public String DataGeneration(String type,int length ){
        if(type.equals("string")){
            return stringGeneration(length);
        }
        else{
            // Any other configured output type yields this message, which HBOperation logs and
            // returns as if it were generated data.
            if (type.equals("int")){
                return intGeneration(length);
            }
            else
                return("the output type "+type+ "is not treated in this version of WSCLT"); 
        }
    }
    
    public void queueWriting(String action){
        try{
            // Append mode adds to the file. Opening and closing per line puts each entry on disk
            // before the operation goes on, for example before a sleep.
            ecri = new PrintWriter(
                   new FileWriter(
                   "Queue/QueueTester/QueueTester.txt", true)
                                   );    	
			ecri.println(action);									
			ecri.flush();        
			ecri.close();
        }
        catch (NullPointerException npe) {
			System.out.println("Erreur : pointeur null");
        }		
		catch (IOException ioe) {
			// An I/O failure, such as a missing Queue/QueueTester directory, only prints a
			// message; the line is lost and the operation continues.
			System.out.println("Problème d'IO");
        }					
    }
    
    public void queueWritingMonitor(String action){
        try{
            // Same pattern as queueWriting, aimed at the monitor file.
            ecri = new PrintWriter(
                new FileWriter(
                "Queue/QueueMonitor/QueueMonitor.txt", true)
                               );    	
            ecri.println(action);									
            ecri.flush();        
            ecri.close();
        }
        catch (NullPointerException npe) {
            System.out.println("Erreur : pointeur null");
        }		
        catch (IOException ioe) {
            System.out.println("Problème d'IO");
        }					
    }
    
    public HB(){
        // The fields must be set before any generation, since stringGeneration and intGeneration
        // read chars and numbers.
        init();
    }

    public static void main(String[] args) {
    }
        
    public boolean checkType(String input, String requiredType){
        // Null or empty input fails before the required type is looked at.
        if(input != null && !input.equals("")){
            // Only these five names are accepted. "string" takes any non-empty input; the others
            // must parse: "42" passes int and short, "4.2" fails int but passes double and float,
            // and "70000" fails short.
            if(requiredType.equals("string") || requiredType.equals("short") ||  
            requiredType.equals("double") ||  requiredType.equals("int") ||  requiredType.equals("float")) {
                if(requiredType.equals("int")){
                    try{
                        // The parsed value is printed only as a side effect; a parse failure lands
                        // in the catch.
                        System.out.println(Integer.parseInt(input));
                    } 
                    catch  (Exception e){
                        System.out.println("return false");
                        return false;
                    }
                }

                if(requiredType.equals("double")){
                    try{
                        System.out.println(Double.parseDouble(input));
                    } 
                    catch  (Exception e){
                        System.out.println("return false");
                        return false;
                    }
                }
                
                if(requiredType.equals("float")){
                    try{
                        System.out.println(Float.parseFloat(input));
                    } 
                    catch  (Exception e){
                        System.out.println("return false");
                        return false;
                    }
                }
                
                if(requiredType.equals("short")){
                    try{
                        System.out.println(Short.parseShort(input));
                    } 
                    catch  (Exception e){
                        System.out.println("return false");
                        return false;
                    }
                }
            }
            else{
                System.out.println("the type \""+requiredType+"\" is not treated in this version of WSCLT");
                System.out.println("return false");
                return false;
            }
        }    
        else{            
            System.out.println("return false input does not contain information");            
            return false;
        }
        // Reached when the type is known and its parse check, if it has one, succeeded.
        return true;        
    }
}
