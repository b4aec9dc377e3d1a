/*
 * On each slider change, sends the slider value and the chosen star count to applyStarRating with
 * false. Four is assumed unless one or five is selected, e.g. five stars at 12 gives
 * applyStarRating(12, 5, false).
 */
package app.keyframe;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StarSliderListener implements ChangeListener {
   private StarRatingPanel panel;

   StarSliderListener(StarRatingPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void stateChanged(ChangeEvent event) {
      JSlider slider = (JSlider)event.getSource();
      int value = slider.getValue();
      int stars = 4;
      if(this.panel.starGroup.getSelection().equals(this.panel.oneStarButton.getModel())) {
         stars = 1;
      } else if(this.panel.starGroup.getSelection().equals(this.panel.fiveStarButton.getModel())) {
         stars = 5;
      }

      this.panel.controller.applyStarRating(value, stars, false);
   }
}
