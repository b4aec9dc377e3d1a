/*
 * Tab whose single row holds a show-transitions checkbox, with glue pushing it left. A named
 * section holds the transition view obtained from owner. Toggling the checkbox makes
 * ShowTransitionsListener show or hide that section by the same key.
 */
package app.keyframe;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import lrtimelapse.MainController;
import lrtimelapse.Messages;

public final class TransitionsTab extends TabPanel {
   private TooltipCheckBox showTransitions;

   public TransitionsTab(MainController controller) {
      super(controller, 1);
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      panel.setOpaque(false);
      panel.add(this.owner.getTransitionView());
      this.addSection("INDIVIDUAL.TRANSITIONS", panel, 0);
      this.showTransitions = new TooltipCheckBox(controller.showTransitionsAction, Messages.get("SHOW.TRANSITIONS.TT"));
      this.showTransitions.addItemListener(new ShowTransitionsListener(this));
      this.getRow(0).add(this.showTransitions);
      this.getRow(0).add(Box.createHorizontalGlue());
   }
}
