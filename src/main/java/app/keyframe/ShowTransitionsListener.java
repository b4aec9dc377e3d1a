/*
 * Shows or hides the tab's individual-transitions section whenever the checkbox toggles. The event
 * item is cast to TooltipCheckBox, and the key must match the one TransitionsTab passed to
 * addSection.
 */
package app.keyframe;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ShowTransitionsListener implements ItemListener {
   private TransitionsTab panel;

   ShowTransitionsListener(TransitionsTab panel) {
      this.panel = panel;
   }

   @Override
   public final void itemStateChanged(ItemEvent event) {
      TooltipCheckBox checkBox = (TooltipCheckBox)event.getItem();
      if(checkBox.isSelected()) {
         this.panel.showSection("INDIVIDUAL.TRANSITIONS");
      } else {
         this.panel.hideSection("INDIVIDUAL.TRANSITIONS");
      }

   }
}
