/*
 * Runs the mode chosen on AutoTransitionPanel when its make button is clicked. The hidden
 * default-transition choice and the HG choice act at once on the controller's current selection
 * and then return. The four- and five-star choices instead queue a TransitionWorker carrying that
 * star count.
 */
package app.keyframe;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lrtimelapse.KeyframeHelper;
import lrtimelapse.MainController;
import lrtimelapse.photo.ApplyMode;

final class MakeTransitionListener implements ActionListener {
   private AutoTransitionPanel panel;

   MakeTransitionListener(AutoTransitionPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      int stars = 0;
      if(this.panel.defaultTransitionButton.isSelected()) {
         this.panel.controller.applyTransition(this.panel.controller.getSelection(), 0);
         return;
      }

      if(this.panel.hgButton.isSelected()) {
         // run with a temporary threshold of 95, then restore the previous one
         int previousThreshold = this.panel.controller.getThreshold();
         this.panel.controller.setThreshold(95);
         KeyframeHelper.reset();
         KeyframeHelper.apply(this.panel.controller.getSelection(), 0, ApplyMode.STANDARD);
         this.panel.controller.setThreshold(previousThreshold);
         this.panel.controller.getTransitionView().repaint();
         return;
      }

      if(this.panel.fourStarButton.isSelected()) {
         stars = 4;
      } else if(this.panel.fiveStarButton.isSelected()) {
         stars = 5;
      }

      // The new worker is stored as the controller's current worker before being appended to the
      // shared static worker queue.
      this.panel.controller.currentWorker = new TransitionWorker(this.panel, stars);
      MainController.workerQueue.workers.add(this.panel.controller.currentWorker);
   }
}
