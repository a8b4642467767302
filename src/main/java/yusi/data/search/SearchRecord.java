/*
 * One history keyword; toString returns it, so list rows show it exactly as typed.
 */
package yusi.data.search;

public class SearchRecord {
    public final String keyword;

    public SearchRecord(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return keyword;
    }
}
