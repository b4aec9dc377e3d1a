/*
 * On each offset-slider change, converts the position to hundredths, stores it in the panel's
 * offset field and sends offset, scale and rotation to the controller.
 */
package app.keyframe;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class OffsetSliderListener implements ChangeListener {
   private OffsetRotatePanel panel;

   OffsetSliderListener(OffsetRotatePanel panel) {
      this.panel = panel;
   }

   @Override
   public final void stateChanged(ChangeEvent event) {
      this.panel.offset = this.panel.offsetSlider.getValue() / 100.0F;
      this.panel.controller.updateTransform(this.panel.offset, this.panel.scale, this.panel.rotation);
   }
}
