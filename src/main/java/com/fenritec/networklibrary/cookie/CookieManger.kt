package com.fenritec.networklibrary.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * In-memory cookie jar: keeps the cookies each host sets and sends back the unexpired ones that
 * match the request.
 */
class CookieManger : CookieJar {
    /**
     * Keyed by exact host. A cookie is only offered to requests for the host that set it, whatever
     * its domain attribute says.
     */
    private val store = HashMap<String, MutableList<Cookie>>()

    /**
     * Synchronized because OkHttp calls the jar from its request threads.
     */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val list = store.getOrPut(url.host()) { ArrayList() }
        // A new cookie replaces any stored one with the same name, regardless of its path or
        // domain.
        cookies.forEach { c -> list.removeAll { it.name() == c.name() }; list.add(c) }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val list = store[url.host()] ?: return emptyList()
        // Expired cookies are pruned on read. The filtered result is a new list, so later pruning
        // does not change what the caller holds.
        list.removeAll { it.expiresAt() < System.currentTimeMillis() }
        return list.filter { it.matches(url) }
    }
}
