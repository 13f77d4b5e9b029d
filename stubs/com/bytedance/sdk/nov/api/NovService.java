// Stand-in for the novel SDK's story service: a small catalogue (stories.json) with categories and their children,
// feed paging, by category, search, by ids, the bookshelf, reading progress and unlocked pages kept in memory.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.DJXCatalog;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

public final class NovService {
    static final NovService INSTANCE = new NovService();
    private final Data data;
    private final List<Integer> shelf = new ArrayList<>();
    private final Set<String> unlocked = new HashSet<>();

    private static final class Data {
        List<NovCategory> categories;
        List<NovStory> stories;
    }

    private NovService() {
        // The stories come from a file bundled with the app, and the bookshelf, reading progress
        // and unlocked pages are kept only in memory for this process, unlike the public service,
        // which fetches its catalogue from its server.
        data = DJXCatalog.load(NovService.class, "stories.json", Data.class);
        for (NovStory s : data.stories)
            for (NovCategory top : data.categories)
                for (NovCategory c : top.children) if (c.id == s.categoryId) s.categoryName = c.name;
    }

    private <T> void answer(INovCallback<List<T>> cb, List<T> list) {
        boolean ok = NovSdk.started;
        List<T> out = new ArrayList<>();
        for (T t : list) out.add(DJXCatalog.copy(t));
        DJXCatalog.post(() -> {
            if (ok) cb.onSuccess(out, new DJXOthers());
            else cb.onError(new DJXError(-1, "sdk not started"));
        });
    }

    private List<NovStory> where(Predicate<NovStory> p) {
        List<NovStory> out = new ArrayList<>();
        for (NovStory s : data.stories) if (p.test(s)) out.add(s);
        return out;
    }

    NovStory byId(int id) {
        List<NovStory> l = where(s -> s.id == id);
        return l.isEmpty() ? null : l.get(0);
    }

    public void requestCategoryList(INovCallback<List<NovCategory>> cb) {
        answer(cb, data.categories);
    }

    // One feed only: the whole catalogue in its order.
    public void requestStoryFeed(int feedType, int count, int page, INovCallback<List<NovStory>> cb) {
        answer(cb, DJXCatalog.page(data.stories, page, count));
    }

    public void requestStoryByCategory(int categoryId, int order, int page, int count, INovCallback<List<NovStory>> cb) {
        answer(cb, DJXCatalog.page(where(s -> s.categoryId == categoryId), page, count));
    }

    public void requestStoryByIds(List<Integer> ids, int page, int count, INovCallback<List<NovStory>> cb) {
        List<NovStory> out = new ArrayList<>();
        for (Integer id : ids) {
            NovStory s = byId(id);
            if (s != null) out.add(s);
        }
        answer(cb, DJXCatalog.page(out, page, count));
    }

    // Fuzzy: the words appear in the title or author (any case); exact: the title is the query.
    public void searchStory(String query, boolean fuzzy, int page, int count, INovCallback<List<NovStory>> cb) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        answer(cb, DJXCatalog.page(where(s -> fuzzy ? (s.title + " " + s.author).toLowerCase(Locale.ROOT).contains(q) : s.title.equals(query.trim())), page, count));
    }

    public void getStoryFavorite(int page, int count, INovCallback<List<NovStory>> cb) {
        List<NovStory> out = new ArrayList<>();
        for (Integer id : shelf) out.add(byId(id));
        answer(cb, DJXCatalog.page(out, page, count));
    }

    boolean onShelf(int id) {
        return shelf.contains(id);
    }

    void toggleShelf(int id) {
        if (!shelf.remove(Integer.valueOf(id))) shelf.add(0, id);
    }

    void read(int id, int page) {
        byId(id).index = page;
    }

    boolean isUnlocked(int id, int page) {
        return unlocked.contains(id + ":" + page);
    }

    void unlock(int id, int page) {
        unlocked.add(id + ":" + page);
    }
}
