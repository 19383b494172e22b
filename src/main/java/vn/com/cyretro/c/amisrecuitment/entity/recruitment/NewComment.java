/*
 * Serializable comment on a candidate holding content, author id and name, tagged users, reply
 * state, timestamps as text and a parent comment id, built only through the nested fluent builder.
 * The constructor copies all fourteen builder fields. The outer class has getters only, so a built
 * comment cannot be changed through its own methods, though the ListReply list is shared with the
 * builder.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.List;

public class NewComment implements Serializable {
    private String CreatedDate;	//	string
    private String ModifieldDate;	//	string
    /**
     * Element type is Object, so callers must check and cast each reply themselves.
     */
    private List<Object> ListReply;
    private boolean IsClickedReply;	//	bool
    private String ReplyContent;	//	string
    private String PreReplyContent;	//	string
    /**
     * Tagged users are held as one string; this class never splits it into separate ids.
     */
    private String ListTagUserIDs;	//	string
    private String CommentContent;	//	string
    private int CandidateID;	//	int
    private String UserID;	//	string
    private String CommentPersonName;	//	string
    /**
     * Separate from CreatedDate; no method here derives one from the other.
     */
    private String CommentTime;	//	string
    private int State;	//	int
    /**
     * Defaults to 0 when the builder never sets it.
     */
    private int ParentCommentID;

    /**
     * Copies references only: strings and primitives cannot change afterwards, but a list later
     * changed through the builder's reference also changes here.
     */
    public NewComment(NewCommentBuilder builder) {
        this.CreatedDate = builder.CreatedDate;
        this.ModifieldDate = builder.ModifieldDate;
        this.ListReply = builder.ListReply;
        this.IsClickedReply = builder.IsClickedReply;
        this.ReplyContent = builder.ReplyContent;
        this.PreReplyContent = builder.PreReplyContent;
        this.ListTagUserIDs = builder.ListTagUserIDs;
        this.CommentContent = builder.CommentContent;
        this.CandidateID = builder.CandidateID;
        this.UserID = builder.UserID;
        this.CommentPersonName = builder.CommentPersonName;
        this.CommentTime = builder.CommentTime;
        this.State = builder.State;
        this.ParentCommentID = builder.ParentCommentID;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public String getCommentPersonName() {
        return CommentPersonName;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this comment.
     */
    public List<Object> getListReply() {
        return ListReply;
    }

    public String getListTagUserIDs() {
        return ListTagUserIDs;
    }

    public String getModifieldDate() {
        return ModifieldDate;
    }

    public int getParentCommentID() {
        return ParentCommentID;
    }

    public String getPreReplyContent() {
        return PreReplyContent;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public int getState() {
        return State;
    }

    public String getUserID() {
        return UserID;
    }

    public boolean isClickedReply() {
        return IsClickedReply;
    }
    /**
     * Each setter stores one value and returns this, as in new
     * NewCommentBuilder().setCandidateID(7).setCommentContent(text).build(), which leaves State
     * and ParentCommentID at 0 and the other strings null. One builder can build several comments,
     * each taking the values present at that moment.
     */
    public static class NewCommentBuilder {
        private String CreatedDate;	//	string
        private String ModifieldDate;	//	string
        private List<Object> ListReply;
        private boolean IsClickedReply;	//	bool
        private String ReplyContent;	//	string
        private String PreReplyContent;	//	string
        private String ListTagUserIDs;	//	string
        private String CommentContent;	//	string
        private int CandidateID;	//	int
        private String UserID;	//	string
        private String CommentPersonName;	//	string
        private String CommentTime;	//	string
        private int State;	//	int
        private int ParentCommentID;

        public NewCommentBuilder() {
        }

        /**
         * Creates a new comment on every call; repeated calls give distinct objects that share
         * ListReply.
         */
        public NewComment build() {
            return new NewComment(this);
        }

        public NewCommentBuilder setCandidateID(int candidateID) {
            this.CandidateID = candidateID;
            return this;
        }

        /**
         * Sets IsClickedReply, which the built comment exposes through isClickedReply.
         */
        public NewCommentBuilder setClickedReply(boolean clickedReply) {
            IsClickedReply = clickedReply;
            return this;
        }

        public NewCommentBuilder setCommentContent(String commentContent) {
            this.CommentContent = commentContent;
            return this;
        }

        public NewCommentBuilder setCommentPersonName(String commentPersonName) {
            this.CommentPersonName = commentPersonName;
            return this;
        }

        public NewCommentBuilder setCommentTime(String commentTime) {
            this.CommentTime = commentTime;
            return this;
        }

        public NewCommentBuilder setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
            return this;
        }

        public NewCommentBuilder setListReply(List<Object> listReply) {
            this.ListReply = listReply;
            return this;
        }

        public NewCommentBuilder setListTagUserIDs(String listTagUserIDs) {
            this.ListTagUserIDs = listTagUserIDs;
            return this;
        }

        public NewCommentBuilder setModifieldDate(String modifieldDate) {
            this.ModifieldDate = modifieldDate;
            return this;
        }

        public NewCommentBuilder setParentCommentID(int parentCommentID) {
            this.ParentCommentID = parentCommentID;
            return this;
        }

        public NewCommentBuilder setPreReplyContent(String preReplyContent) {
            this.PreReplyContent = preReplyContent;
            return this;
        }

        public NewCommentBuilder setReplyContent(String replyContent) {
            this.ReplyContent = replyContent;
            return this;
        }

        public NewCommentBuilder setState(int state) {
            this.State = state;
            return this;
        }

        public NewCommentBuilder setUserID(String userID) {
            this.UserID = userID;
            return this;
        }

    }

}
