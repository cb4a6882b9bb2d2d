/*
 * Contract for a request step taking an input and a process instance ID.
 */
package request;

public interface IRequest {
    public String RequestOperation(String input, String BPELID);
}
