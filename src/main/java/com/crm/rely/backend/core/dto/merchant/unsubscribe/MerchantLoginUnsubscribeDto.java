/*
 * Lombok @Data row with the same fields as MerchantLoginSubscribeDto, and Lombok's class check
 * keeps the two types from ever comparing equal.
 */
package com.crm.rely.backend.core.dto.merchant.unsubscribe;

import java.util.Date;
import lombok.Data;

@Data
public class MerchantLoginUnsubscribeDto {
    private Long id;
    private Long login;
    private Long cId;
    private Integer status;
    private String approveDesc;
    private Date addTime;
}
