/*
 * Holds either a loaded candidate detail or loading flags, depending on which constructor is used.
 * Fields that constructor does not set keep their defaults: null for the entity and false for both
 * flags.
 */
package vn.com.cyretro.c.amisrecuitment.event;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;

public class CandidateLoadingEvent {
    public CandidateDetailEntity candidateDetailEntity;
    public boolean isLoading;

    public boolean isLoadingRating;

    public CandidateLoadingEvent(CandidateDetailEntity candidateDetailEntity) {
        this.candidateDetailEntity = candidateDetailEntity;
    }

    public CandidateLoadingEvent(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public CandidateLoadingEvent(boolean isLoading, boolean isLoadingRating) {
        this.isLoading = isLoading;
        this.isLoadingRating = isLoadingRating;
    }
}
