package app.keyframe;

import javax.swing.Action;
import javax.swing.JCheckBox;

/**
 * A check box on an action, with a tooltip.
 */
final class TooltipCheckBox extends JCheckBox {
   /**
    * The action supplies text and selection behaviour; only the tooltip is set here.
    */
   TooltipCheckBox(Action action, String toolTip) {
      super(action);
      this.setToolTipText(toolTip);
   }
}
