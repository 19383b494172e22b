/*
 * Shows the comment thread of one candidate as a flat list and lets the user add, reply to and
 * delete comments. The fragment is the view for CommentPresenter: load, write and delete requests
 * go through the presenter, and its callbacks land in loadCommentSuccess, writeCommentSuccess,
 * deleteCommentSuccess or loadCommentError. Loaded comments are split into top-level comments and
 * replies grouped by parent, then flattened so each top-level row is followed by its replies.
 * setCandidate must be called before any load, and an EventBus subscription held from attach to
 * destroy reloads the list whenever a NewCommentEvent is posted.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseListFragment;
import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.customview.floatingaction.FloatingActionsMenu;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.c.amisrecuitment.event.CommentCountChange;
import vn.com.cyretro.c.amisrecuitment.event.ICandidateListener;
import vn.com.cyretro.c.amisrecuitment.event.NewCommentEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.CommentAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.CommentChildItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.CommentItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.NodatatItem;

/**
 * Also serves as the adapter's ICommentListener, so reply, delete and new-comment taps on rows
 * come back here.
 */
public class CommentFragment extends BaseListFragment<BaseItem, ICommentPresenter> implements ICommentView, ICommentListener {
    /**
     * Receives reply, new-comment and write-success notifications; set by the host through
     * setListener.
     */
    private ICandidateListener listener;
    /**
     * Rows handed to the adapter: CommentItem and CommentChildItem rows, or a single NodatatItem;
     * rebuilt on each successful load.
     */
    private List<BaseItem> listComment = new ArrayList<>();
    /**
     * Candidate whose comments are loaded and written; excuteLoadData does nothing while it is
     * null, and buildNewComment reads its ID.
     */
    private Candidate candidate;
    /**
     * Top-level comments (parentCommentID not above zero) from the last load, kept in newest-first
     * order.
     */
    private List<Comment> listGroupComment;
    /**
     * Replies of the last load keyed by parent comment ID, each list oldest first; read by
     * buildChildComment while flattening.
     */
    private Map<Integer, List<Comment>> commentRepliesByParent;
    public LinearLayout lnWriteComment;
    /**
     * When true, checkVisibleComment shows the write-comment view and hides the action menu;
     * writeCommentSuccess resets it to false.
     */
    public boolean isShowComment;

    public void setListener(ICandidateListener listener) {
        this.listener = listener;
    }

    public void setCandidate(Candidate candidate) {
        this.candidate = candidate;
    }

    public void refreshData() {
        loadData(false);
    }

