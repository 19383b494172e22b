/*
 * Keeps the tag state for one candidate and drives AddTagFragment. tags holds every loaded tag
 * with an isSelected flag, and selectedTags and unSelectTags split the visible ones by that flag.
 * After each change, the view's changeTagSuccess redraws from these lists. getAllTag must run
 * after candidateDetail is set, because initTags stamps each tag with the candidate's ID and
 * merges in the candidate's existing tags. Selecting or unselecting changes the lists at once,
 * then sends an attach or delete request whose reply is not used.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.TagGetRequest;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class AddTagPresenter extends BasePresenter<IAddTagView, AddTagModel> {
    // candidate đang mở chi tiết
    public CandidateDetailEntity candidateDetail;
    /**
     * Selected and unselected tags currently shown; during a search they hold only matching tags,
     * while tags keeps them all.
     */
    public ArrayList<CandidateTagEntity> selectedTags = new ArrayList<>();
    public ArrayList<CandidateTagEntity> unSelectTags = new ArrayList<>();
    public ArrayList<CandidateTagEntity> tags = new ArrayList<>();
    /**
     * Count shown in the toolbar. selectTag, UnSelectTag and initTags set it from
     * selectedTags.size(), and onSearch leaves it unchanged.
     */
    public int tagSelectedCount = 0;

    public AddTagPresenter(IAddTagView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public AddTagModel getModel() {
        return new AddTagModel();
    }

    public void selectTag(CandidateTagEntity tag) {
        // Does nothing until tags are loaded. The lists and flag change before the server call and
        // stay changed even if no network is found or the server fails.
        if (tag != null && tags != null && !tags.isEmpty()) {
            selectedTags.add(tag);
            unSelectTags.remove(tag);
            tag.isSelected = true;
            this.attachTag(tag);
            this.tagSelectedCount = selectedTags.size();
            view.changeTagSuccess(true, tag);
        }
    }

    public void onSearch(String key) {
        // An empty key regroups all tags by isSelected. Otherwise only tags whose accent-stripped,
        // lower-cased name contains the accent-stripped, lower-cased key are kept.
        if (MISACommon.isNullOrEmpty(key)) {
            this.initTags(null);
        } else {
            this.unSelectTags.clear();
            this.selectedTags.clear();
            // For example, the key "Java" becomes "java" and keeps a tag named "JavaScript", whose
            // reduced name "javascript" contains it.
            key = MISACommon.stripAcents(key).toLowerCase();
            for (CandidateTagEntity item : tags) {
                if (MISACommon.stripAcents(item.TagName).toLowerCase().contains(key)) {
                    if (item.isSelected) {
                        selectedTags.add(item);
                    } else {
                        unSelectTags.add(item);
                    }
                }
            }
        }
        // Either way the view gets a full refresh with a null tag, so it rebuilds all chips and
        // posts no event.
        view.changeTagSuccess(true, null);
    }

    public void UnSelectTag(CandidateTagEntity tag) {
        if (tag != null && tags != null && !tags.isEmpty()) {
            selectedTags.remove(tag);
            unSelectTags.add(tag);
            tag.isSelected = false;
            this.deleteTag(tag);
            this.tagSelectedCount = selectedTags.size();
            view.changeTagSuccess(false, tag);
        }
    }

    /**
     * Given a server list, replaces tags with it, stamps each tag with the candidate's ID, clears
     * its flag, then merges in the candidate's own tags as selected. Given null, as from an empty
     * search, it only regroups tags by their current flags.
     */
    public void initTags(@Nullable ArrayList<CandidateTagEntity> tagAll) {
        if (tagAll != null) {
            this.tags.clear();
            this.tags.addAll(tagAll);
            for (CandidateTagEntity item : this.tags) {
                item.CandidateID = candidateDetail.Candidate.getCandidateID();
                item.isSelected = false;
            }
        }
        if (candidateDetail == null) {
            return;
        }
        unSelectTags.clear();
        selectedTags.clear();
        // Each candidate tag replaces the loaded tag with the same TagID, or is appended if none
        // matches. For example, loaded IDs 1, 2, 3 and candidate IDs 2, 5 give tags 1, 2, 3, 5,
        // with 2 and 5 selected and a count of 2. countAll is taken before appending, so appended
        // tags are never matched again.
        if (tagAll != null && candidateDetail.ListTags != null) {
            int countAll = tags.size();
            for (CandidateTagEntity item : candidateDetail.ListTags) {
                item.isSelected = true;
                boolean isAdd = true;
                for (int i = 0; i < countAll; i++) {
                    if (tags.get(i).TagID == item.TagID) {
                        tags.set(i, item);
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    this.tags.add(item);
                }
            }
        }

        for (CandidateTagEntity item : this.tags) {
            if (item.isSelected) {
                selectedTags.add(item);
            } else {
                unSelectTags.add(item);
            }
        }
        this.tagSelectedCount = selectedTags.size();
    }

    public void attachTag(final CandidateTagEntity tag) {
        try {
            // Without a network a toast is shown and no request is sent, but the local change
            // already made by selectTag stays.
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            model.attachTag(compositeDisposable, candidateDetail.Candidate.getCandidateID(), tag, new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean result) {}

                @Override
                public void iCallbackFail() {}
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void deleteTag(final CandidateTagEntity tag) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            model.deleteTag(compositeDisposable, tag, new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean result) {}

                @Override
                public void iCallbackFail() {}
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void getAllTag() {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            // The loading dialog is hidden on both success and failure.
            view.showDiloagLoading();
            model.getAllTag(compositeDisposable, new TagGetRequest(), new ICallbackResponse<ArrayList<CandidateTagEntity>>() {
                @Override
                public void iCallbackResponse(ArrayList<CandidateTagEntity> result) {
                    view.hideDialogLoading();
                    // initTags runs before the refresh so the view draws the merged lists.
                    initTags(result);
                    view.changeTagSuccess(true, null);
                }

                @Override
                public void iCallbackFail() {
                    view.getTagFail();
                    view.hideDialogLoading();
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
