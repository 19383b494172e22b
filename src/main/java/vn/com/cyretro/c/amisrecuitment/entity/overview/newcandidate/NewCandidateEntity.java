/*
 * Pairs a total count with a list of new-candidate items, both read by Gson from the "Total" and
 * "CandidateNews" keys.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCandidateEntity {

    /**
     * Read as sent and never derived from candidateNews, so it can differ from the list's size.
     * The list itself is null when its key is missing.
     */
    @SerializedName("Total")
    private int total;

    @SerializedName("CandidateNews")
    private List<CandidateNewsItem> candidateNews;

    /**
     * @return candidateNews
     */
    public List<CandidateNewsItem> getCandidateNews() {
        return candidateNews;
    }

    /**
     * @return total
     */
    public int getTotal() {
        return total;
    }

    /**
     * @param candidateNews .
     */
    public void setCandidateNews(List<CandidateNewsItem> candidateNews) {
        this.candidateNews = candidateNews;
    }

    /**
     * @param total .
     */
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "Data{" +
                "total = '" + total + '\'' +
                ",candidateNews = '" + candidateNews + '\'' +
                "}";
    }
}
