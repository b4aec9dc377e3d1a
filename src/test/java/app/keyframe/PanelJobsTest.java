/*
 * Tests each panel job end to end. Every test writes grey PNGs into a temporary folder, imports
 * them with a real controller and then acts on the panel's widgets the way a user would. Ratings
 * and exposures are read back from the controller's selection, which import leaves covering every
 * photo. Widgets are found by their place in the component tree, so these tests depend on how the
 * panels are laid out.
 */
package app.keyframe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lrtimelapse.MainController;
import lrtimelapse.photo.Photo;

/**
 * One test a job: each imports tiny grey images through the controller and drives the real panel.
 */
final class PanelJobsTest {
   /**
    * JUnit gives each test a new empty folder, so imports never see files from another test.
    */
   @TempDir
   File folder;

   /** Writes one 2x2 image a grey level, named in order, and imports the folder. */
   private MainController importGreys(int... greys) throws Exception {
      for(int i = 0; i < greys.length; i++) {
         BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
         for(int pixel = 0; pixel < 4; pixel++) {
            // Multiplying by 0x010101 puts the level into red, green and blue, and since the luma
            // weights add up to 1000, brightness equals the grey level exactly.
            image.setRGB(pixel % 2, pixel / 2, greys[i] * 0x010101);
         }
         // The index in the name keeps name order the same as argument order, as long as there are
         // fewer than ten images.
         ImageIO.write(image, "png", new File(this.folder, "photo" + i + ".png"));
      }
      MainController controller = new MainController();
      controller.importFolder(this.folder);
      return controller;
   }

   private static int[] stars(MainController controller) {
      return controller.getSelection().stream().mapToInt(photo -> photo.stars).toArray();
   }

   private static double[] exposures(MainController controller) {
      return controller.getSelection().stream().mapToDouble(photo -> photo.exposure).toArray();
   }

   /** Photos 0 and 4 of five rated four stars, with exposures 0 and 2. */
   private static MainController keyframed(MainController controller) {
      List<Photo> photos = controller.getSelection();
      photos.get(0).stars = 4;
      photos.get(4).stars = 4;
      photos.get(4).exposure = 2;
      return controller;
   }

   @Test
   void importReadsTheImagesInNameOrderAndSkipsOtherFiles() throws Exception {
      // The text file makes ImageIO.read return null, so it must not show up among the photos.
      Files.writeString(new File(this.folder, "notes.txt").toPath(), "not an image");
      List<Photo> photos = this.importGreys(30, 200, 120).getSelection();
      assertEquals(List.of("photo0.png", "photo1.png", "photo2.png"), photos.stream().map(photo -> photo.name).toList());
      assertArrayEquals(new double[] {30, 200, 120}, photos.stream().mapToDouble(photo -> photo.brightness).toArray(), 1e-9);
   }

   @Test
   void starSliderSpreadsTheChosenRatingOverTheSelection() throws Exception {
      MainController controller = this.importGreys(10, 10, 10, 10, 10);
      StarRatingPanel panel = new StarRatingPanel(controller);
      // Three spread over five photos lands on 0, 2 and 4, matching applyStarRating's rounding of
      // i * 4 / 2.
      JSlider slider = (JSlider)((Container)panel.getComponent(1)).getComponent(0);
      panel.fiveStarButton.setSelected(true);
      slider.setValue(3);
      assertArrayEquals(new int[] {5, 0, 5, 0, 5}, stars(controller));
      slider.setValue(2);
      assertArrayEquals(new int[] {5, 0, 0, 0, 5}, stars(controller));
      // Zero places no stars, and the earlier five-star ratings have been cleared.
      slider.setValue(0);
      assertArrayEquals(new int[] {0, 0, 0, 0, 0}, stars(controller));
      panel.oneStarButton.setSelected(true);
      slider.setValue(2);
      assertArrayEquals(new int[] {1, 0, 0, 0, 1}, stars(controller));
      slider.setValue(1);
      // Only the one-star ratings from the step before are cleared, and a single rating goes to
      // the first photo.
      assertArrayEquals(new int[] {1, 0, 0, 0, 0}, stars(controller));
   }

