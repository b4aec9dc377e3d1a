package app.keyframe;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button on an action, with a tooltip.
 */
final class ImportButton extends JButton {
   /**
    * The action supplies the text, icon and behaviour; only the tooltip is set here.
    */
   ImportButton(Action action, String toolTip) {
      super(action);
      this.setToolTipText(toolTip);
   }
}
