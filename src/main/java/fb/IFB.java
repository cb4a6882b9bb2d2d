/*
 * Declares the one operation through which callers invoke the simulated FB service.
 */
package fb;

public interface IFB {

    public String FBOperation(String input, String MyId) throws InterruptedException;

}
