/*
 * Contract for a response step taking an input and a process instance ID.
 */
package response;

public interface IResponse {
    public String ResponseOperation(String input, String BPELID);
}
