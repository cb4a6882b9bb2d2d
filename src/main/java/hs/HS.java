/*
 * Simulates a web service operation for testing. HSOperation logs the call to a monitor file,
 * reads the expected input type, output type and waiting time from Queue/HS.txt, and draws a
 * random index from 0 to 19. If the input matches the type, it builds five random characters or
 * digits and, unless the waiting time is "0", uses the index to sleep for a random part of the
 * waiting time or for all of it. Each step goes to the tester queue file prefixed with BPELID, and
 * the monitor file gets the call and return lines. Configuration fields are refreshed from the
 * file on every call.
 */
package hs;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class HS implements IHS {
    /**
     * Pool of 62 letters and digits used by stringGeneration; set by init.
     */
    String chars;
    String numbers;
    String generatedOutput;
    String output;
    /**
     * Redrawn on every call and kept as a field, so it holds the last call's draw until the next
     * one.
     */
    int randomTransitionIndex;
    /**
     * Holds the writer most recently opened by either logging method; each one is closed after its
     * single line.
     */
    public PrintWriter ecri;
    /**
     * Overwritten by queueReading at the start of each HSOperation.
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
    
    public String HSOperation(String input, String BPELID) throws InterruptedException{
        // The hour, minute and second come right after the closing bracket, unpadded, e.g.
        // "]9.7.3".
        queueWritingMonitor( BPELID+":"+System.currentTimeMillis()+":Call_HS!,HSOperation called with: ["
                +input+","+BPELID+"]"+Calendar.getInstance().getTime().getHours()+"."+
                Calendar.getInstance().getTime().getMinutes()+"." +Calendar.getInstance().getTime().getSeconds());
        // Taken before the configuration read, so logged response times include it and any sleep.
        long timeInvoke = System.currentTimeMillis();
        // Must come before checkType and DataGeneration, which read typeInput and typeOutput set
        // here.
        queueReading();
        // Drawn and logged before the type check, so the draw also appears for failing input,
        // where it is not used.
        randomTransitionIndex = (int)(Math.random() * 20);
        action = BPELID+":Invoke_HS!,("+input+")";
        queueWriting(action);
        // Logs for example "id:random7", letting the chosen branch be traced afterwards.
        queueWriting(BPELID+":random"+randomTransitionIndex);
        boolean checkInput = checkType(input,typeInput);
        if(checkInput){
            action = BPELID+":typeInput=PASS";
            queueWriting(action);
            // The output length is fixed at 5.
            generatedOutput = DataGeneration(typeOutput,5);
            // "0" skips any sleep and logs elapsed milliseconds; any other value is parsed below
            // as seconds.
            if(waitingTime.equals("0") || waitingTime.equals(null))
            {
                long timeResp = System.currentTimeMillis()-timeInvoke;
                queueWriting(BPELID+":resp_HS?"+",("+generatedOutput+")"+","+timeResp+"ms");
            }
            else
            {
                // 17 chances in 20 to answer within two thirds of the waiting time
                if(randomTransitionIndex <= 16)
                {
                    // With waitingTime "3", max is 3000 ms and the sleep falls anywhere below 2000
                    // ms.
                    double max =Double.parseDouble(waitingTime)*1000;
                    double randomWaiting = (Math.random()*(2*max/3));
                    Thread.sleep((long)randomWaiting);
                    // The drawn sleep is logged in milliseconds as a double, e.g. "cAttente=
                    // 1432.6".
                    queueWriting(BPELID+":cAttente= "+randomWaiting);
                    // Integer division to whole seconds: 1500 ms elapsed is logged as "c=1".
                    long timeResp = (System.currentTimeMillis()-timeInvoke)/1000;
                    queueWriting(BPELID+":resp_HS?"+",("+generatedOutput+")"+","+"c="+timeResp);
                }
                else
                {
                    // Indices 17, 18 and 19, three chances in twenty, sleep the full waiting time:
                    // "3" sleeps 3000 ms and logs "cAttente= 3000.0".
                    double tempsAttenteMaximal =Double.parseDouble(waitingTime)*1000;
                    Thread.sleep((long)tempsAttenteMaximal);
                    queueWriting(BPELID+":cAttente= "+tempsAttenteMaximal);
                    long timeResp = (System.currentTimeMillis()-timeInvoke)/1000;
                    // This response line carries no generated value, though generatedOutput is
                    // still returned below.
                    queueWriting(BPELID+":resp_HS?"+",c="+timeResp); 
                }
            }
        }
        else
        {
            // A failing call returns "", not the output of an earlier passing call.
            generatedOutput = "";
            action = BPELID+":typeInput=FAIL";
            queueWriting(action);
        }
        // Written on both PASS and FAIL paths after any sleep, so it pairs with the call line to
        // give the full duration.
        queueWritingMonitor( BPELID+":"+System.currentTimeMillis()+":Return_HS?,HSOperation returning: ["
                +generatedOutput+ "]"+Calendar.getInstance().getTime().getHours()+"."+
                Calendar.getInstance().getTime().getMinutes()+"." +Calendar.getInstance().getTime().getSeconds());
        return generatedOutput;
    }
    
    /**
     * Expects three '#'-separated tokens, e.g. "int#string#3". A missing file, or one with fewer
     * tokens, sets "EMPTY", which checkType rejects.
     */
    public void queueReading(){        
        Scanner ligneEntree = null;
        try{
            // A relative path, resolved against the working directory of the process.
            ligneEntree = new Scanner(new FileReader("Queue/HS.txt"));
            ligneEntree.useDelimiter("#");
            // Tokens are kept as read, so surrounding spaces would make the type names fail exact
            // comparisons.
            typeInput = ligneEntree.next();  
            typeOutput = ligneEntree.next(); 
            // The last token takes everything after the second '#', line break included, so it
            // is trimmed: "0" followed by a line break still means an immediate answer.
            waitingTime = ligneEntree.next().trim();
        }
        catch (FileNotFoundException | NoSuchElementException exc){
                // All three are reset even when some tokens were already read, so no partial
                // configuration survives.
                typeInput = "EMPTY"; 
                typeOutput = "EMPTY"; 
                waitingTime = "EMPTY";
        }
        finally{
            // Null if the FileReader constructor threw; only a scanner that was opened is closed.
            if(ligneEntree != null)
                ligneEntree.close();
        }
    }
    
    public String stringGeneration(int length){
        int i;
        output = "";
        for( int x=0; x<length; x++)
        {
            // Math.random() lies in [0,1), so the floored index stays from 0 to 61 for the 62
            // characters.
            i = (int) Math.floor(Math.random() * chars.length());
            output = output + chars.charAt(i);
        }
        // Each generated value is also printed to standard output.
        System.out.println(output);        
        return output;
    } 
    
    public String intGeneration(int length){
        int i;
        output = "";
        for( int x=0; x<length; x++)
        {
            // Digits are drawn independently, so a result like "00913" is possible.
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
            // Any other configured output type gives this message, which HSOperation logs and
            // returns like generated data.
            if (type.equals("int")){
                return intGeneration(length);
            }
            else
                return("the output type "+type+ "is not treated in this version of WSCLT");
        }
    }
    
    public void queueWriting(String action){
        try{
            // Append mode keeps earlier lines. Opening, flushing and closing per call puts each
            // entry on disk before a following sleep.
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
            // An I/O failure, such as a missing Queue/QueueTester directory, prints a message and
            // drops the line without stopping the operation.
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
    
    public HS(){
        // Initialises the fields that the generators and logging read before any call.
        init();
    }

    public static void main(String[] args) {
    }
        
    public boolean checkType(String input, String requiredType){
        // Null or empty input fails whatever the required type.
        if(input != null && !input.equals("")){
            // Only these five names are accepted: "string" takes any non-empty input, while "12"
            // passes int and short, "1.5" only double and float, and "40000" fails short.
            if(requiredType.equals("string") || requiredType.equals("short") ||  
            requiredType.equals("double") ||  requiredType.equals("int") ||  requiredType.equals("float")) {
                if(requiredType.equals("int")){
                    try{
                        // Printing the parsed value is a side effect; a NumberFormatException goes
                        // to the catch and yields false.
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
        // Reached when the type is one of the five and its parse check, if any, succeeded.
        return true;        
    }
}
