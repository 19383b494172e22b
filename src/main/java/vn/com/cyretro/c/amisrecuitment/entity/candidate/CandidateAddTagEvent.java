/*
 * Pairs one candidate tag with a flag that is true when the tag is being added; the constructor
 * fills both public fields.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class CandidateAddTagEvent {

    public CandidateTagEntity tagEntity;
    public boolean isAddTag;

    public CandidateAddTagEvent(CandidateTagEntity tagEntity, boolean isAddTag) {
        this.tagEntity = tagEntity;
        this.isAddTag = isAddTag;
    }
}
