package hb;

/**
 * Declares the HB operation; it may sleep, hence InterruptedException.
 */
public interface IHB {

    /**
     * 
     * @param input
     * @param BPELID
     * @return
     *     returns java.lang.String
     * @throws InterruptedException
     */
    public String HBOperation(
        String input,
        String BPELID)
        throws InterruptedException
    ;

}
