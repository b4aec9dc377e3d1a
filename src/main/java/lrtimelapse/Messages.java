package lrtimelapse;

import java.util.ResourceBundle;

/**
 * The program's texts, read by key from the bundle messages.properties beside this class.
 */
public final class Messages {
   /**
    * Loaded once, when the class is first used, for the default locale.
    */
   private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("lrtimelapse.messages");

   private Messages() {
   }

   public static String get(String key) {
      // getString throws MissingResourceException for a key the bundle lacks.
      return BUNDLE.getString(key);
   }
}