   @Test
   void makeButtonQueuesAWorkerThatInterpolatesBetweenTheChosenKeyframes() throws Exception {
      MainController controller = keyframed(this.importGreys(10, 10, 10, 10, 10));
      AutoTransitionPanel panel = new AutoTransitionPanel(controller);
      JButton makeButton = (JButton)((Container)panel.getComponent(1)).getComponent(1);
      panel.fiveStarButton.setSelected(true);
      makeButton.doClick();
      // Waits up to five seconds for the worker the controller holds as current, before the
      // exposures are read.
      controller.currentWorker.get(5, TimeUnit.SECONDS);
      // No photo is rated five stars, so no keyframes are found and the exposures stay the same.
      assertArrayEquals(new double[] {0, 0, 0, 0, 2}, exposures(controller), 1e-9);
      panel.fourStarButton.setSelected(true);
      makeButton.doClick();
      controller.currentWorker.get(5, TimeUnit.SECONDS);
      // With the four-star keyframes 0 and 4, the in-between photos step by 2 / 4 = 0.5.
      assertArrayEquals(new double[] {0, 0.5, 1, 1.5, 2}, exposures(controller), 1e-9);
   }

   @Test
   void hgPlacesKeyframesWhereTheLightChangesByMoreThanFivePercent() throws Exception {
      // Each grey level becomes the photo's brightness: 200, 200, 180, 179 and 178.
      MainController controller = this.importGreys(200, 200, 180, 179, 178);
      controller.setThreshold(70);
      AutoTransitionPanel panel = new AutoTransitionPanel(controller);
      panel.hgButton.setSelected(true);
      ((JButton)((Container)panel.getComponent(1)).getComponent(1)).doClick();
      assertArrayEquals(new int[] {4, 0, 4, 0, 4}, stars(controller));
      assertEquals(70, controller.getThreshold());
   }

   @Test
   void defaultTransitionInterpolatesAtOnceWithoutAWorker() throws Exception {
      MainController controller = keyframed(this.importGreys(10, 10, 10, 10, 10));
      AutoTransitionPanel panel = new AutoTransitionPanel(controller);
      panel.defaultTransitionButton.setSelected(true);
      ((JButton)((Container)panel.getComponent(1)).getComponent(1)).doClick();
      assertArrayEquals(new double[] {0, 0.5, 1, 1.5, 2}, exposures(controller), 1e-9);
      // Nothing was set as current and the shared queue holds no waiting worker.
      assertNull(controller.currentWorker);
      assertTrue(MainController.workerQueue.workers.isEmpty());
   }

   @Test
   void offsetAndRotateSlidersShiftAndTiltTheExposureAndUndoAtZero() throws Exception {
      MainController controller = keyframed(this.importGreys(10, 10, 10, 10, 10));
      OffsetRotatePanel panel = new OffsetRotatePanel(controller);
      panel.offsetSlider.setValue(50);
      // The offset adds 0.5 to every photo.
      assertArrayEquals(new double[] {0.5, 0.5, 0.5, 0.5, 2.5}, exposures(controller), 1e-6);
      panel.rotateSlider.setValue(100);
      // The tilt goes from -0.5 at the first photo, through 0 in the middle, to +0.5 at the last,
      // on top of the offset.
      assertArrayEquals(new double[] {0, 0.25, 0.5, 0.75, 3}, exposures(controller), 1e-6);
      panel.offsetSlider.setValue(0);
      panel.rotateSlider.setValue(0);
      // With both sliders at zero, updateTransform subtracts the whole earlier transform, leaving
      // the keyframed exposures.
      assertArrayEquals(new double[] {0, 0, 0, 0, 2}, exposures(controller), 1e-6);
   }

   @Test
   void showTransitionsBoxShowsAndHidesTheSectionWithTheView() throws Exception {
      MainController controller = this.importGreys(10);
      TransitionsTab tab = new TransitionsTab(controller);
      // TabPanel puts sections after its rows, so with a single row, component 1 is the first
      // section.
      Component section = tab.getComponent(1);
      assertTrue(SwingUtilities.isDescendingFrom(controller.getTransitionView(), section));
      // Sections start hidden until they are shown by key.
      assertFalse(section.isVisible());
      ((TooltipCheckBox)tab.getRow(0).getComponent(0)).doClick();
      assertTrue(section.isVisible());
      ((TooltipCheckBox)tab.getRow(0).getComponent(0)).doClick();
      assertFalse(section.isVisible());
   }
}
