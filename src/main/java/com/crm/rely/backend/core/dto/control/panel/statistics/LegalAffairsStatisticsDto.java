/*
 * Pending counts for legal affairs: partners and customs.
 */
package com.crm.rely.backend.core.dto.control.panel.statistics;

import lombok.Data;

@Data
public class LegalAffairsStatisticsDto {
    private Integer partnerPendingNum;
    private Integer customPendingNum;
}
