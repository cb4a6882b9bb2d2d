package hs;

/**
 * Declares the HS operation; it may sleep, hence InterruptedException.
 */
public interface IHS {

    /**
     * 
     * @param input
     * @param BPELID
     * @return
     *     returns java.lang.String
     * @throws InterruptedException
     */
    public String HSOperation(
        String input,
        String BPELID)
        throws InterruptedException
    ;

}
