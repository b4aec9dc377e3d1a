package lrtimelapse;

import java.util.List;

import lrtimelapse.photo.ApplyMode;
import lrtimelapse.photo.Photo;

/**
 * Places keyframes where the brightness has changed by more than (100 - threshold) percent since
 * the last keyframe.
 */
public final class KeyframeHelper {
   /** The keyframe threshold in percent. */
   static int threshold = 90;
   /** The brightness of the last keyframe set, or null when there is none. */
   private static Double lastKeyframeBrightness;

   private KeyframeHelper() {
   }

   public static void reset() {
      // After this, the next apply makes its first photo a keyframe.
      lastKeyframeBrightness = null;
   }

   /**
    * Rates each photo of the selection in order: a keyframe gets the stars, every other photo 0.
    */
   public static void apply(List<Photo> selection, int stars, ApplyMode mode) {
      for(int i = 0; i < selection.size(); i++) {
         Photo photo = selection.get(i);
         // The first photo without an earlier keyframe, and the last photo, are always keyframes.
         // With threshold 90 and a last keyframe at 200, the band is 20: 179 is a keyframe, 180 is
         // not. The last keyframe carries over between calls until reset.
         boolean keyframe = lastKeyframeBrightness == null || i == selection.size() - 1
               || Math.abs(photo.brightness - lastKeyframeBrightness) > (100 - threshold) / 100.0 * lastKeyframeBrightness;
         // Non-keyframes are set to 0, which clears any rating they had before.
         photo.stars = keyframe ? starsOrDefault(stars) : 0;
         if(keyframe) {
            lastKeyframeBrightness = photo.brightness;
         }
      }
   }

   /** 0 stars stands for the default four. */
   static int starsOrDefault(int stars) {
      return stars == 0 ? 4 : stars;
   }
}