    /**
     * The arguments bundle stays empty; the candidate and listener are supplied afterwards through
     * the setters.
     */
    public static CommentFragment newInstance() {
        Bundle bundle = new Bundle();
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void reloadData() {
        loadData(false);
    }

    /**
     * hàm thêm commnet mới
     *
     * @param content noi dung commnet
     */
    public void writeComment(String content, List<CommentMentionEntity> listMention, Comment itemReply) {
        try {
            // Builds the request from the text, the reply target and the mentions; any error while
            // building or sending is handled here rather than thrown to the caller.
            NewComment newComment = buildNewComment(content, itemReply, listMention);
            presenter.writeComment(newComment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void fragmentGettingStarted(View view) {
        initView();
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_comment;
    }

    @Override
    public BaseRecyclerViewAdapter<BaseItem> getAdapter() {
        // Passes this fragment as the row listener, so reply and delete actions on items reach
        // onReplyComment and onDeleteComment.
        return new CommentAdapter(getContext(), this);
    }

    private void initView() {
        try {
            swipeRefresh.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is stopped at once; the reload itself does not drive it.
                    swipeRefresh.setRefreshing(false);
                    loadData(false);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public ICommentPresenter getPresenter() {
        // The presenter shares the fragment's CompositeDisposable, so its requests are tracked
        // alongside the fragment's subscriptions.
        return new CommentPresenter(this, compositeDisposable);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * hàm xử lý khi load ds comment thành công
     */
    @Override
    public void loadCommentSuccess(List<Comment> listData) {
        try {
            // Fresh collections on every call, so a reload never mixes with the rows or groups of
            // the previous load.
            listComment = new ArrayList<>();
            listGroupComment = new ArrayList<>();
            commentRepliesByParent = new HashMap<>();
            if (listData != null && listData.size() > 0) {
                // Newest first by created date; top-level comments keep this order in
                // listGroupComment.
                Collections.sort(listData, (lhs, rhs) -> rhs.getCreatedDate().compareTo(lhs.getCreatedDate()));
                for (Comment comment : listData) {
                    // A positive parentCommentID marks a reply; it is filed under that parent
                    // instead of being shown as its own row.
                    if (comment.getParentCommentID() > 0) {
                        List<Comment> listAllRepliesForComment = commentRepliesByParent.get(comment.getParentCommentID());
                        if (listAllRepliesForComment == null || listAllRepliesForComment.size() <= 0) {
                            listAllRepliesForComment = new ArrayList<>();
                        }
                        listAllRepliesForComment.add(comment);
                        // Each reply list is re-sorted oldest first after every insert, reversing
                        // the outer order so a thread reads chronologically.
                        Collections.sort(listAllRepliesForComment, (lhs, rhs) -> lhs.getCreatedDate().compareTo(rhs.getCreatedDate()));
                        commentRepliesByParent.put(comment.getParentCommentID(), listAllRepliesForComment);
                    } else {
                        listGroupComment.add(comment);
                    }
                }
                // Flattening: each top-level row is followed by its replies. Example: comment 10
                // with replies made at 09:05 and 09:00 gives rows 10, reply 09:00, reply 09:05.
                // Replies whose parent is not a top-level comment of this load get no row.
                for (Comment comment : listGroupComment) {
                    listComment.add(new CommentItem(comment));
                    List<CommentChildItem> listChild = buildChildComment(comment);
                    if (listChild != null)
                        listComment.addAll(listChild);
                }
                // The posted count is the number of rows, so it includes the replies attached to
                // top-level comments.
                EventBus.getDefault().post(new CommentCountChange(listComment.size()));
                afterLoadedDataSuccess(listComment);
            } else {
                // A null or empty list replaces the rows with the single no-data item and posts no
                // count change.
                showNodataView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadCommentError() {
        try {
            showNodataView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void writeCommentSuccess() {
        try {
            // Reloads from the server instead of inserting the new comment locally, then closes
            // the input state before telling the host.
            excuteLoadData();
            isShowComment = false;
            if (listener != null) {
                listener.commentSuccess();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteCommentSuccess() {
        try {
            // Toast first, then a full reload so the removed comment and its rows disappear.
            showToastSuccess(getString(R.string.delete_comment_success));
            excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onReplyComment(Comment comment) {
        // Null comments are ignored; opening the reply input is left to the host listener.
        if (comment != null) {
            try {
                if (listener != null) {
                    listener.onReplyComment(comment);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void addNewComment() {
        try {
            listener.newComment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDeleteComment(Comment comment) {
        if (comment != null)
            try {
                // The delete request is sent only from the dialog's confirm callback.
                DialogLogout dialogLogout = DialogLogout.newInstance(getString(R.string.are_you_sure_delete_comment), () -> removeComment(comment));
                dialogLogout.show(getFragmentManager());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
    }

    private void removeComment(Comment comment) {
        presenter.deleteComment(comment);
    }

    private NewComment buildNewComment(String content, Comment itemReply, List<CommentMentionEntity> listMention) {
        StringBuilder stringBuilder = null;
        String userID = null;
        // Mentioned user IDs are joined with a ';' after each one, e.g. users 5 and 7 give "5;7;";
        // with no mentions the tag list stays null.
        if (listMention != null && !listMention.isEmpty()) {
            stringBuilder = new StringBuilder("");
            for (int i = 0; i < listMention.size(); i++) {
                stringBuilder.append(listMention.get(i).getUserID());
                stringBuilder.append(";");
            }
        }
        // The current user's ID is read from the cache under "USER_ID" and sent with both kinds of
        // comment.
        userID = MISACache.getInstance().getString("USER_ID");
        NewComment comment;
        if (itemReply != null) {
            // Replies stay one level deep: replying to a reply uses that reply's parent. Example:
            // reply 12 under comment 10 gives parentCommentID 10, and replying to comment 10
            // itself also gives 10.
            int commentID = itemReply.getParentCommentID() > 0 ? itemReply.getParentCommentID() : itemReply.getCandidateCommentID();
            // Reply requests also carry the clicked-reply flag and repeat the text as reply
            // content; created and modified dates use one pattern, while the comment time uses
            // another passed through convertServerTime.
            comment = new NewComment.NewCommentBuilder()
                    .setCandidateID(candidate.getCandidateID())
                    .setCreatedDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setModifieldDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setCommentContent(content)
                    .setState(CommonEnum.TypeComment.ADD.getValue())
                    .setUserID(userID)
                    .setCommentPersonName(MISACommon.getTextUser())
                    .setClickedReply(true)
                    .setParentCommentID(commentID)
                    .setReplyContent(content)
                    .setCommentTime(DateTimeUtils.convertServerTime(DateTime.now().toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"))
                    .setListTagUserIDs(stringBuilder != null ? stringBuilder.toString() : null)
                    .build();
        } else {
            comment = new NewComment.NewCommentBuilder()
                    .setCandidateID(candidate.getCandidateID())
                    .setCreatedDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setModifieldDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setCommentContent(content)
                    .setState(CommonEnum.TypeComment.ADD.getValue())
                    .setUserID(userID)
                    .setListTagUserIDs(stringBuilder != null ? stringBuilder.toString() : null)
                    .setCommentPersonName(MISACommon.getTextUser())
                    .setCommentTime(DateTimeUtils.convertServerTime(DateTime.now().toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"))
                    .build();
        }
        return comment;
    }

    @Override
    public void excuteLoadData() {
        try {
            // Without a candidate there is nothing to load, so the call is skipped silently.
            if (candidate != null) {
                presenter.getAllComment(candidate.getCandidateID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDestroy, so onReloadEvent only fires between those
        // two callbacks.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showFormDetail(BaseItem baseItem, int position) {

    }

    private List<CommentChildItem> buildChildComment(Comment comment) {
        try {
            String userID = MISACache.getInstance().getString("USER_ID");
            List<CommentChildItem> listItem = new ArrayList<>();
            // Looked up by the top-level comment's own ID, matching the parentCommentID keys
            // filled in loadCommentSuccess.
            List<Comment> listChild = commentRepliesByParent.get(comment.getCandidateCommentID());
            if (listChild != null && listChild.size() > 0) {
                for (Comment comment1 : listChild) {
                    if (userID.equals(comment.getUserID())) {
                        listItem.add(new CommentChildItem(comment1, true));
                    } else {
                        listItem.add(new CommentChildItem(comment1));
                    }
                }
                // Returns null rather than an empty list when there are no replies or an error
                // occurs; the caller skips null.
                return listItem;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    private void showNodataView() {
        try {
            // Clears in place and adds one placeholder row, so the adapter always receives a
            // non-empty list.
            listComment.clear();
            listComment.add(new NodatatItem());
            afterLoadedDataSuccess(listComment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void checkVisibleComment(View viewComment, FloatingActionsMenu floatingActionsMenu) {
        try {
            // The input view and the action menu are toggled opposite each other from
            // isShowComment.
            viewComment.setVisibility(isShowComment ? View.VISIBLE : View.GONE);
            floatingActionsMenu.setVisibility(isShowComment ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A posted NewCommentEvent triggers a reload from the server for the current candidate.
     */
    @Subscribe
    public void onReloadEvent(NewCommentEvent event) {
        try {
            excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
