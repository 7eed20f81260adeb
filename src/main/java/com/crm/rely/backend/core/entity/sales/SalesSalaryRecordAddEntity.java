/*
 * Salary record input in which salesId, amount and operateType are required, while remark and the
 * add audit fields are optional.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class SalesSalaryRecordAddEntity {
    @NotNull(message = "sales_id_not_null")
    private Long salesId;
    @NotNull(message = "amount_not_null")
    private Float amount;
    /**
     * operateType is checked only for presence; no allowed set of values is enforced here.
     */
    @NotNull(message = "operate_type_not_null")
    private Integer operateType;
    private String remark;
    private Date addTime;
    private Long addUser;
}
