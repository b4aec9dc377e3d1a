package app.keyframe;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import lrtimelapse.MainController;
import lrtimelapse.Messages;

/**
 * A tab stacking its horizontal rows top to bottom, with titled sections below them that are
 * shown and hidden by key.
 */
public abstract class TabPanel extends JPanel {
   MainController owner;
   private final JPanel[] rows;
   private final Map<String, JComponent> sections = new HashMap<>();

   /**
    * rows fixes how many row panels come first; sections are always placed after them.
    */
   TabPanel(MainController owner, int rows) {
      this.owner = owner;
      this.rows = new JPanel[rows];
      this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      for(int i = 0; i < rows; i++) {
         this.rows[i] = new JPanel();
         this.rows[i].setLayout(new BoxLayout(this.rows[i], BoxLayout.X_AXIS));
         this.add(this.rows[i]);
      }
   }

   public final JPanel getRow(int index) {
      return this.rows[index];
   }

   /** Adds a hidden section titled by the key's message at the index among the sections. */
   final void addSection(String key, JComponent content, int index) {
      JPanel section = new JPanel();
      section.setLayout(new BoxLayout(section, BoxLayout.Y_AXIS));
      section.setBorder(BorderFactory.createTitledBorder(Messages.get(key)));
      section.add(content);
      section.setVisible(false);
      this.sections.put(key, section);
      // Sections go after all the rows, so index counts among sections only: with two rows, index
      // 0 lands at child 2.
      this.add(section, this.rows.length + index);
   }

   final void showSection(String key) {
      this.setSectionVisible(key, true);
   }

   final void hideSection(String key) {
      this.setSectionVisible(key, false);
   }

   /** Re-packs the window holding the tab, where there is one, so it fits the section. */
   private void setSectionVisible(String key, boolean visible) {
      // Only keys given to addSection have a section; any other key finds none here.
      this.sections.get(key).setVisible(visible);
      Window window = SwingUtilities.getWindowAncestor(this);
      if(window != null) {
         // pack() resizes the window to the new preferred size, so a shown section is not cut off
         // and a hidden one leaves no gap.
         window.pack();
      }
   }
}
