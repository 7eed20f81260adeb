/*
 * Optional filters over BasePageEntity that hold both a single cId and a cIds list; nothing here
 * relates the two or checks the format of the month string.
 */
package com.crm.rely.backend.core.entity.custom.activity.monthly;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityMonthlyGiveSearcherEntity extends BasePageEntity {
    private String stamp;
    private Long cId;
    private Integer status;
    private Integer giveStatus;
    private List<Long> cIds;
    private String month;
}
