package lrtimelapse.photo;

/**
 * One photo of the sequence: its file name, star rating (0 to 5), mean luma (0 to 255) and
 * exposure setting in EV.
 */
public final class Photo {
   public final String name;
   /**
    * Starts at 0, meaning unrated.
    */
   public int stars;
   public final double brightness;
   /**
    * Starts at 0 EV; the table, transitions and transforms change it.
    */
   public double exposure;

   public Photo(String name, double brightness) {
      this.name = name;
      this.brightness = brightness;
   }
}
