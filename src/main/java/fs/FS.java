/*
 * Simulates a second faulty service operation for testing, with the same fault file format and
 * queue files as FB but its own failure odds. Each FSOperation call rereads Queue/FS.txt, draws a
 * number from 0 to 19 and logs it, checks the input type and builds a five-character output. With
 * a nonzero wait, 17 of 20 draws sleep up to two thirds of the limit and log the reply. The other
 * draws sleep the whole limit and log only the elapsed seconds. The fields keep the last call's
 * state, and the tester and monitor files are reopened in append mode for every line.
 */
package fs;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class FS implements IFS {

    String chars;
    String numbers;
    /**
     * The output of the current call, "" when its input check fails.
     */
    String generatedOutput;
    String output;
    public PrintWriter ecri;
    String waitingTime;
    String typeInput;
    String typeOutput;
    String action;
    DecimalFormat df;
    /**
     * Draw from 0 to 19 made at each call, kept here and logged even when the input check then
     * fails.
     */
    int randomTransitionIndex;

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

    public String FSOperation(String input, String BPELID) throws InterruptedException {
        long timeResp;
        // As on the return line, the clock text follows the bracket with no separator and no zero
        // padding.
        queueWritingMonitor(BPELID + ":" + System.currentTimeMillis() + ":Call_FS!,FSOperation called with: [" + input + "," + BPELID + "]" + Calendar.getInstance().getTime().getHours() + "." + Calendar.getInstance().getTime().getMinutes() + "." + Calendar.getInstance().getTime().getSeconds());
        long timeInvoke = System.currentTimeMillis();
        queueReading();
        // Drawn before the input check, so every call logs a random line whatever its outcome.
        randomTransitionIndex = (int) (Math.random() * 20);
        action = BPELID + ":Invoke_FS!,(" + input + ")";
        queueWriting(action);
        queueWriting(BPELID + ":random" + randomTransitionIndex);
        boolean checkInput = checkType(input, typeInput);
        if (checkInput) {
            action = BPELID + ":typeInput=PASS";
            queueWriting(action);
            generatedOutput = DataGeneration(typeOutput, 5);
            // Compared as exact text; queueReading trims the newline that may follow "0".
            if (!waitingTime.equals("0") && !waitingTime.equals(null)) {
                // Values 0 to 16 (17 calls in 20) give a late reply; 17 to 19 give a time-out.
                if (randomTransitionIndex <= 16) {
                    // Form the fault tree the transition: Send the result and
                    // the PNW failure time to the right service
                    double max = Double.parseDouble(waitingTime) * 1000;
                    // Example: waitingTime "3" gives max 3000 ms and a sleep below 2000 ms.
                    double randomWaiting = Math.random() * (2 * max / 3);
                    Thread.sleep((long) randomWaiting);

                    // cAttente is the drawn sleep in milliseconds as a double, while c below is
                    // elapsed whole seconds after integer division, e.g. 1850.4 and 1.
                    queueWriting(BPELID + ":cAttente= " + randomWaiting + "");
                    // time in queue & used by timer
                    timeResp = (System.currentTimeMillis() - timeInvoke)/1000;
                    queueWriting(BPELID + ":resp_FS?,(" + generatedOutput + ")" + ",c=" + timeResp);
                } else {
                    // From the tree the transition: time-out
                    // which means that the response time is greater than the
                    // time out
                    double tempsAttenteMaximal = Double.parseDouble(waitingTime) * 1000;
                    // The time-out sleeps the full limit and logs no output, yet the generated
                    // value is still returned.
                    Thread.sleep((long) tempsAttenteMaximal);
                    queueWriting(BPELID + ":cAttente= " + tempsAttenteMaximal + "");
                    // time in queue & used by timer
                    timeResp = (System.currentTimeMillis() - timeInvoke)/1000;
                    queueWriting(BPELID + ":resp_FS?,c=" + timeResp );
                }

            } else {
                // The fail free model
                timeResp = System.currentTimeMillis() - timeInvoke;
                // With a zero wait the reply comes at once and the elapsed time is logged in
                // milliseconds.
                queueWriting(BPELID + ":resp_FS?,(" + generatedOutput + ")," + timeResp + "ms");

            }
        } else {
            // A failing call returns "", not the output of an earlier passing call.
            generatedOutput = "";
            action = BPELID + ":typeInput=FAIL";
            queueWriting(action);

        }

        queueWritingMonitor(BPELID + ":" + System.currentTimeMillis() + ":Return_FS?,FSOperation returning: [" + generatedOutput + "]" + Calendar.getInstance().getTime().getHours() + "." + Calendar.getInstance().getTime().getMinutes() + "." + Calendar.getInstance().getTime().getSeconds());
        return generatedOutput;
    }

    // ------Reads the input type, output type and waiting time from the fault file
    public void queueReading() {
        Scanner openSave = null;
        try {
            // The file needs three '#'-separated fields: input type, output type and wait in
            // seconds, as in "int#string#3". With fewer, as with no file, the types are "EMPTY".
            openSave = new Scanner(new FileReader("Queue/FS.txt"));
            openSave.useDelimiter("#");
            // Each next() throws NoSuchElementException when the file has fewer fields, which
            // sends control to the catch.
            typeInput = openSave.next();
            typeOutput = openSave.next();
            waitingTime = openSave.next().trim();
        } catch (FileNotFoundException | NoSuchElementException e) {
            // "EMPTY" makes checkType fail, so parseDouble never sees this marker.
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
            // The index runs from 0 to 61 because Math.random stays below 1.
            int i = (int) Math.floor(Math.random() * chars.length());
            output = output + chars.charAt(i);
        }
        System.out.println(output);
        return output;
    }

    public String intGeneration(int length) {
        output = "";
        for (int x = 0; x < length; x++) {
            // Digits may repeat and a leading 0 is kept, e.g. "07301".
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
            // An unrecognised output type becomes this message, returned as the operation's
            // output.
            return "the output type " + type + "is not treated in this version of WSCLT";
        }
    }

    public void queueWriting(String action) {
        try {
            // Append mode keeps earlier lines; an unopenable path throws IOException and the line
            // is dropped after a console message.
            ecri = new PrintWriter(new FileWriter("Queue/QueueTester/QueueTester.txt", true));
            ecri.println(action);
            ecri.flush();
            ecri.close();
        } catch (NullPointerException e) {
            System.out.println("Erreur : pointeur null");
        } catch (IOException e) {
            System.out.println("Probl\u00e8me d'IO");
        }
    }

    public void queueWritingMonitor(String action) {
        try {
            // Holds only the call and return lines, separate from the step-by-step tester file.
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
        // Null or empty input fails for every required type.
        if (input != null && !input.equals("")) {

            // "string" accepts any non-empty input; numeric types must also parse, e.g. "12"
            // passes short and int, while "1e3" passes double and float but fails int.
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
                // Types outside the five listed, such as "EMPTY", reject the input.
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

    /**
     * Prints the current time as hours:minutes:seconds without zero padding, e.g. 9:5:7; it does
     * not call FSOperation.
     */
    public static void main(String[] args) throws java.lang.InterruptedException {
        Calendar c = Calendar.getInstance();
        System.out.println(c.getTime().getHours() + ":" + c.getTime().getMinutes() + ":" + c.getTime().getSeconds());

    }

    /**
     * initFields fills chars and numbers, which the generators index into, before any call.
     */
    public FS() {
        initFields();
    }

}
