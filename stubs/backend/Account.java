// Stand-in for the backend's user records: one account (signed-up user or anonymous device) of BackendServer and what the server keeps for it.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Account {
    public final long id;
    public String email;
    public String name;
    public String passwordHash;
    public String lang = "en";
    public String img = "";
    public int money;
    public String created;
    public String lastLogin;
    public String lastModified;
    public String pushToken;
    public final List<String> languages = new ArrayList<>();
    /** "lat,lng" of each set_location call. */
    public final List<String> locations = new ArrayList<>();
    public final Set<String> favourites = new LinkedHashSet<>();
    /** Bought tours by tour id. */
    public final Map<String, Purchase> purchases = new LinkedHashMap<>();
    /** Promo price applied per tour id. */
    public final Map<String, Integer> promos = new HashMap<>();
    /** Per tour id: progress_points, progress_hints and items ("objects:ID", "stantions:ID", ...). */
    public final Map<String, JsonObject> progress = new HashMap<>();

    Account(long id) {
        this.id = id;
        created = String.valueOf(System.currentTimeMillis() / 1000);
        lastModified = created;
    }

    public static class Purchase {
        public int listens;
        public final int date;

        Purchase(int listens, int date) {
            this.listens = listens;
            this.date = date;
        }
    }
}
