/*
 * Lombok @Data row that pairs a login with a cId, with a status, an approval description and the
 * time it was added.
 */
package com.crm.rely.backend.core.dto.merchant.subscribe;

import java.util.Date;
import lombok.Data;

@Data
public class MerchantLoginSubscribeDto {
    private Long id;
    private Long login;
    private Long cId;
    private Integer status;
    private String approveDesc;
    private Date addTime;
}
