/*
 * Records a response for a process instance and judges whether its payload fits an expected type.
 * ResponseOperation first appends a timestamped monitor line. It then reads the expected type name
 * from Queue/Response.txt into typeOutput, appends the response to the tester queue, checks the
 * input with checkType, and appends a PASS or FAIL verdict line for the same ID. The input is
 * returned unchanged whatever the verdict.
 */
package response;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class Response implements IResponse {

    /**
     * Holds the expected type name from the latest queueReading. It is shared by all calls on the
     * same instance and overwritten on each read.
     */
    String typeOutput;
    public PrintWriter ecri;


    public Response() {
        initFields();
    }


    private void initFields() {
        typeOutput = "";

    }


    public String ResponseOperation(String input, String BPELID) {
        
            // The hour, minute and second are appended straight after the closing bracket, with no
            // separator or padding, so 14:05:09 gives "...]14.5.9".
            queueWritingMonitor(BPELID + ":"+System.currentTimeMillis()+ ":Travel_response!,Response.ResponseOperation called with: " + "[" + input + "," + BPELID + "]" + Calendar.getInstance().
                                        getTime().getHours() + "." + Calendar.getInstance().getTime().getMinutes() + "." +
                                        Calendar.getInstance().getTime().getSeconds()); 

            String action = "";
            // Must run before checkType below, which uses the typeOutput this call sets.
            queueReading();
            action = BPELID + ":Travel_response!," + "(" + input + ")," + Calendar.getInstance().getTime();
            queueWriting(action);
            // When the response file is missing or empty, typeOutput is "EMPTY", which checkType
            // treats as an untreated type, so the verdict is FAIL.
            boolean checkInput = checkType(input, typeOutput);
            System.out.println(BPELID + ": " + checkInput);
            if (checkInput)
                action = BPELID + ":typeOutput=PASS";
            else
                action = BPELID + ":typeOutput=FAIL";
            // Second tester line, so each response leaves two lines: the payload line followed by
            // the verdict line.
            queueWriting(action);
            return input;
    }

    public void queueWritingMonitor(String action) {

        try {
            ecri =
                    new PrintWriter(new FileWriter("Queue/QueueMonitor/QueueMonitor.txt",
                                                   true));
            ecri.println(action);
            ecri.flush();
            ecri.close();

        } catch (java.lang.NullPointerException e) {
            System.out.println("Erreur : pointeur null");
        } catch (IOException e) {
            System.out.println("Problème d'IO");
        }

    }

    public void queueReading() {
        Scanner openSave = null;
        try {
            openSave =
                new Scanner(new FileReader("Queue/Response.txt"));
            // The type is everything before the first '#', so a file starting "int#..." yields
            // "int". Spaces or line breaks before the '#' stay in the token, and the token then
            // matches none of the known type names.
            openSave.useDelimiter("#");
            typeOutput = openSave.next();

        } catch (FileNotFoundException | NoSuchElementException e) {
            typeOutput = "EMPTY";
        } finally {
            // Closing in finally releases the file even when no token was found.
            if (openSave != null)
                openSave.close();
        }
        
    }

    public void queueWriting(String action) {

        try {
            ecri =
                    new PrintWriter(new FileWriter("Queue/QueueTester/QueueTester.txt",
                                                   true));
            ecri.println(action);
            ecri.flush();
            ecri.close();

        } catch (java.lang.NullPointerException e) {
            System.out.println("Erreur : pointeur null");
        } catch (IOException e) {
            System.out.println("Problème d'IO");
        }
    }


    /**
     * Accepts only non-empty input whose text fits requiredType. "string" passes any non-empty
     * input. The four numeric names pass when the matching parse method accepts the text, so
     * "12.5" fails for "int" but passes for "double". Any other type name fails.
     */
    public boolean checkType(String input, String requiredType) {

        if (input == null || input.equals("")) {

            System.out.println("return false input does not contain information");
            return false;
        }

        else if (requiredType.equals("string") || requiredType.equals("short") || requiredType.equals("double") ||
                 requiredType.equals("int") || requiredType.equals("float")) {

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
            // Short.parseShort also rejects values outside -32768..32767, so "40000" fails for
            // "short".
            if (requiredType.equals("short")) {
                try {

                    System.out.println(Short.parseShort(input));
                } catch (Exception e) {
                    System.out.println("return false");
                    return false;
                }
            }
        }


        else {
            System.out.println("the type \"" + requiredType + "\" is not treated in this version of WSCST");
            System.out.println("return false");
            return false;
        }

        return true;
    }

    public static void main(String[] args) {
        new Response();
    }
}
