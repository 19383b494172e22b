/*
 * Four public int identifiers with no logic; each is 0 until assigned.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

public class DeepLinkEntity {
    public int TabID, RoundID, CandidateId, RecID;
}
