/*
 * On every button action, builds a new Frame1 and starts its test.
 */
package tester;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class boutonExecutionListener implements ActionListener {
    
	public void actionPerformed(ActionEvent e){
		Frame1 f1=new Frame1();
		f1.startTest();
    }
}
