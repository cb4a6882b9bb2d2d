/*
 * Simulates a faulty service operation for testing. Each FBOperation call rereads the fault file
 * for the expected input type, the output type and a wait in seconds. It then checks the input and
 * returns five random letters or digits, either at once, after a short random delay, or after the
 * full wait. Each step is appended as a text line to a tester queue file, and the call and its
 * return go to a monitor queue file. The fields hold the state of the latest call and each call
 * overwrites them, so queueReading must run before checkType and DataGeneration.
 */
package fb;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class FB implements IFB {

    /**
     * Pool of 62 letters and digits that stringGeneration draws from uniformly.
     */
    String chars;
    String numbers;
    /**
     * The output of the current call, "" when its input check fails.
     */
    String generatedOutput;
    /**
     * Last value built by stringGeneration or intGeneration; each generator clears it before
     * appending.
     */
    String output;
    /**
     * Writer that every queue write replaces with a new append-mode writer and closes after its
     * single line.
     */
    public PrintWriter ecri;
    /**
     * Wait in seconds as text from the fault file, or "EMPTY"; "0" means reply without delay.
     */
    String waitingTime;
    String typeInput;
    String typeOutput;
    String action;
    DecimalFormat df;

    private void initFields() {
        chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        numbers = "1234567890";
        generatedOutput = "";
        output = "";
        waitingTime = "";
        typeInput = "";
        typeOutput = "";
        action = "";
        df = new DecimalFormat("000.000");
    }

    public String FBOperation(String input, String BPELID) throws InterruptedException {
        long timeResp;
        // The monitor line carries epoch milliseconds and, right after the closing bracket with no
        // separator, the clock as hours.minutes.seconds without zero padding, e.g. 9.5.7.
        queueWritingMonitor(BPELID + ":" + System.currentTimeMillis() + ":Call_FB!,FBOperation called with: [" + input + "," + BPELID + "]" + Calendar.getInstance().getTime().getHours() + "." + Calendar.getInstance().getTime().getMinutes() + "." + Calendar.getInstance().getTime().getSeconds());
        // Taken after the monitor write, so the response time covers the fault-file read, the
        // checks and any sleep, but not that write.
        long timeInvoke = System.currentTimeMillis();
        queueReading();
        action = BPELID + ":Invoke_FB!,(" + input + ")";
        queueWriting(action);
        // A missing or short fault file leaves typeInput as "EMPTY", which checkType rejects, so
        // the wait text is never parsed as a number.
        boolean checkInput = checkType(input, typeInput);
        if (checkInput) {
            action = BPELID + ":typeInput=PASS";
            queueWriting(action);
            generatedOutput = DataGeneration(typeOutput, 5);
            //-----------------------------TIME-------------------------------//
            if (waitingTime.equals("0") || waitingTime.equals(null)) {
                //no delay
                // transition: Send the result to the right service
                timeResp = System.currentTimeMillis() - timeInvoke;
                // Without delay the elapsed time is logged in milliseconds, while the delayed
                // branch logs whole seconds.
                queueWriting(BPELID + ":resp_FB?,(" + generatedOutput + ")," + timeResp + "ms");
            } else {
                // Draws 0 to 3: values 0, 1 and 2 (three calls in four) give a late reply, 3 gives
                // a time-out.
                int randomTransitionIndex = (int) (Math.random() * 4);
                if(randomTransitionIndex < 3 ){ 
                //transition: Send the result to the left back service
                double max = Double.parseDouble(waitingTime) * 1000;
                // Example: waitingTime "6" gives max 6000 ms and a sleep below 2000 ms, so this
                // reply comes before a third of the limit.
                double randomWaiting = Math.random() * (max / 3);
                Thread.sleep((long) randomWaiting);
                // Integer division truncates, so 1500 ms elapsed logs 1s.
                timeResp = (System.currentTimeMillis() - timeInvoke)/1000;
                queueWriting(BPELID + ":resp_FB?,(" + generatedOutput + ")," + timeResp +"s");
                } else {
                //transition: Time-out
                double tempsAttenteMaximal = Double.parseDouble(waitingTime) * 1000;
                // Sleeps the full limit and logs no resp_FB line, yet the generated output is
                // still returned to the caller.
                Thread.sleep((long) tempsAttenteMaximal);
                //generated log
                queueWriting(BPELID + ":c= " +tempsAttenteMaximal/1000+"s");
                }
            }
            //-------------------------END OF TIME----------------------------//
        } else {
            // A failing call returns "", not the output of an earlier passing call.
            generatedOutput = "";
            action = BPELID + ":typeInput=FAIL";
            queueWriting(action);
            
        }
        queueWritingMonitor(BPELID + ":" + System.currentTimeMillis() + ":Return_FB?,FBOperation returning: [" + generatedOutput + "]" + Calendar.getInstance().getTime().getHours() + "." + Calendar.getInstance().getTime().getMinutes() + "." + Calendar.getInstance().getTime().getSeconds());
        return generatedOutput;
    }
    //------Reads the input type, output type and waiting time from the fault file

    public void queueReading() {
        Scanner openSave = null;
        try {
            // The file needs three '#'-separated fields: input type, output type and wait in
            // seconds, as in "int#string#5". With fewer, as with no file, the types are "EMPTY".
            openSave = new Scanner(new FileReader("Queue/FB.txt"));
            openSave.useDelimiter("#");
            typeInput = openSave.next();
            typeOutput = openSave.next();
            // The last field keeps any trailing newline, which is trimmed for the equals("0")
            // test.
            waitingTime = openSave.next().trim();
        } catch (FileNotFoundException | NoSuchElementException e) {
            // All three fields get the marker, so settings from an earlier call are not reused.
            typeInput = "EMPTY";
            typeOutput = "EMPTY";
            waitingTime = "EMPTY";
        } finally {
            if (openSave != null)
                openSave.close();
        }
    }

    public String stringGeneration(int length) {
        output = "";
        for (int x = 0; x < length; x++) {
            // Math.random stays below 1, so the index runs from 0 to 61 and never passes the end
            // of chars.
            int i = (int) Math.floor(Math.random() * chars.length());
            output = output + chars.charAt(i);
        }
        System.out.println(output);
        return output;
    }

    public String intGeneration(int length) {
        output = "";
        for (int x = 0; x < length; x++) {
            // Digits may repeat and the first may be 0, so "04417" is a possible result.
            int i = (int) Math.floor(Math.random() * numbers.length());
            output = output + numbers.charAt(i);
        }
        System.out.println(output);
        return output;
    }

    public String DataGeneration(String type, int length) {
        if (type.equals("string")) {
            return stringGeneration(length);
        } else if (type.equals("int")) {
            return intGeneration(length);
        } else {
            // Any other output type yields this message as the operation's output instead of an
            // exception.
            return "the output type " + type + "is not treated in this version of WSCLT";
        }
    }

    public void queueWriting(String action) {
        try {
            // Append mode keeps earlier lines; if Queue/QueueTester cannot be opened, FileWriter
            // throws IOException and the line is lost after a console message.
            ecri = new PrintWriter(new FileWriter("Queue/QueueTester/QueueTester.txt", true));
            ecri.println(action);
            ecri.flush();
            ecri.close();
        } catch (NullPointerException e) {
            System.out.println("Erreur : pointeur null");
        } catch (IOException e) {
            System.out.println("Problème d'IO");
        }
    }

    public void queueWritingMonitor(String action) {
        try {
            // Same as queueWriting but for the monitor file, which FBOperation uses only for its
            // call and return lines.
            ecri = new PrintWriter(new FileWriter("Queue/QueueMonitor/QueueMonitor.txt", true));
            ecri.println(action);
            ecri.flush();
            ecri.close();
        } catch (NullPointerException e) {
            System.out.println("Erreur : pointeur null");
        } catch (IOException e) {
            System.out.println("Problème d'IO");
        }
    }

    public boolean checkType(String input, String requiredType) {
        // Null or empty input fails whatever type is required.
        if (input != null && !input.equals("")) {

            // A "string" requirement accepts any non-empty input; the four numeric types must also
            // parse, e.g. "3.5" passes double but fails int, and "40000" fails short because it
            // exceeds 32767.
            if (requiredType.equals("string") || requiredType.equals("short") || requiredType.equals("double") || requiredType.equals("int") || requiredType.equals("float")) {
                if (requiredType.equals("int")) {
                    try {
                        System.out.println(Integer.parseInt(input));
                    } catch (Exception e) {
                        System.out.println("return false");
                        return false;
                    }
                }
                if (requiredType.equals("double")) {
                    try {
                        System.out.println(Double.parseDouble(input));
                    } catch (Exception e) {
                        System.out.println("return false");
                        return false;
                    }
                }
                if (requiredType.equals("float")) {
                    try {
                        System.out.println(Float.parseFloat(input));

                    } catch (Exception e) {
                        System.out.println("return false");
                        return false;
                    }
                }
                if (requiredType.equals("short")) {
                    try {
                        System.out.println(Short.parseShort(input));
                    } catch (Exception e) {
                        System.out.println("return false");
                        return false;
                    }
                }
            } else {
                // Any other type, including the "EMPTY" marker from queueReading, rejects the
                // input.
                System.out.println("the type \"" + requiredType + "\" is not treated in this version of WSCLT");
                System.out.println("return false");
                return false;
            }
        } else {
            System.out.println("return false input does not contain information");
            return false;
        }
        return true;
    }

    public static void main(String[] args) {


    }

    /**
     * initFields must run before any call, because the generators index into chars and numbers.
     */
    public FB() {
        initFields();
    }
   
}
