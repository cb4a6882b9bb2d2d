/*
 * Spins the constructing thread until the AnalyzerFrame's ex flag becomes true, then hides that
 * frame; getQueueTesterPath then returns the frame's txtFile.
 */
package tester;

public class TreatmentAnalyzerFrame {

    public AnalyzerFrame frame;


    public TreatmentAnalyzerFrame(AnalyzerFrame frame) {
        this.frame = frame;        
        executionFrame();
    }

    public void executionFrame() {
        // busy-wait until the analyzer frame signals it is done
        do {       
        } 
        while (frame.ex==false);
        if (frame.ex)
            frame.setVisible(false);       
        
    }    
    public String getQueueTesterPath(){
        return frame.txtFile;
    }

}
