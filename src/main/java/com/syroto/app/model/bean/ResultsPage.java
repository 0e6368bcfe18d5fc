/*
 * Generic page wrapper read by Gson: the JSON key "items" fills results and "_meta" fills meta,
 * whose nested Meta class holds the paging numbers.
 */
package com.syroto.app.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultsPage<T> {
    @SerializedName("items")
    public List<T> results;

    @SerializedName("_meta")
    public Meta meta;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Meta's four counts are public ints with no accessors and no checks between them.
     */
    public class Meta {
        public int currentPage;
        public int pageCount;
        public int perPage;
        public int totalCount;
    }
}
