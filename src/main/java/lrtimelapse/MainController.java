/*
 * Loads a folder of images into Photo objects, measures each one's mean luma, and shows them in a
 * JTable whose model reads the photo list directly. The table's selected rows form the selection
 * that star spreading, keyframe interpolation and the shift-and-tilt transform all work on. These
 * operations change Photo fields in place and then repaint the view. The last transform applied is
 * kept so the next one can replace it, and main builds the window with its panels on the event
 * thread.
 */
package lrtimelapse;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.AbstractTableModel;

import app.keyframe.AutoTransitionPanel;
import app.keyframe.ImportTab;
import app.keyframe.OffsetRotatePanel;
import app.keyframe.StarRatingPanel;
import app.keyframe.TransitionsTab;
import lrtimelapse.photo.Photo;
import lrtimelapse.tools.WorkerQueue;

/**
 * Holds the imported photos and the transition view over them, and carries out what the panels ask.
 */
public final class MainController {
   /**
    * Message keys for the headers; getColumnClass, getValueAt and isCellEditable index columns in
    * this order.
    */
   private static final String[] COLUMNS = {"COLUMN.NAME", "COLUMN.STARS", "COLUMN.BRIGHTNESS", "COLUMN.EXPOSURE"};
   /**
    * Shared by every controller; the WorkerQueue constructor starts its daemon thread when this
    * class loads.
    */
   public static WorkerQueue workerQueue = new WorkerQueue();
   public SwingWorker<?, ?> currentWorker;
   private final List<Photo> photos = new ArrayList<>();
   /**
    * The model reads photos live, so replacing the list needs fireTableDataChanged, while field
    * changes only need a repaint.
    */
   private final AbstractTableModel model = new AbstractTableModel() {
      @Override
      public int getRowCount() {
         return MainController.this.photos.size();
      }

      @Override
      public int getColumnCount() {
         return COLUMNS.length;
      }

      @Override
      public String getColumnName(int column) {
         return Messages.get(COLUMNS[column]);
      }

      @Override
      public Class<?> getColumnClass(int column) {
         // These classes let JTable choose number renderers and a Double editor for the exposure
         // column.
         return column == 0 ? String.class : column == 1 ? Integer.class : Double.class;
      }

      /** Only the exposure is edited by hand, as a keyframe's setting. */
      @Override
      public boolean isCellEditable(int row, int column) {
         return column == 3;
      }

      @Override
      public Object getValueAt(int row, int column) {
         Photo photo = MainController.this.photos.get(row);
         return switch(column) {
            case 0 -> photo.name;
            case 1 -> photo.stars;
            case 2 -> photo.brightness;
            default -> photo.exposure;
         };
      }

      @Override
      public void setValueAt(Object value, int row, int column) {
         // The column is ignored because only column 3 is editable, and its Double class makes the
         // edited value a Double.
         MainController.this.photos.get(row).exposure = (Double)value;
      }
   };
   private final JTable table = new JTable(this.model);
   private final JScrollPane transitionView = new JScrollPane(this.table);
   /**
    * The transform last applied to the selection, all 0 at first; updateTransform subtracts it
    * before adding the new one.
    */
   private float offset;
   private float scale;
   private float rotation;

   public final Action importAction = new AbstractAction(Messages.get("MENU.IMPORT")) {
      @Override
      public void actionPerformed(ActionEvent event) {
         JFileChooser chooser = new JFileChooser();
         chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
         if(chooser.showOpenDialog((Component)event.getSource()) == JFileChooser.APPROVE_OPTION) {
            MainController.this.importFolder(chooser.getSelectedFile());
         }
      }
   };

   public final Action showTransitionsAction = new AbstractAction(Messages.get("SHOW.TRANSITIONS")) {
      @Override
      public void actionPerformed(ActionEvent event) {
         MainController.this.transitionView.repaint();
      }
   };

   /**
    * Imports every image of the folder, sorted by name, and selects them all.
    */
   public void importFolder(File folder) {
      // listFiles gives null when the folder is not a directory or cannot be read.
      File[] files = folder.listFiles();
      if(files == null) {
         JOptionPane.showMessageDialog(this.transitionView, Messages.get("IMPORT.ERROR") + " " + folder);
         return;
      }
      // Files sort by path name as text, so photo10 would come before photo2.
      Arrays.sort(files);
      // Cleared only after the listing succeeded, so a failed import keeps the previous photos.
      this.photos.clear();
      for(File file : files) {
         try {
            BufferedImage image = ImageIO.read(file);
            // ImageIO.read returns null for files no reader recognises, such as a text file, and
            // these are skipped like unreadable ones.
            if(image != null) {
               this.photos.add(new Photo(file.getName(), brightness(image)));
            }
         } catch(IOException exception) {
            // not an image: skipped
         }
      }
      // The table learns the new row count before selectAll, so every imported photo ends up
      // selected.
      this.model.fireTableDataChanged();
      this.table.selectAll();
   }

