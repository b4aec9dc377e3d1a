/*
 * Runs the controller's exposure interpolation between photos rated the given stars as a
 * SwingWorker, off the event thread.
 */
package app.keyframe;

import java.util.List;

import javax.swing.SwingWorker;

import lrtimelapse.MainController;
import lrtimelapse.photo.Photo;

/**
 * Applies the star-based transition to the selection taken when the worker was made.
 */
final class TransitionWorker extends SwingWorker<Void, Void> {
   private MainController controller;
   private List<Photo> selection;
   private int stars;

   TransitionWorker(AutoTransitionPanel panel, int stars) {
      this.controller = panel.controller;
      // The selection is fetched now, as a fresh list, so later table selection changes don't
      // alter what the run works on.
      this.selection = this.controller.getSelection();
      this.stars = stars;
   }

   @Override
   protected Void doInBackground() {
      this.controller.applyTransition(this.selection, this.stars);
      return null;
   }
}
