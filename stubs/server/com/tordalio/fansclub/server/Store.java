/*
 * The stand-in backend's memory: tables of JSON records (the same field names the app's beans
 * read), seeded from seed.json beside this file, plus issued tokens and sent SMS codes.
 */
package com.tordalio.fansclub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    public static Store seeded() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Store();
            for (Map.Entry<String, JsonElement> t : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                for (JsonElement e : t.getValue().getAsJsonArray()) s.table(t.getKey()).add(e.getAsJsonObject());
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public synchronized JsonObject first(String table, String field, Object value) {
        for (JsonObject o : table(table)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** The record with this id, or a 400 refusal. */
    public JsonObject get(String table, Object id) {
        JsonObject o = first(table, "id", id);
        if (o == null) throw new StandInServer.Refusal(400, "不存在: " + table + " " + id);
        return o;
    }

    /** Adds the record with the next free id and returns it. */
    public synchronized JsonObject insert(String table, JsonObject o) {
        int max = 0;
        for (JsonObject r : table(table)) max = Math.max(max, r.get("id").getAsInt());
        o.addProperty("id", max + 1);
        table(table).add(o);
        return o;
    }

    public synchronized boolean remove(String table, Predicate<JsonObject> test) {
        return table(table).removeIf(test);
    }

    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().remove(user.get("id").getAsInt());
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : first("users", "id", id);
    }

    /** The SMS sender's stand-in: prints the code it "sends" on the server's console. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%04d", (int) (Math.random() * 10000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in SMS] code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to this phone (what the user reads off the SMS). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean checkSmsCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
