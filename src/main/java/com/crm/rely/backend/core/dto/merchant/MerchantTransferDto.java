/*
 * Lombok @Data row for one transfer of a BigDecimal amount on a login, with an Integer status, an
 * approval description and the time it was added.
 */
package com.crm.rely.backend.core.dto.merchant;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class MerchantTransferDto {
    private Long id;
    private Long login;
    private BigDecimal amount;
    private Integer status;
    private String approveDesc;
    private Date addTime;
}
