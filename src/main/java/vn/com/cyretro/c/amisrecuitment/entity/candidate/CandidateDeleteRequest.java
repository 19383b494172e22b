/*
 * Wraps a list of Candidate objects in ListObject; the constructor starts the list empty, so
 * callers can add to it without a null check.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public class CandidateDeleteRequest {
    public ArrayList<Candidate> ListObject;

    public CandidateDeleteRequest() {
        ListObject = new ArrayList<>();
    }
}
