/*
 * Loads detail, category, list and playback data for a site looked up by key in ApiConfig, with
 * the path chosen by site type. Type 3 goes through a Spider, while types 0, 1 and 4 go through
 * HTTP GETs to the site api, and type 0 answers are parsed as XML. Errors are caught and turned
 * into an error Result, or into null for getDetailXml, rather than thrown. getMovieDetail builds
 * on getDetailXml and can run registered VideoFilters over a single video. getPlayResult assembles
 * a JSON play description, then may hand the url to a push handler or rewrite it through the
 * registry resolver.
 */
package unnamed;

import android.text.TextUtils;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class SiteRequestHelper {
   /**
    * Returns null when the key names no site, when the type is not 0, 1, 3 or 4, when the request
    * fails, or when any step throws. For type 3 the Spider is asked for details of a one-element
    * id list.
    */
   public static AbsXml getDetailXml(String sourceKey, String id) {
      SiteBean site = ApiConfig.get().getSite(sourceKey);
      AbsXml xml = null;
      if (site == null) {
         return null;
      }

      int type = site.getType();
      try {
         if (type == 3) {
            Spider csp = ApiConfig.get().getCSP(site);
            ArrayList<String> ids = new ArrayList<>();
            ids.add(id);
            xml = AbsXml.fromJson(csp.detailContent(ids), sourceKey);
         } else if (type == 0 || type == 1 || type == 4) {
            String api = site.getApi();
            // ac is videolist for type 0 and detail for types 1 and 4, and the id is sent as ids.
            // An unsuccessful or bodiless response leaves xml null.
            Response response = ((GetRequestFactory)((GetRequestFactory)((GetRequestFactory)(new GetRequestFactory(api)).params("ac", type == 0 ? "videolist" : "detail", new boolean[0])).params("ids", id, new boolean[0])).tag("detailContent_tag")).execute();
            if (response.isSuccessful() && response.body() != null) {
               String body = response.body().string();
               // type 0 sites answer in XML, the others in JSON
               xml = type == 0 ? AbsXml.fromXml(body, sourceKey) : AbsXml.fromJson(body, sourceKey);
            }
            response.close();
         }
      } catch (Throwable e) {
      }

      return xml;
   }

   /**
    * Always returns a Result: the error one when no detail loads, otherwise a movie Result whose
    * movie may be null.
    */
   public static Result getMovieDetail(String sourceKey, String id, boolean applyFilters) {
      AbsXml xml = getDetailXml(sourceKey, id);
      Result result = Result.err(sourceKey);
      if (xml == null) {
         return result;
      }

      // Filters run only when applyFilters is set and the movie has exactly one video. Every
      // registered VideoFilter whose matches accepts that video rewrites its urlBean, in the order
      // the registry's values iterate.
      if (applyFilters && xml.movie != null && xml.movie.videoList != null && xml.movie.videoList.size() == 1) {
         Movie.Video video = xml.movie.videoList.get(0);
         for (VideoFilter filter : (Collection<VideoFilter>) AppConfig.registry.plugins.values()) {
            if (filter.matches(video)) {
               filter.apply(video.urlBean);
            }
         }
      }

      return Result.movie(sourceKey, xml.movie);
   }

   /**
    * The home site's categories ("class": type_id, type_name) and recommended videos ("list"),
    * as a JSON site (type 1 or 4) answers its api without parameters; an error Result otherwise.
    */
   public static Result getSort(String sourceKey) {
      SiteBean site = ApiConfig.get().getSite(sourceKey);
      if (site == null || (site.getType() != 1 && site.getType() != 4)) {
         return Result.err(sourceKey);
      }

      // try-with-resources closes the response on every path, including the early error return.
      try (Response response = new GetRequestFactory(site.getApi()).tag("homeContent_tag").execute()) {
         if (!response.isSuccessful() || response.body() == null) {
            return Result.err(sourceKey);
         }
         String body = response.body().string();
         JsonObject object = JsonParser.parseString(body).getAsJsonObject();
         MovieSort sort = new MovieSort();
         sort.sortList = new ArrayList<>();
         // Without a class array the sort list stays empty, but the recommended list is still read
         // from the same body.
         if (object.has("class")) {
            for (JsonElement element : object.getAsJsonArray("class")) {
               MovieSort.SortData data = new MovieSort.SortData();
               data.id = element.getAsJsonObject().get("type_id").getAsString();
               data.name = element.getAsJsonObject().get("type_name").getAsString();
               sort.sortList.add(data);
            }
         }
         // A parse failure here, such as a missing type_id or a null parse result, is caught and
         // becomes the error Result.
         return Result.sort(sourceKey, sort, AbsXml.fromJson(body, sourceKey).movie.videoList);
      } catch (Throwable e) {
         return Result.err(sourceKey);
      }
   }

   /**
    * One page (from 1) of a category's videos, with the site's page count; an error Result when
    * nothing loads.
    */
   public static Result getList(String sourceKey, String typeId, int page) {
      SiteBean site = ApiConfig.get().getSite(sourceKey);
      // Type 3 sites are not served here; only types 0, 1 and 4 are.
      if (site == null || (site.getType() != 0 && site.getType() != 1 && site.getType() != 4)) {
         return Result.err(sourceKey);
      }

      int type = site.getType();
      // For page 2 of category 5 on a type 1 site, the query carries ac=detail, t=5 and pg=2. The
      // page number is sent as given, with no range check.
      try (Response response = ((GetRequestFactory)((GetRequestFactory)((GetRequestFactory)(new GetRequestFactory(site.getApi())).params("ac", type == 0 ? "videolist" : "detail")).params("t", typeId)).params("pg", String.valueOf(page))).execute()) {
         if (response.isSuccessful() && response.body() != null) {
            String body = response.body().string();
            AbsXml xml = type == 0 ? AbsXml.fromXml(body, sourceKey) : AbsXml.fromJson(body, sourceKey);
            if (xml != null) {
               return Result.movie(sourceKey, xml.movie);
            }
         }
      } catch (Throwable e) {
      }
      return Result.err(sourceKey);
   }

   /**
    * progressKey and subtitleKey are copied into the result JSON as proKey and subtKey. resolve
    * decides whether the url goes through the registry resolver.
    */
   public static Result getPlayResult(String sourceKey, String flag, String progressKey, String id, String subtitleKey, boolean resolve) {
      String playId;
      // ids pushed from another device are played through the push_agent site
      if (id != null && id.startsWith("push_agent://")) {
         playId = id.substring("push_agent://".length());
         sourceKey = "push_agent";
      } else {
         playId = id;
      }

      SiteBean site = ApiConfig.get().getSite(sourceKey);
      Result result = Result.err(sourceKey);
      if (site == null) {
         return result;
      }

      JSONObject object = null;
      int type = site.getType();
      // A Spider answer that cannot be parsed leaves object null, so only the torrent fallback
      // below can still produce a play Result.
      if (type == 3) {
         Spider csp = ApiConfig.get().getCSP(site);
         try {
            object = new JSONObject(csp.playerContent(flag, playId, ApiConfig.get().getVipParseFlags()));
            if (!object.has("flag")) {
               object.put("flag", flag);
            }
         } catch (Throwable e) {
         }
      } else if (type == 0 || type == 1) {
         object = new JSONObject();

         try {
            String playerUrl = site.getPlayerUrl().trim();
            int parse;
            // parse is 0 only for a direct url on a site with no player url. For example, a direct
            // id on a site with a non-empty player url still gets parse 1.
            if (UrlChecker.isDirect(playId) && TextUtils.isEmpty(playerUrl)) {
               parse = 0;
            } else {
               parse = 1;
            }

            object.put("parse", parse);
            object.put("url", playId);
            object.put("playUrl", playerUrl);
            object.put("flag", flag);
         } catch (Throwable e) {
         }
      } else if (type == 4) {
         String ext = ExtResolver.resolve(site.getExt());
         // an extend value that is too long once encoded is not sent
         String extend = URLEncoder.encode(ext).length() > 1000 ? "" : ext;
         try {
            String api = site.getApi();
            Response response = ((GetRequestFactory)((GetRequestFactory)((GetRequestFactory)((GetRequestFactory)(new GetRequestFactory(api)).params("play", playId, new boolean[0])).params("flag", flag, new boolean[0])).params("extend", extend, new boolean[0])).tag("playerContent_tag")).execute();
            if (response.isSuccessful() && response.body() != null) {
               object = new JSONObject(response.body().string());
               // An empty or missing url in the answer falls back to the play id. flag is added
               // only when the site did not send one.
               if (object.has("url") && !TextUtils.isEmpty(object.getString("url"))) {
                  object.put("url", object.getString("url"));
               } else {
                  object.put("url", playId);
               }

               if (!object.has("flag")) {
                  object.put("flag", flag);
               }
            }
            response.close();
         } catch (Throwable e) {
         }
      }

      // Torrent ids still play, with parse 0, when the site branch produced no object, as after an
      // unsuccessful type 4 request.
      if (object == null && playId.startsWith("tvbox-torrent:")) {
         object = new JSONObject();

         try {
            object.put("parse", 0);
            object.put("url", playId);
            object.put("flag", flag);
         } catch (Throwable e) {
         }
      }

      // The play id, progress key and subtitle key are stored before the url is checked. An empty
      // url ends in the plain error Result.
      if (object != null) {
         try {
            object.put("key", playId);
            object.put("proKey", progressKey);
            object.put("subtKey", subtitleKey);
            String url = object.getString("url");
            if (TextUtils.isEmpty(url)) {
               return result;
            }

            // a JSON array as url carries the playable address at index 1
            if (Json.valid(url)) {
               JsonElement element = JsonParser.parseString(url);
               if (element.isJsonArray()) {
                  if (element.getAsJsonArray().size() < 2) {
                     return result;
                  }

                  url = element.getAsJsonArray().get(1).getAsString();
               }
            }

            // The plugin registered under PushHandler's class name gets the url first. When it
            // handles the url, a push-play Result is returned and the site JSON is dropped.
            if (((PushHandler)AppConfig.registry.plugins.get(PushHandler.class.getName())).handle(url)) {
               return Result.pushPlay(url);
            }

            String playUrl;
            if (resolve) {
               playUrl = AppConfig.registry.resolveUrl(url);
            } else {
               playUrl = url;
            }

            // When resolving changed the address, jx is removed and parse is set to the string
            // "0", unlike the integer 0 used above.
            if (!TextUtils.equals(url, playUrl)) {
               object.remove("jx");
               object.put("parse", "0");
            }

            object.put("url", playUrl);
            result = Result.play(sourceKey, object);
            return result;
         } catch (PlayException e) {
            result = Result.err(sourceKey, e.getMessage());
            return result;
         } catch (Throwable e) {
         }
      }

      return result;
   }
}
