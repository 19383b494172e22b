/*
 * Holds one round of a recruitment with its candidates and splits them into a short preview list
 * and an overflow list for display. setUpItem reads Candidates, stores their count in total and
 * the number with status 0 in reject, and puts the first PREVIEW_ITEM_COUNT into the preview list
 * and the rest into the view-more list. It also sets itemCanViewMore to the overflow size. These
 * derived values change only in setUpItem, so it must run after setCandidates and before the list
 * getters are used. isExpanded and isViewMore are display flags that setUpItem leaves untouched.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class RecruitmentRoundDetail extends Model {
    /**
     * chỉ hiển thị 3 candidate ở màn hình, còn lại ở phần xem thêm.
     */
    public static final int PREVIEW_ITEM_COUNT = 3;
    /**
     * Source list for setUpItem. setCandidates stores the reference without rebuilding the preview
     * or view-more lists.
     */
    private List<Candidate> Candidates;
    /**
     * A stored count that setUpItem neither reads nor updates. It can differ from total, which is
     * the size of Candidates at the last setUpItem call.
     */
    private int CountCandidate;
    private String CreatedBy;
    private String CreatedDate;
    private String EditVersion;
    private double EditVersionConvert;
    private String EvaluationFormIDs;
    private String EvaluationFormNames;
    private boolean IsSystem;
    private String ModifiedBy;
    private String ModifiedDate;
    private String OldData;
    private String PassWarningCode;
    private int RecruitmentID;
    private String RecruitmentRoundDetailEvaluations;
    private int RecruitmentRoundID;
    private String RecruitmentRoundName;
    private int RoundType;
    private String RoundTypeColor;
    private int SortOrder;
    private int State;
    private String TenantID;
    /**
     * Null until setUpItem runs with non-null Candidates. Each such run replaces it with a new
     * list.
     */
    private List<Candidate> mListPreview;//list hiển thị chính ra
    private List<Candidate> mListViewMore;//list hiển thị khi click xem them
    /**
     * Public and reset to 0 at the start of every setUpItem call, even when Candidates is null.
     */
    public int total = 0, reject = 0; //count candidate có status = reject
    /**
     * Equals total minus PREVIEW_ITEM_COUNT when there are more than three candidates, otherwise
     * 0. For example, five candidates give 2.
     */
    private int itemCanViewMore = 0;
    /**
     * Boxed, so getExpanded returns null if null was passed to setExpanded.
     */
    private Boolean isExpanded = true;//Hiển trị phần candidate của item round hay không
    private Boolean isViewMore = false; //item round đang hiển thị phần xem thêm

    public List<Candidate> getCandidates() {
        return Candidates;
    }

    public int getCountCandidate() {
        return CountCandidate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public double getEditVersionConvert() {
        return EditVersionConvert;
    }

    public String getEvaluationFormIDs() {
        return EvaluationFormIDs;
    }

    public String getEvaluationFormNames() {
        return EvaluationFormNames;
    }

    public Boolean getExpanded() {
        return isExpanded;
    }

    public int getItemCanViewMore() {
        return itemCanViewMore;
    }

    public List<Candidate> getListPreview() {
        return mListPreview;
    }

    public List<Candidate> getListViewMore() {
        return mListViewMore;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getOldData() {
        return OldData;
    }

    public String getPassWarningCode() {
        return PassWarningCode;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    public String getRecruitmentRoundDetailEvaluations() {
        return RecruitmentRoundDetailEvaluations;
    }

    public int getRecruitmentRoundID() {
        return RecruitmentRoundID;
    }

    public String getRecruitmentRoundName() {
        return RecruitmentRoundName;
    }

    public int getRoundType() {
        return RoundType;
    }

    public String getRoundTypeColor() {
        return RoundTypeColor;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public int getState() {
        return State;
    }

    public String getTenantID() {
        return TenantID;
    }

    public Boolean getViewMore() {
        return isViewMore;
    }

    public boolean isSystem() {
        return IsSystem;
    }

    public void setCandidates(List<Candidate> candidates) {
        Candidates = candidates;
    }

    public void setCountCandidate(int countCandidate) {
        CountCandidate = countCandidate;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    public void setEditVersionConvert(double editVersionConvert) {
        EditVersionConvert = editVersionConvert;
    }

    public void setEvaluationFormIDs(String evaluationFormIDs) {
        EvaluationFormIDs = evaluationFormIDs;
    }

    public void setEvaluationFormNames(String evaluationFormNames) {
        EvaluationFormNames = evaluationFormNames;
    }

    public void setExpanded(Boolean expanded) {
        isExpanded = expanded;
    }

    public void setItemCanViewMore(int itemCanViewMore) {
        this.itemCanViewMore = itemCanViewMore;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setOldData(String oldData) {
        OldData = oldData;
    }

    public void setPassWarningCode(String passWarningCode) {
        PassWarningCode = passWarningCode;
    }

    public void setRecruitmentID(int recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    public void setRecruitmentRoundDetailEvaluations(String recruitmentRoundDetailEvaluations) {
        RecruitmentRoundDetailEvaluations = recruitmentRoundDetailEvaluations;
    }

    public void setRecruitmentRoundID(int recruitmentRoundID) {
        RecruitmentRoundID = recruitmentRoundID;
    }

    public void setRecruitmentRoundName(String recruitmentRoundName) {
        RecruitmentRoundName = recruitmentRoundName;
    }

    public void setRoundType(int roundType) {
        RoundType = roundType;
    }

    public void setRoundTypeColor(String roundTypeColor) {
        RoundTypeColor = roundTypeColor;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setState(int state) {
        State = state;
    }

    public void setSystem(boolean system) {
        IsSystem = system;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    /**
     * cập nhật list hiển thị.
     */
    public void setUpItem() {
        // If any step throws, such as getStatus on a null element, the exception goes to
        // MISACommon.handleException. The lists then hold only the candidates added before the
        // failure, and reject is only partly counted.
        try {
            total = 0;
            reject = 0;
            // Returns after resetting the counters but before replacing the lists. mListPreview,
            // mListViewMore and itemCanViewMore therefore keep their values from the previous
            // call.
            if (getCandidates()==null){
                return;
            }
            // Fresh lists on every call, so running setUpItem twice does not add the same
            // candidates twice.
            mListPreview = new ArrayList<>();
            mListViewMore = new ArrayList<>();
            total = getCandidates().size();

            // Exactly three candidates take the else branch. For example, 5 candidates go to
            // preview at indices 0 to 2 and to view-more at indices 3 and 4.
            if (total > PREVIEW_ITEM_COUNT) {
                for (int i = 0; i < total; i++) {
                    // Rejects are counted across all candidates, including those only in the
                    // view-more list. For example, statuses 0,1,0,1,0 give reject 3 even though
                    // only two of those candidates are in the preview.
                    if (Candidates.get(i).getStatus() == 0) { //0- bị reject
                        reject = reject + 1;
                    }
                    if (i < PREVIEW_ITEM_COUNT) {
                        mListPreview.add(Candidates.get(i));
                    } else {
                        //đẩy vào danh sách sẽ hiển thị khi click view more
                        mListViewMore.add(Candidates.get(i));
                    }
                }
                itemCanViewMore = total - PREVIEW_ITEM_COUNT;
            } else {
                // With three or fewer candidates, all of them go to the preview and the view-more
                // list stays empty. An empty Candidates list gives total 0 and two empty lists.
                for (int i = 0; i < total; i++) {
                    if (Candidates.get(i).getStatus() == 0) { //0- bị reject
                        reject = reject + 1;
                    }
                    //đẩy vào danh sách sẽ hiển thị chính
                    mListPreview.add(Candidates.get(i));
                }
                itemCanViewMore = 0;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setViewMore(Boolean viewMore) {
        isViewMore = viewMore;
    }
}
