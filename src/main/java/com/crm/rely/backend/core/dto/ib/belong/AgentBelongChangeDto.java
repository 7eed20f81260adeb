/*
 * Records a cId's ibNo beside its oldIbNo, with addTime.
 */
package com.crm.rely.backend.core.dto.ib.belong;

import java.util.Date;
import lombok.Data;

@Data
public class AgentBelongChangeDto {
    private Long id;
    private Long cId;
    private String ibNo;
    private String oldIbNo;
    private Date addTime;
}
