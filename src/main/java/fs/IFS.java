/*
 * Declares the one operation through which callers invoke the simulated FS service.
 */
package fs;

public interface IFS {

    public String FSOperation(String input, String MyId) throws InterruptedException;

}
