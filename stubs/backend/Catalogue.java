// Stand-in for the backend's content store: tours, guides, banner, labels and media from /backend/data, localized and put on the server's own host.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Catalogue {
    /** Languages the data carries; a JSON object whose keys are all among these is one localized text. */
    static final Set<String> LANGS = new HashSet<>(Arrays.asList("en", "ru"));
    private static final Set<String> TEXT_KEYS = new HashSet<>(Arrays.asList(
            "name", "about", "title", "description", "text", "city_text", "country_text"));
    private static final Set<String> NOT_DOWNLOADED = new HashSet<>(Arrays.asList("demo", "screenshot", "guide"));

    final Map<String, JsonObject> tours = new LinkedHashMap<>();
    final Map<String, JsonObject> guides = new LinkedHashMap<>();
    final JsonObject banner;
    final JsonArray popular;
    final JsonObject labels;
    final JsonArray coinPacks;
    final JsonArray users;
    final JsonArray reviews;
    private final Map<String, String> searchText = new LinkedHashMap<>();
    private final byte[] wav;
    private final byte[] png;
    private final String host;
    final String media;

    Catalogue(String host) {
        this.host = host;
        media = host + "/media";
        JsonObject catalogue = read("catalogue.json").getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("guides")) {
            guides.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : catalogue.getAsJsonArray("tours")) {
            JsonObject tour = e.getAsJsonObject();
            String id = tour.get("id").getAsString();
            tours.put(id, tour);
            StringBuilder text = new StringBuilder();
            collect(tour, false, text);
            collect(guides.get(tour.get("_guide").getAsString()).get("name"), true, text);
            searchText.put(id, text.toString());
        }
        banner = catalogue.getAsJsonObject("banner");
        popular = catalogue.getAsJsonArray("popular");
        labels = read("labels.json").getAsJsonObject();
        coinPacks = read("coinpacks.json").getAsJsonArray();
        users = read("users.json").getAsJsonArray();
        reviews = read("reviews.json").getAsJsonArray();
        wav = bytes("media/silence.wav");
        png = bytes("media/placeholder.png");
    }

    static String lang(String lang) {
        return lang != null && LANGS.contains(lang) ? lang : "en";
    }

    /** A copy with texts in the given language (English where missing), "_" keys dropped and {media}/{host} filled in. */
    JsonElement render(JsonElement e, String lang) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(render(item, lang));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (isLocalized(o)) {
                return render(o.has(lang) ? o.get(lang) : o.get("en"), lang);
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    out.add(entry.getKey(), render(entry.getValue(), lang));
                }
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{media}", media).replace("{host}", host));
        }
        return e;
    }

    boolean matches(String tourId, String query) {
        return searchText.get(tourId).contains(query.toLowerCase(Locale.ROOT));
    }

    /** Number and total size of the media files a download of this rendered tour fetches. */
    long[] files(JsonElement tour) {
        long[] count = new long[2];
        count(tour, count);
        return count;
    }

    /** Placeholder bytes for /media/NAME: the silent WAV for .wav, the PNG for .png. */
    byte[] media(String name) {
        if (name.endsWith(".wav")) return wav;
        if (name.endsWith(".png")) return png;
        return null;
    }

    private void count(JsonElement e, long[] count) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                count(item, count);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!NOT_DOWNLOADED.contains(entry.getKey())) count(entry.getValue(), count);
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith(media + "/")) {
            byte[] file = media(e.getAsString());
            if (file != null) {
                count[0]++;
                count[1] += file.length;
            }
        }
    }

    private static void collect(JsonElement e, boolean take, StringBuilder text) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                collect(item, take, text);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    collect(entry.getValue(), take || isLocalized(o) || TEXT_KEYS.contains(entry.getKey()), text);
                }
            }
        } else if (take && e.isJsonPrimitive()) {
            text.append(e.getAsString().toLowerCase(Locale.ROOT)).append('\n');
        }
    }

    private static boolean isLocalized(JsonObject o) {
        return o.has("en") && LANGS.containsAll(o.keySet());
    }

    private static JsonElement read(String name) {
        try (InputStream in = open(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] bytes(String name) {
        try (InputStream in = open(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream("/backend/data/" + name);
        if (in == null) throw new IOException("missing resource /backend/data/" + name);
        return in;
    }
}
