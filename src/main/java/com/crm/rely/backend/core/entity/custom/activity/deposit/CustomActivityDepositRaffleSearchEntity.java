/*
 * Adds optional search filters and an Integer export value to the state inherited from
 * BasePageEntity; callSuper makes Lombok's equals and hashCode compare inherited fields too.
 */
package com.crm.rely.backend.core.entity.custom.activity.deposit;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityDepositRaffleSearchEntity extends BasePageEntity {
    private Long cId;
    private String email;
    private Date startDate;
    private Date endDate;
    private Integer export;
}
