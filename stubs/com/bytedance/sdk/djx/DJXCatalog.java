// Stand-in for the drama SDK's content service: a small catalogue (dramas.json) with paging, categories, search, by-id
// lookup, and favourites, watch history and unlocked episodes kept in memory. Answers arrive on the main looper.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class DJXCatalog implements IDJXService {
    private static final Gson GSON = new Gson();
    static final DJXCatalog INSTANCE = new DJXCatalog();
    final List<DJXDrama> dramas;
    private final List<Long> favors = new ArrayList<>();
    private final List<DJXDrama> history = new ArrayList<>();
    private final Map<Long, Set<Integer>> unlocked = new HashMap<>();

    private DJXCatalog() {
        dramas = Arrays.asList(load(DJXCatalog.class, "dramas.json", DJXDrama[].class));
    }

    public static <T> T load(Class<?> owner, String file, Class<T> type) {
        return GSON.fromJson(new InputStreamReader(owner.getResourceAsStream(file), StandardCharsets.UTF_8), type);
    }

    public static <T> T copy(T item) {
        return GSON.fromJson(GSON.toJson(item), (Class<T>) item.getClass());
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // Pages count from 1; a count of 0 or less means everything.
    public static <T> List<T> page(List<T> list, int page, int count) {
        if (count <= 0) return new ArrayList<>(list);
        int from = Math.max(0, (page - 1) * count);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    private <T> void answer(IDJXCallback<List<T>> cb, List<T> data) {
        boolean ok = DJXSdk.isStartSuccess();
        post(() -> {
            if (ok) cb.onSuccess(data, new DJXOthers());
            else cb.onError(new DJXError(-1, "sdk not started"));
        });
    }

    private List<DJXDrama> copies(List<DJXDrama> list) {
        List<DJXDrama> out = new ArrayList<>();
        for (DJXDrama d : list) out.add(copy(d));
        return out;
    }

    private List<DJXDrama> where(Predicate<DJXDrama> p) {
        List<DJXDrama> out = new ArrayList<>();
        for (DJXDrama d : dramas) if (p.test(d)) out.add(d);
        return out;
    }

    DJXDrama byId(long id) {
        List<DJXDrama> l = where(d -> d.id == id);
        return l.isEmpty() ? null : l.get(0);
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> cb) {
        List<String> types = new ArrayList<>();
        for (DJXDrama d : dramas) if (!types.contains(d.type)) types.add(d.type);
        answer(cb, types);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        answer(cb, copies(page(dramas, page, count)));
    }

    // Order: the catalogue's own order is the only one the stand-in keeps.
    @Override
    public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> cb) {
        answer(cb, copies(page(where(d -> d.type.equals(category)), page, count)));
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> cb) {
        List<DJXDrama> out = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = byId(id);
            if (d != null) out.add(d);
        }
        answer(cb, copies(out));
    }

    // Fuzzy: the words appear in the title or description (any case); exact: the title is the query.
    @Override
    public void searchDrama(String query, boolean fuzzy, int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        answer(cb, copies(page(where(d -> fuzzy ? (d.title + " " + d.desc).toLowerCase(Locale.ROOT).contains(q) : d.title.equals(query.trim())), page, count)));
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        List<DJXDrama> out = new ArrayList<>();
        for (Long id : favors) out.add(byId(id));
        answer(cb, copies(page(out, page, count)));
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        answer(cb, copies(page(history, page, count)));
    }

    boolean isFavor(long id) {
        return favors.contains(id);
    }

    void toggleFavor(long id) {
        if (!favors.remove(id)) favors.add(0, id);
    }

    // The newest play comes first, one entry a drama, with the episode last watched.
    void played(DJXDrama d, int index) {
        history.removeIf(h -> h.id == d.id);
        DJXDrama h = copy(d);
        h.index = index;
        history.add(0, h);
    }

    boolean isUnlocked(long id, int index) {
        Set<Integer> s = unlocked.get(id);
        return s != null && s.contains(index);
    }

    void unlock(long id, int from, int count) {
        Set<Integer> s = unlocked.computeIfAbsent(id, k -> new HashSet<>());
        for (int i = from; i < from + Math.max(1, count); i++) s.add(i);
    }
}
