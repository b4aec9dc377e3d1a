package lrtimelapse.photo;

/**
 * How the keyframe helper applies its ratings.
 */
public enum ApplyMode {
   /**
    * The only constant, so every caller passes STANDARD.
    */
   STANDARD
}
