/*
 * Action listener for the one-star radio button of StarRatingPanel, holding a reference to that
 * panel.
 */
package app.keyframe;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OneStarListener implements ActionListener {
   private StarRatingPanel panel;

   OneStarListener(StarRatingPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
   }
}