   /** The mean luma of the image's pixels, 0 to 255. */
   private static double brightness(BufferedImage image) {
      long sum = 0;
      for(int y = 0; y < image.getHeight(); y++) {
         for(int x = 0; x < image.getWidth(); x++) {
            int rgb = image.getRGB(x, y);
            // The weights add up to 1000, so a grey pixel of level 120 adds exactly 120000 and the
            // sum stays an integer until the end.
            sum += 299 * (rgb >> 16 & 0xFF) + 587 * (rgb >> 8 & 0xFF) + 114 * (rgb & 0xFF);
         }
      }
      // For a 2x2 image at grey 30, the sum is 4 * 30000 = 120000, and dividing by 1000 * 4 gives
      // 30.
      return sum / (1000.0 * image.getWidth() * image.getHeight());
   }

   public JComponent getTransitionView() {
      return this.transitionView;
   }

   /** The photos of the selected rows, in order. */
   public List<Photo> getSelection() {
      List<Photo> selection = new ArrayList<>();
      // getSelectedRows returns rows in increasing order, which keeps the selection in name order.
      for(int row : this.table.getSelectedRows()) {
         selection.add(this.photos.get(row));
      }
      return selection;
   }

   /**
    * Unless keep, takes the rating stars from the selection; then rates count photos, spread
    * evenly over it from the first to the last, with stars.
    */
   public void applyStarRating(int count, int stars, boolean keep) {
      List<Photo> selection = this.getSelection();
      // Only photos holding exactly this rating are cleared; other ratings are left alone.
      if(!keep) {
         for(Photo photo : selection) {
            if(photo.stars == stars) {
               photo.stars = 0;
            }
         }
      }
      for(int i = 0; i < count && !selection.isEmpty(); i++) {
         // For count 3 over five photos, i * 4 / 2 picks indices 0, 2 and 4; count 1 picks the
         // first photo, and a count above the size repeats indices.
         int index = count == 1 ? 0 : Math.round((float)i * (selection.size() - 1) / (count - 1));
         selection.get(index).stars = stars;
      }
      this.transitionView.repaint();
   }

   /**
    * Interpolates the exposure linearly between each two keyframes of the selection, the photos
    * rated stars.
    */
   public void applyTransition(List<Photo> selection, int stars) {
      // Passing 0 stars means four stars.
      int rating = KeyframeHelper.starsOrDefault(stars);
      int keyframe = -1;
      for(int i = 0; i < selection.size(); i++) {
         if(selection.get(i).stars != rating) {
            continue;
         }
         // The keyframe >= 0 test skips the first keyframe, so photos before the first keyframe
         // and after the last one keep their exposure. With keyframes 0 (exposure 0) and 4
         // (exposure 2), j = 1 gives 0 + 2 * 1 / 4 = 0.5.
         for(int j = keyframe + 1; keyframe >= 0 && j < i; j++) {
            double from = selection.get(keyframe).exposure;
            selection.get(j).exposure = from + (selection.get(i).exposure - from) * (j - keyframe) / (i - keyframe);
         }
         keyframe = i;
      }
      this.transitionView.repaint();
   }

   public int getThreshold() {
      // The threshold is static in KeyframeHelper, so every controller shares it.
      return KeyframeHelper.threshold;
   }

   public void setThreshold(int threshold) {
      KeyframeHelper.threshold = threshold;
   }

   /**
    * Shifts the selection's exposure by offset and tilts it by rotation * scale around its middle,
    * undoing the last transform first.
    */
   public void updateTransform(float offset, float scale, float rotation) {
      List<Photo> selection = this.getSelection();
      for(int i = 0; i < selection.size(); i++) {
         // Adding new minus old makes calls relative, so calling again with zeros removes what the
         // earlier values added.
         selection.get(i).exposure += transform(offset, scale, rotation, i, selection.size())
               - transform(this.offset, this.scale, this.rotation, i, selection.size());
      }
      this.offset = offset;
      this.scale = scale;
      this.rotation = rotation;
      this.transitionView.repaint();
   }

   private static double transform(float offset, float scale, float rotation, int index, int count) {
      // The factor runs from -1 at the first photo to +1 at the last; with offset 0.5, rotation 1
      // and scale 0.5, photo 0 gets 0 and photo 4 gets 1. A single photo takes only the offset,
      // which also avoids dividing by zero.
      return count == 1 ? offset : offset + rotation * scale * (2.0 * index / (count - 1) - 1);
   }

   public static void main(String[] args) {
      // Swing components are built and shown on the event dispatch thread.
      SwingUtilities.invokeLater(() -> {
         MainController controller = new MainController();
         JFrame frame = new JFrame(Messages.get("TITLE"));
         frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
         frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
         frame.add(new ImportTab(controller));
         frame.add(new StarRatingPanel(controller));
         frame.add(new AutoTransitionPanel(controller));
         frame.add(new OffsetRotatePanel(controller));
         frame.add(new TransitionsTab(controller));
         frame.pack();
         frame.setVisible(true);
      });
   }
}
