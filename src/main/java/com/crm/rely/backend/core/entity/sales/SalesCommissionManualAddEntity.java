/*
 * Manual commission entry in which salesId, ym, salaryType and amount are required, while remark
 * and the audit fields addTime and addUser are optional.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class SalesCommissionManualAddEntity {
    @NotNull(message = "sales_id_not_null")
    private Long salesId;
    /**
     * NotBlank rejects a null, empty or whitespace-only ym; the format of the string itself is not
     * checked.
     */
    @NotBlank(message = "ym_not_null")
    private String ym;
    @NotNull(message = "salary_type_not_null")
    private Integer salaryType;
    @NotNull(message = "amount_not_null")
    private Float amount;
    private String remark;
    private Date addTime;
    private Long addUser;
}
