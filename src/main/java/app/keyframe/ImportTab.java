/*
 * Tab with a single row holding the import button, followed by horizontal glue that pushes the
 * button to the row's left end.
 */
package app.keyframe;

import javax.swing.Box;

import lrtimelapse.MainController;
import lrtimelapse.Messages;

public final class ImportTab extends TabPanel {
   public ImportTab(MainController controller) {
      super(controller, 1);
      this.getRow(0).add(new ImportButton(controller.importAction, Messages.get("MENU.IMPORT.TT")));
      this.getRow(0).add(Box.createHorizontalGlue());
   }
}
