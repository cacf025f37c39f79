/*
 * Reads basic video fields from a Gson JsonObject: videoId always, and thumbnail URLs and
 * lengthSeconds when present. title and isAvailable are never set by either constructor.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public abstract class VideoInfo {
   public String videoId;
   public ArrayList thumbnailUrls;
   public String title;
   public boolean isAvailable;
   public int lengthSeconds;

   public VideoInfo(JsonObject playerResponse) {
      // A missing videoId makes get return null, so the constructor throws.
      this.videoId = playerResponse.get("videoId").getAsString();
      JsonObject thumbnail = playerResponse.getAsJsonObject("thumbnail");
      // Stays null when the thumbnail object or its array is absent, which differs from an empty
      // list.
      ArrayList urls = null;
      if (thumbnail != null) {
         JsonArray thumbnails = thumbnail.getAsJsonArray("thumbnails");
         if (thumbnails != null) {
            ArrayList list = new ArrayList(thumbnails.size());
            int index = 0;

            for(int count = thumbnails.size(); index < count; ++index) {
               JsonObject entry = thumbnails.get(index).getAsJsonObject();
               // Entries without a url are skipped, so three entries with one url-less entry give
               // a list of two.
               if (entry.has("url")) {
                  list.add(entry.get("url").getAsString());
               }
            }

            urls = list;
         }
      }

      this.thumbnailUrls = urls;
      // Without this key, lengthSeconds keeps its default of 0.
      if (playerResponse.has("lengthSeconds")) {
         this.lengthSeconds = playerResponse.get("lengthSeconds").getAsInt();
      }

   }

   /**
    * Leaves every field at its Java default.
    */
   public VideoInfo() {
   }
}
