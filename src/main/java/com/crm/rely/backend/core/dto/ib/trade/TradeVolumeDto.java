/*
 * Lombok @Data row of one login's volume split into fx, cfd, index and metal figures, with
 * commission, sumVolume and the ibNo and cId it is linked to.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeVolumeDto {
    private String ibNo;
    private Long login;
    private Float fxVolume;
    private Float cfdVolume;
    private Float indexVolume;
    private Float metalVolume;
    private Float commission;
    /**
     * sumVolume is stored as given; this class does not add it up from the four category volumes.
     */
    private Float sumVolume;
    private Long cId;
}
