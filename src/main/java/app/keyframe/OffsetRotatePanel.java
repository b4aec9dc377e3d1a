/*
 * Builds two labelled slider rows, offset and rotate, and reads each slider's integer position as
 * hundredths. Moving the offset slider makes OffsetSliderListener store the new offset and send
 * offset, scale and rotation to the controller's updateTransform. The rotate slider has its own
 * listener. The getters read the sliders directly, except getScale, which returns the scale field.
 */
package app.keyframe;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import lrtimelapse.MainController;
import lrtimelapse.Messages;

public final class OffsetRotatePanel extends JPanel {
   private JPanel offsetRow;
   JSlider offsetSlider;
   private JLabel offsetLabel;
   private JLabel rotateLabel;
   JSlider rotateSlider;
   private JPanel rotateRow;
   /**
    * Null when built through the no-argument constructor; the slider listeners reach the
    * controller through this field.
    */
   MainController controller = null;
   /**
    * Offset in slider hundredths: the slider range of -150 to 150 gives -1.5 to 1.5, e.g. position
    * 37 is 0.37.
    */
   float offset = 0.0F;
   /**
    * Starts at 0.5; OffsetSliderListener passes it along with every offset update.
    */
   float scale = 0.5F;
   float rotation = 0.0F;

   public OffsetRotatePanel(MainController controller) {
      this.controller = controller;
      this.initialize();
      // Syncs the field with the slider after initialize; the slider was set to 0, so this yields
      // 0.0.
      this.offset = this.offsetSlider.getValue() / 100.0F;
   }

   public OffsetRotatePanel() {
      this.initialize();
   }

   private void initialize() {
      this.offsetRow = new JPanel();
      this.offsetLabel = new JLabel();
      this.offsetSlider = new JSlider();
      this.rotateRow = new JPanel();
      this.rotateLabel = new JLabel();
      this.rotateSlider = new JSlider();
      this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      // Clicking on the panel does not request keyboard focus for it.
      this.setRequestFocusEnabled(false);
      this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      this.offsetRow.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.offsetRow.setMaximumSize(new Dimension(445, 23));
      this.offsetRow.setPreferredSize(new Dimension(445, 23));
      this.offsetRow.setLayout(new BoxLayout(this.offsetRow, BoxLayout.X_AXIS));
      this.offsetLabel.setFont(this.offsetLabel.getFont().deriveFont(this.offsetLabel.getFont().getSize() - 2.0F));
      this.offsetLabel.setText(Messages.get("OFFSET"));
      this.offsetLabel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 10));
      this.offsetLabel.setMinimumSize(new Dimension(60, 13));
      this.offsetLabel.setName("");
      this.offsetLabel.setPreferredSize(new Dimension(60, 13));
      this.offsetRow.add(this.offsetLabel);
      this.offsetSlider.setFont(this.offsetSlider.getFont().deriveFont(this.offsetSlider.getFont().getSize() - 3.0F));
      this.offsetSlider.setMajorTickSpacing(10);
      this.offsetSlider.setMaximum(150);
      this.offsetSlider.setMinimum(-150);
      this.offsetSlider.setMinorTickSpacing(1);
      // With minor spacing 1, snapping keeps every position an integer, so the offset moves in
      // steps of 0.01.
      this.offsetSlider.setSnapToTicks(true);
      // The value is set before the change listener is attached below, so construction triggers no
      // updateTransform call.
      this.offsetSlider.setValue(0);
      this.offsetSlider.setMaximumSize(new Dimension(350, 23));
      this.offsetSlider.setMinimumSize(new Dimension(350, 23));
      this.offsetSlider.setPreferredSize(new Dimension(400, 23));
      this.offsetSlider.addChangeListener(new OffsetSliderListener(this));
      this.offsetRow.add(this.offsetSlider);
      this.add(this.offsetRow);
      this.rotateRow.setAlignmentX(Component.LEFT_ALIGNMENT);
      // The rotate row, its label and its slider copy the offset row's sizes and border, so the
      // two rows line up column for column.
      this.rotateRow.setMaximumSize(this.offsetRow.getMaximumSize());
      this.rotateRow.setMinimumSize(this.offsetRow.getMinimumSize());
      this.rotateRow.setPreferredSize(this.offsetRow.getPreferredSize());
      // LINE_AXIS here, where the offset row uses X_AXIS; both lay out horizontally for
      // left-to-right text.
      this.rotateRow.setLayout(new BoxLayout(this.rotateRow, BoxLayout.LINE_AXIS));
      this.rotateLabel.setFont(this.rotateLabel.getFont().deriveFont(this.rotateLabel.getFont().getSize() - 2.0F));
      this.rotateLabel.setText(Messages.get("ROTATE"));
      this.rotateLabel.setBorder(this.offsetLabel.getBorder());
      this.rotateLabel.setMaximumSize(this.offsetLabel.getMaximumSize());
      this.rotateLabel.setMinimumSize(this.offsetLabel.getMinimumSize());
      this.rotateLabel.setPreferredSize(this.offsetLabel.getPreferredSize());
      this.rotateRow.add(this.rotateLabel);
      this.rotateSlider.setFont(this.rotateSlider.getFont().deriveFont(this.rotateSlider.getFont().getSize() - 3.0F));
      this.rotateSlider.setMajorTickSpacing(10);
      // Only the minimum is set; the maximum stays at JSlider's default of 100, so getRotate
      // ranges from -1.0 to 1.0.
      this.rotateSlider.setMinimum(-100);
      this.rotateSlider.setMinorTickSpacing(1);
      this.rotateSlider.setSnapToTicks(true);
      this.rotateSlider.setValue(0);
      this.rotateSlider.setMaximumSize(this.offsetSlider.getMaximumSize());
      this.rotateSlider.setMinimumSize(this.offsetSlider.getMinimumSize());
      this.rotateSlider.setPreferredSize(this.offsetSlider.getPreferredSize());
      this.rotateSlider.addChangeListener(new RotateSliderListener(this));
      this.rotateRow.add(this.rotateSlider);
      this.add(this.rotateRow);
   }

   public final float getOffset() {
      // Computed fresh from the slider each call, e.g. position -150 gives -1.5.
      return this.offsetSlider.getValue() / 100.0F;
   }

   /**
    * Reads the slider directly, so this can differ from the rotation field only until the
    * listener runs.
    */
   public final float getRotate() {
      return this.rotateSlider.getValue() / 100.0F;
   }

   public final float getScale() {
      return this.scale;
   }
}
