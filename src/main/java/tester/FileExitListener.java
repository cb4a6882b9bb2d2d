/*
 * Forwards each action event to the given Frame2's fileExit_ActionPerformed, which disposes the
 * window and exits.
 */
package tester;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final public class FileExitListener implements ActionListener {
  final Frame2 frame;

  public void actionPerformed(ActionEvent event) {
    frame.fileExit_ActionPerformed(event);
  }

  public FileExitListener(Frame2 frame) {
    this.frame = frame;
  }
}
