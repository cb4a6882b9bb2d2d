/*
 * Blocks the constructing thread until the given Frame2's ex flag turns true. It then builds a
 * Frame3 from that frame's XML file, BPEL path, repetition count and delay, and hides the settings
 * frame. The getters read the Frame2 fields at call time.
 */
package tester;

public class TreatmentFrame {
	
	 public Frame2 frame;
	 Frame3 fr;
	 public TreatmentFrame(Frame2 frame) {
		this.frame=frame;
		 
		 executionFrame();
	}
	 
	 public void executionFrame() {
			// busy-waits until the settings frame requests execution
			while (!this.frame.ex) {		}	
			if (this.frame.ex) {		
				Frame3 f3 = new Frame3(this.frame.xmlFile, this.frame.BPELPath, this.frame.RepetitionNumber, this.frame.delay);
				this.fr=f3;
				this.frame.setVisible(false);
			}
			
		}
	 public Frame3 getFr() {
		 return fr;
	 }
	 
	 
	 public String getSpecPath() {
		 return this.frame.xmlFile;
	 }
	 public String getBPELPath() {
		 return this.frame.BPELPath;
	 }
	 
	 public int getRepetitionNumber() {
		 return this.frame.RepetitionNumber;
	 }
	 public int getTmax() {
		 return this.frame.tmax;
	 }
	 public float getDelay() {
		 return this.frame.delay;
	 }

}
