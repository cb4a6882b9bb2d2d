/*
 * Logs each incoming request by appending two lines to two queue files, a timestamped monitor
 * entry and a tester entry, then returns the input unchanged. Each write opens, writes and closes
 * its own file, so nothing stays open between calls.
 */
package request;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

public class Request implements IRequest {

    /**
     * Reassigned on every write and closed right after it, so it never holds an open file between
     * calls.
     */
    public PrintWriter ecri;

    public Request() {

    }


    public String RequestOperation(String input, String BPELID) {

        queueWritingMonitor(BPELID + ":"+System.currentTimeMillis()+ ":Travel_request?,Request.RequestOperation called with: " + "[" + input + "," + BPELID + "]" + Calendar.getInstance().
                                    getTime().getHours() + "." + Calendar.getInstance().getTime().getMinutes() + "." +
                                    Calendar.getInstance().getTime().getSeconds()); 
        String action = "";
        action = BPELID + ":Travel_request?," + "(" + input + ")," + Calendar.getInstance().getTime();
        // The tester line is written after the monitor line. An I/O failure in either write is
        // only printed, and the input is still returned.
        queueWriting(action);
        return input;

}

    public void queueWritingMonitor(String action) {

        try {
            // Append mode keeps earlier lines. The Queue/QueueMonitor folder must already exist,
            // or the IOException from FileWriter is caught below and only printed.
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
}
