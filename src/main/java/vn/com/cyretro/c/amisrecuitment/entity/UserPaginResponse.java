/*
 * Holds one page of CommentMentionEntity entries in PageData, a public field that is also
 * reachable through a getter and setter; these return and store the list reference itself.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;

public class UserPaginResponse {
    public ArrayList<CommentMentionEntity> PageData;

    public ArrayList<CommentMentionEntity> getPageData() {
        return PageData;
    }

    public void setPageData(ArrayList<CommentMentionEntity> pageData) {
        PageData = pageData;
    }
}
