/*
 * Builds a panel where the user picks one of four transition modes with radio buttons and starts
 * the chosen mode with a single button. The radio buttons share one ButtonGroup, so at most one is
 * selected, and the four-star choice starts selected. Clicking the make button triggers
 * MakeTransitionListener. That listener reads the package-private radio fields to decide what to
 * run and uses the controller field to run it.
 */
package app.keyframe;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import lrtimelapse.MainController;
import lrtimelapse.Messages;

public final class AutoTransitionPanel extends JPanel {
   private ButtonGroup typeGroup;
   private JPanel radioRow;
   /**
    * Package-private, like the other radio buttons and the controller, so MakeTransitionListener
    * in the same package can read them.
    */
   JRadioButton fourStarButton;
   private javax.swing.Box.Filler spacer3;
   MainController controller;
   private javax.swing.Box.Filler spacer4;
   private javax.swing.Box.Filler spacer5;
   private JButton makeButton;
   JRadioButton fiveStarButton;
   JRadioButton hgButton;
   private JPanel buttonRow;
   private javax.swing.Box.Filler spacer1;
   private javax.swing.Box.Filler spacer2;
   JRadioButton defaultTransitionButton;

   public AutoTransitionPanel(MainController controller) {
      this.controller = controller;
      this.initialize();
   }

   /**
    * Creates every component first, then configures and adds them in display order; the add order
    * fixes the left-to-right order within each row.
    */
   private void initialize() {
      this.typeGroup = new ButtonGroup();
      this.radioRow = new JPanel();
      // Fixed 10-pixel fillers, with equal minimum, preferred and maximum sizes, keep a constant
      // gap between radio buttons however the row is resized.
      this.spacer1 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 0));
      this.hgButton = new JRadioButton();
      this.spacer2 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 0));
      this.fourStarButton = new JRadioButton();
      this.spacer3 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 0));
      this.fiveStarButton = new JRadioButton();
      // A wider 50-pixel gap sets the default-transition choice apart from the three rating
      // choices.
      this.spacer4 = new Box.Filler(new Dimension(50, 0), new Dimension(50, 0), new Dimension(50, 0));
      this.defaultTransitionButton = new JRadioButton();
      this.buttonRow = new JPanel();
      // This 130-pixel filler indents the make button from the left edge of its row.
      this.spacer5 = new Box.Filler(new Dimension(130, 0), new Dimension(130, 0), new Dimension(130, 0));
      this.makeButton = new JButton();
      this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      this.radioRow.setBorder(BorderFactory.createEmptyBorder(1, 1, 15, 1));
      // Both rows use LEFT_ALIGNMENT so the vertical BoxLayout lines up their left edges.
      this.radioRow.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.radioRow.setLayout(new BoxLayout(this.radioRow, BoxLayout.X_AXIS));
      this.radioRow.add(this.spacer1);
      this.typeGroup.add(this.hgButton);
      // Each radio label is drawn two points smaller than its inherited font.
      this.hgButton.setFont(this.hgButton.getFont().deriveFont(this.hgButton.getFont().getSize() - 2.0F));
      this.hgButton.setText(Messages.get("KEYFRAME.HELPER.HG"));
      this.radioRow.add(this.hgButton);
      this.radioRow.add(this.spacer2);
      this.typeGroup.add(this.fourStarButton);
      this.fourStarButton.setFont(this.fourStarButton.getFont().deriveFont(this.fourStarButton.getFont().getSize() - 2.0F));
      // Preselecting this button gives the group a selection before the user touches it.
      this.fourStarButton.setSelected(true);
      this.fourStarButton.setText(Messages.get("KEYFRAME.HELPER.FOURSTAR"));
      this.radioRow.add(this.fourStarButton);
      this.radioRow.add(this.spacer3);
      this.typeGroup.add(this.fiveStarButton);
      this.fiveStarButton.setFont(this.fiveStarButton.getFont().deriveFont(this.fiveStarButton.getFont().getSize() - 2.0F));
      this.fiveStarButton.setText(Messages.get("KEYFRAME.HELPER.FIVESTAR"));
      this.radioRow.add(this.fiveStarButton);
      this.radioRow.add(this.spacer4);
      this.typeGroup.add(this.defaultTransitionButton);
      this.defaultTransitionButton.setFont(this.defaultTransitionButton.getFont().deriveFont(this.defaultTransitionButton.getFont().getSize() - 2.0F));
      this.defaultTransitionButton.setText(Messages.get("KEYFRAME.HELPER.DEFAULT.TRANSITION"));
      this.radioRow.add(this.defaultTransitionButton);
      this.add(this.radioRow);
      this.buttonRow.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.buttonRow.setLayout(new BoxLayout(this.buttonRow, BoxLayout.LINE_AXIS));
      this.buttonRow.add(this.spacer5);
      this.makeButton.setText(Messages.get("TRANSITION.HELPER.MAKE.AUTOTRANSITION"));
      this.makeButton.addActionListener(new MakeTransitionListener(this));
      this.buttonRow.add(this.makeButton);
      this.add(this.buttonRow);
      // Hidden after being added: it stays in the ButtonGroup, but the user cannot click it, and
      // MakeTransitionListener still tests it first.
      this.defaultTransitionButton.setVisible(false);
   }
}
