/*
 * Builds a star-rating control: a row of three radio buttons choosing a star count of four, five
 * or one, above a 0 to 20 slider. The radio buttons share starGroup, with four stars preselected.
 * Moving the slider makes StarSliderListener read the group and call the controller's
 * applyStarRating with the slider value and that star count. starGroup, the one- and five-star
 * buttons and the controller are package-private so that listener can read them.
 */
package app.keyframe;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

import lrtimelapse.MainController;
import lrtimelapse.Messages;

public final class StarRatingPanel extends JPanel {
   private JRadioButton fourStarButton;
   MainController controller;
   private javax.swing.Box.Filler spacer3;
   private JPanel radioRow;
   private JPanel sliderRow;
   private javax.swing.Box.Filler spacer1;
   private JSlider valueSlider;
   ButtonGroup starGroup;
   private javax.swing.Box.Filler spacer2;
   JRadioButton oneStarButton;
   JRadioButton fiveStarButton;

   public StarRatingPanel(MainController controller) {
      this.controller = controller;
      this.initialize();
   }

   private void initialize() {
      this.starGroup = new ButtonGroup();
      this.radioRow = new JPanel();
      this.spacer1 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 0));
      this.fourStarButton = new JRadioButton();
      this.spacer2 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 0));
      this.fiveStarButton = new JRadioButton();
      // Zero preferred width but unlimited maximum width, so this filler takes the leftover space
      // and pushes the one-star button to the right end of the row.
      this.spacer3 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, 0));
      this.oneStarButton = new JRadioButton();
      this.sliderRow = new JPanel();
      this.valueSlider = new JSlider();
      this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      // Alignment used by a parent BoxLayout; this panel's own rows use left alignment instead.
      this.setAlignmentX(0.2F);
      this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      this.radioRow.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));
      this.radioRow.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.radioRow.setLayout(new BoxLayout(this.radioRow, BoxLayout.X_AXIS));
      this.radioRow.add(this.spacer1);
      this.starGroup.add(this.fourStarButton);
      this.fourStarButton.setFont(this.fourStarButton.getFont().deriveFont(this.fourStarButton.getFont().getSize() - 2.0F));
      // Preselecting four stars keeps starGroup's selection non-null before the user chooses,
      // which the slider listener relies on.
      this.fourStarButton.setSelected(true);
      this.fourStarButton.setText(Messages.get("KEYFRAME.HELPER.FOURSTAR"));
      this.radioRow.add(this.fourStarButton);
      this.radioRow.add(this.spacer2);
      this.starGroup.add(this.fiveStarButton);
      this.fiveStarButton.setFont(this.fiveStarButton.getFont().deriveFont(this.fiveStarButton.getFont().getSize() - 2.0F));
      this.fiveStarButton.setText(Messages.get("KEYFRAME.HELPER.FIVESTAR"));
      this.radioRow.add(this.fiveStarButton);
      this.radioRow.add(this.spacer3);
      this.starGroup.add(this.oneStarButton);
      this.oneStarButton.setFont(this.oneStarButton.getFont().deriveFont(this.oneStarButton.getFont().getSize() - 2.0F));
      this.oneStarButton.setText(Messages.get("KEYFRAME.HELPER.ONESTAR"));
      this.oneStarButton.addActionListener(new OneStarListener(this));
      this.radioRow.add(this.oneStarButton);
      this.add(this.radioRow);
      this.sliderRow.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.sliderRow.setLayout(new BoxLayout(this.sliderRow, BoxLayout.X_AXIS));
      this.valueSlider.setFont(this.valueSlider.getFont().deriveFont(this.valueSlider.getFont().getSize() - 3.0F));
      this.valueSlider.setMajorTickSpacing(5);
      // The minimum stays at JSlider's default of 0, so the slider covers 0 to 20, with labelled
      // major ticks at 0, 5, 10, 15 and 20, and snaps to whole numbers.
      this.valueSlider.setMaximum(20);
      this.valueSlider.setMinorTickSpacing(1);
      this.valueSlider.setPaintLabels(true);
      this.valueSlider.setPaintTicks(true);
      this.valueSlider.setSnapToTicks(true);
      // The value is set before the change listener is attached, so building the panel applies no
      // rating.
      this.valueSlider.setValue(0);
      this.valueSlider.setMaximumSize(new Dimension(450, 41));
      this.valueSlider.setMinimumSize(new Dimension(450, 41));
      this.valueSlider.setPreferredSize(new Dimension(450, 41));
      this.valueSlider.addChangeListener(new StarSliderListener(this));
      this.sliderRow.add(this.valueSlider);
      this.add(this.sliderRow);
   }
}
