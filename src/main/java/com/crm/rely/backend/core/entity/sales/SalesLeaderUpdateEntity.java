/*
 * Leader update in which id and salesNo are required; unlike the add entity, it has no IB-number
 * lists and no addTime.
 */
package com.crm.rely.backend.core.entity.sales;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class SalesLeaderUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "sales_no_not_null")
    private String salesNo;
    private Integer send;
    private String ccEmail;
    private String bccEmail;
}
